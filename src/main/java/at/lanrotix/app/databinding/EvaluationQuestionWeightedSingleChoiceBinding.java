/*
 * Gives typed access to the evaluation_question_weighted_single_choice layout: a scroll wrapper, a
 * LinearLayout that holds the answers, and the FrameLayout root. inflate creates the tree and
 * delegates to bind. bind checks both children by ID and either returns a binding over that tree
 * or throws, naming the absent view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class EvaluationQuestionWeightedSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView evaluationQuestionBaseScrollwrapper;

  @NonNull
  public final LinearLayout evaluationQuestionWeightedSingleChoiceAnswers;

  /**
   * Alias of rootView, because bind assigns the same cast root to both.
   */
  @NonNull
  public final FrameLayout evaluationQuestionWeightedSingleChoiceRoot;

  private EvaluationQuestionWeightedSingleChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView evaluationQuestionBaseScrollwrapper,
      @NonNull LinearLayout evaluationQuestionWeightedSingleChoiceAnswers,
      @NonNull FrameLayout evaluationQuestionWeightedSingleChoiceRoot) {
    this.rootView = rootView;
    this.evaluationQuestionBaseScrollwrapper = evaluationQuestionBaseScrollwrapper;
    this.evaluationQuestionWeightedSingleChoiceAnswers = evaluationQuestionWeightedSingleChoiceAnswers;
    this.evaluationQuestionWeightedSingleChoiceRoot = evaluationQuestionWeightedSingleChoiceRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationQuestionWeightedSingleChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no container layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationQuestionWeightedSingleChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to derive layout params during inflation, and addView below does the
    // attaching. A null parent combined with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.evaluation_question_weighted_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationQuestionWeightedSingleChoiceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
      int id;
      // Each step records its ID before the lookup, and a null result breaks out so the code after
      // the block can report which ID failed. For example, a missing answers container yields the
      // evaluation_question_weighted_single_choice_answers name.
      missingId: {
          id = R.id.evaluation_question_base_scrollwrapper;
          ScrollView evaluationQuestionBaseScrollwrapper = ViewBindings.findChildViewById(rootView, R.id.evaluation_question_base_scrollwrapper);
          if (evaluationQuestionBaseScrollwrapper == null) {
              break missingId;
          }

          id = R.id.evaluation_question_weighted_single_choice_answers;
          LinearLayout evaluationQuestionWeightedSingleChoiceAnswers = ViewBindings.findChildViewById(rootView, R.id.evaluation_question_weighted_single_choice_answers);
          if (evaluationQuestionWeightedSingleChoiceAnswers == null) {
              break missingId;
          }

          // The root is cast, not looked up. A non-FrameLayout root throws ClassCastException
          // here, but only after both children were found.
          FrameLayout evaluationQuestionWeightedSingleChoiceRoot = (FrameLayout) rootView;

          return new EvaluationQuestionWeightedSingleChoiceBinding((FrameLayout) rootView,
                  evaluationQuestionBaseScrollwrapper, evaluationQuestionWeightedSingleChoiceAnswers,
                  evaluationQuestionWeightedSingleChoiceRoot);
      }
    // Runs only after a break. The stored ID is turned into its resource name so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
