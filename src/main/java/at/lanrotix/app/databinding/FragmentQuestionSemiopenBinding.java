/*
 * Gives typed access to the views of the fragment_question_semiopen layout: the answer edit text,
 * the scroll wrapper, the answer section and a TextBlockView. Callers either inflate the layout,
 * which then passes the new root to bind, or call bind on a tree that is already inflated. bind
 * looks up each required child by id in a fixed order and builds the binding only when all of them
 * exist. The first missing child ends the lookup with a NullPointerException that names its
 * resource. Every field is final and set once, so an instance only ever refers to views from a
 * single tree.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.question.TextBlockView;

/**
 * One immutable instance per inflated tree; the private constructor means it can only be obtained
 * through inflate or bind.
 */
public final class FragmentQuestionSemiopenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText fragmentBaseOpenQuestionAnswer;

  @NonNull
  public final ScrollView fragmentQuestionBaseScrollwrapper;

  @NonNull
  public final LinearLayout fragmentSemiopenAnswerSection;

  @NonNull
  public final TextBlockView fragmentSemiopenQuestionAnswerstart;

  private FragmentQuestionSemiopenBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText fragmentBaseOpenQuestionAnswer,
      @NonNull ScrollView fragmentQuestionBaseScrollwrapper,
      @NonNull LinearLayout fragmentSemiopenAnswerSection,
      @NonNull TextBlockView fragmentSemiopenQuestionAnswerstart) {
    this.rootView = rootView;
    this.fragmentBaseOpenQuestionAnswer = fragmentBaseOpenQuestionAnswer;
    this.fragmentQuestionBaseScrollwrapper = fragmentQuestionBaseScrollwrapper;
    this.fragmentSemiopenAnswerSection = fragmentSemiopenAnswerSection;
    this.fragmentSemiopenQuestionAnswerstart = fragmentSemiopenQuestionAnswerstart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionSemiopenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionSemiopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching happens separately below. If attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_question_semiopen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child still throws even though the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionSemiopenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing id,
    // which the code after the block reports. The return inside the block is reached only when all
    // four views were found.
    missingId: {
      id = R.id.fragment_base_open_question_answer;
      AppCompatEditText fragmentBaseOpenQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBaseOpenQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.fragment_question_base_scrollwrapper;
      ScrollView fragmentQuestionBaseScrollwrapper = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuestionBaseScrollwrapper == null) {
        break missingId;
      }

      id = R.id.fragment_semiopen_answer_section;
      LinearLayout fragmentSemiopenAnswerSection = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSemiopenAnswerSection == null) {
        break missingId;
      }

      id = R.id.fragment_semiopen_question_answerstart;
      TextBlockView fragmentSemiopenQuestionAnswerstart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSemiopenQuestionAnswerstart == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; passing a view of another type
      // throws ClassCastException.
      return new FragmentQuestionSemiopenBinding((FrameLayout) rootView,
          fragmentBaseOpenQuestionAnswer, fragmentQuestionBaseScrollwrapper,
          fragmentSemiopenAnswerSection, fragmentSemiopenQuestionAnswerstart);
    }
    // getResourceName turns the last id tried into its "package:id/name" form. For example, if
    // only the scroll wrapper is absent, the message ends with
    // ".../fragment_question_base_scrollwrapper".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
