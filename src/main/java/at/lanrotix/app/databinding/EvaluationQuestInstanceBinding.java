/*
 * Binds the evaluation quest screen: a FrameLayout root with a content area, a question container,
 * current and total question counters, a progress SeekBar, and next and submit image buttons in a
 * footer. inflate creates the views and hands the root to bind. bind resolves the eight children
 * by ID in a fixed order and only then builds the object. Every public field is therefore
 * non-null, and a layout missing any of them fails at bind time with that ID's resource name.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class EvaluationQuestInstanceBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout; it is the root passed to bind, not a looked-up
   * child.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView evaluationQuestInstanceCurrentQuestion;

  @NonNull
  public final RelativeLayout evaluationQuestInstanceFooter;

  @NonNull
  public final ImageButton evaluationQuestInstanceNext;

  @NonNull
  public final SeekBar evaluationQuestInstanceProgress;

  @NonNull
  public final FrameLayout evaluationQuestInstanceQuestionContainer;

  @NonNull
  public final ImageButton evaluationQuestInstanceSubmit;

  @NonNull
  public final TextView evaluationQuestInstanceTotalQuestions;

  /**
   * Only reachable from bind, so all eight child references have already been null-checked.
   */
  private EvaluationQuestInstanceBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout contentView,
      @NonNull TextView evaluationQuestInstanceCurrentQuestion,
      @NonNull RelativeLayout evaluationQuestInstanceFooter,
      @NonNull ImageButton evaluationQuestInstanceNext,
      @NonNull SeekBar evaluationQuestInstanceProgress,
      @NonNull FrameLayout evaluationQuestInstanceQuestionContainer,
      @NonNull ImageButton evaluationQuestInstanceSubmit,
      @NonNull TextView evaluationQuestInstanceTotalQuestions) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.evaluationQuestInstanceCurrentQuestion = evaluationQuestInstanceCurrentQuestion;
    this.evaluationQuestInstanceFooter = evaluationQuestInstanceFooter;
    this.evaluationQuestInstanceNext = evaluationQuestInstanceNext;
    this.evaluationQuestInstanceProgress = evaluationQuestInstanceProgress;
    this.evaluationQuestInstanceQuestionContainer = evaluationQuestInstanceQuestionContainer;
    this.evaluationQuestInstanceSubmit = evaluationQuestInstanceSubmit;
    this.evaluationQuestInstanceTotalQuestions = evaluationQuestInstanceTotalQuestions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationQuestInstanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container; they come later from
    // whoever attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationQuestInstanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so that the call returns the inflated root; inflating with true would return
    // parent, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.evaluation_quest_instance, parent, false);
    // Needs a non-null parent when true; the one-argument overload never sets it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationQuestInstanceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is assigned before every lookup, so after a break it names the view that was missing.
    // With two gaps, the earlier one in this order is reported; for example, missing footer and
    // submit reports evaluation_quest_instance_footer.
    missingId: {
      // This ID is written in camelCase in the layout, unlike the other IDs, so its resource name
      // keeps that spelling in any error message.
      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.evaluation_quest_instance_current_question;
      TextView evaluationQuestInstanceCurrentQuestion = ViewBindings.findChildViewById(rootView, id);
      if (evaluationQuestInstanceCurrentQuestion == null) {
        break missingId;
      }

      id = R.id.evaluation_quest_instance_footer;
      RelativeLayout evaluationQuestInstanceFooter = ViewBindings.findChildViewById(rootView, id);
      if (evaluationQuestInstanceFooter == null) {
        break missingId;
      }

      id = R.id.evaluation_quest_instance_next;
      ImageButton evaluationQuestInstanceNext = ViewBindings.findChildViewById(rootView, id);
      if (evaluationQuestInstanceNext == null) {
        break missingId;
      }

      id = R.id.evaluation_quest_instance_progress;
      SeekBar evaluationQuestInstanceProgress = ViewBindings.findChildViewById(rootView, id);
      if (evaluationQuestInstanceProgress == null) {
        break missingId;
      }

      id = R.id.evaluation_quest_instance_question_container;
      FrameLayout evaluationQuestInstanceQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (evaluationQuestInstanceQuestionContainer == null) {
        break missingId;
      }

      id = R.id.evaluation_quest_instance_submit;
      ImageButton evaluationQuestInstanceSubmit = ViewBindings.findChildViewById(rootView, id);
      if (evaluationQuestInstanceSubmit == null) {
        break missingId;
      }

      id = R.id.evaluation_quest_instance_total_questions;
      TextView evaluationQuestInstanceTotalQuestions = ViewBindings.findChildViewById(rootView, id);
      if (evaluationQuestInstanceTotalQuestions == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the child search never matches the root;
      // a non-FrameLayout root throws ClassCastException.
      return new EvaluationQuestInstanceBinding((FrameLayout) rootView, contentView,
          evaluationQuestInstanceCurrentQuestion, evaluationQuestInstanceFooter,
          evaluationQuestInstanceNext, evaluationQuestInstanceProgress,
          evaluationQuestInstanceQuestionContainer, evaluationQuestInstanceSubmit,
          evaluationQuestInstanceTotalQuestions);
    }
    // getResourceName renders id as package:id/name. For example, if the SeekBar is absent, the
    // text ends with id/evaluation_quest_instance_progress, and the exception type is
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
