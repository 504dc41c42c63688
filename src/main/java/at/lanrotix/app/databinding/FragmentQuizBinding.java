/*
 * Binds the fragment_quiz layout and exposes fourteen of its views as typed final fields. These
 * include the content, error and loading views, the correct-answer section and its text, the
 * question counters, the footer with its two image buttons, a NutsAtStakeView, a SeekBar, the
 * question container and a request ProgressBar. inflate creates the tree and hands its root to
 * bind. bind resolves every id in declaration order and either returns a complete binding or
 * throws a NullPointerException naming the first id it could not find. Because the lookups stop at
 * the first gap, a layout missing several views reports only the earliest one in that order.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.lesson.NutsAtStakeView;

/**
 * Holds references only; it neither changes visibility nor sets listeners, so whatever switches
 * between the loading, error and content views must do that through these fields.
 */
public final class FragmentQuizBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The id contentView is also used in fragment_quiz_list, where it is a FrameLayout. The declared
   * type here follows this layout alone, so changing the view class in the XML changes this
   * field's type.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final FrameLayout fragmentQuizCorrectSection;

  @NonNull
  public final TextView fragmentQuizCorrectText;

  @NonNull
  public final TextView fragmentQuizCurrentQuestion;

  @NonNull
  public final RelativeLayout fragmentQuizFooter;

  @NonNull
  public final ImageButton fragmentQuizInfo;

  @NonNull
  public final ImageButton fragmentQuizNext;

  /**
   * Typed as the app's own NutsAtStakeView, so the layout must declare exactly that class or a
   * subclass of it at this id.
   */
  @NonNull
  public final NutsAtStakeView fragmentQuizNuts;

  /**
   * A SeekBar, not a ProgressBar, is bound here, so the layout element must be a SeekBar.
   */
  @NonNull
  public final SeekBar fragmentQuizProgress;

  @NonNull
  public final FrameLayout fragmentQuizQuestionContainer;

  /**
   * This ProgressBar is separate from loadingView further down; each is bound by its own id, and
   * the two must not be swapped in the XML.
   */
  @NonNull
  public final ProgressBar fragmentQuizRequestIndicator;

  @NonNull
  public final TextView fragmentQuizTotalQuestions;

  @NonNull
  public final ProgressBar loadingView;

  private FragmentQuizBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull TextView errorView,
      @NonNull FrameLayout fragmentQuizCorrectSection, @NonNull TextView fragmentQuizCorrectText,
      @NonNull TextView fragmentQuizCurrentQuestion, @NonNull RelativeLayout fragmentQuizFooter,
      @NonNull ImageButton fragmentQuizInfo, @NonNull ImageButton fragmentQuizNext,
      @NonNull NutsAtStakeView fragmentQuizNuts, @NonNull SeekBar fragmentQuizProgress,
      @NonNull FrameLayout fragmentQuizQuestionContainer,
      @NonNull ProgressBar fragmentQuizRequestIndicator,
      @NonNull TextView fragmentQuizTotalQuestions, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.fragmentQuizCorrectSection = fragmentQuizCorrectSection;
    this.fragmentQuizCorrectText = fragmentQuizCorrectText;
    this.fragmentQuizCurrentQuestion = fragmentQuizCurrentQuestion;
    this.fragmentQuizFooter = fragmentQuizFooter;
    this.fragmentQuizInfo = fragmentQuizInfo;
    this.fragmentQuizNext = fragmentQuizNext;
    this.fragmentQuizNuts = fragmentQuizNuts;
    this.fragmentQuizProgress = fragmentQuizProgress;
    this.fragmentQuizQuestionContainer = fragmentQuizQuestionContainer;
    this.fragmentQuizRequestIndicator = fragmentQuizRequestIndicator;
    this.fragmentQuizTotalQuestions = fragmentQuizTotalQuestions;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id whose view was
    // missing.
    missingId: {
      id = R.id.contentView;
      // The lookup searches only under rootView, so views with the same id in other trees cannot
      // be picked up.
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fragment_quiz_correct_section;
      FrameLayout fragmentQuizCorrectSection = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuizCorrectSection == null) {
        break missingId;
      }

      id = R.id.fragment_quiz_correct_text;
      TextView fragmentQuizCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuizCorrectText == null) {
        break missingId;
      }

      id = R.id.fragment_quiz_current_question;
      TextView fragmentQuizCurrentQuestion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuizCurrentQuestion == null) {
        break missingId;
      }

      id = R.id.fragment_quiz_footer;
      RelativeLayout fragmentQuizFooter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuizFooter == null) {
        break missingId;
      }

      id = R.id.fragment_quiz_info;
      ImageButton fragmentQuizInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuizInfo == null) {
        break missingId;
      }

      id = R.id.fragment_quiz_next;
      ImageButton fragmentQuizNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuizNext == null) {
        break missingId;
      }

      id = R.id.fragment_quiz_nuts;
      NutsAtStakeView fragmentQuizNuts = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuizNuts == null) {
        break missingId;
      }

      id = R.id.fragment_quiz_progress;
      SeekBar fragmentQuizProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuizProgress == null) {
        break missingId;
      }

      id = R.id.fragment_quiz_question_container;
      FrameLayout fragmentQuizQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuizQuestionContainer == null) {
        break missingId;
      }

      id = R.id.fragment_quiz_request_indicator;
      ProgressBar fragmentQuizRequestIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuizRequestIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_quiz_total_questions;
      TextView fragmentQuizTotalQuestions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuizTotalQuestions == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded by this point. The cast requires the layout root to be
      // a FrameLayout, otherwise a ClassCastException is thrown.
      return new FragmentQuizBinding((FrameLayout) rootView, contentView, errorView,
          fragmentQuizCorrectSection, fragmentQuizCorrectText, fragmentQuizCurrentQuestion,
          fragmentQuizFooter, fragmentQuizInfo, fragmentQuizNext, fragmentQuizNuts,
          fragmentQuizProgress, fragmentQuizQuestionContainer, fragmentQuizRequestIndicator,
          fragmentQuizTotalQuestions, loadingView);
    }
    // For example, if only fragment_quiz_nuts is absent, every earlier lookup succeeds, id equals
    // R.id.fragment_quiz_nuts, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
