/*
 * Gives typed access to the views of the decision question layout: a container of answers, a
 * scroll wrapper and two image buttons. inflate builds the tree from
 * R.layout.fragment_question_decision and passes its root to bind. bind finds the four views by id
 * below the root and hands them, with the root cast to FrameLayout, to the private constructor. No
 * state is kept beyond these view references, and a missing view makes bind throw rather than
 * return.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class FragmentQuestionDecisionBinding implements ViewBinding {
  /**
   * This is the inflated root. Unlike in some other bindings, it has no public field of its own
   * and is reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentDecisionQuestionAnswers;

  @NonNull
  public final ScrollView fragmentQuestionBaseScrollwrapper;

  @NonNull
  public final ImageButton questionDecisionChoiceCorrect;

  @NonNull
  public final ImageButton questionDecisionChoiceIncorrect;

  private FragmentQuestionDecisionBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout fragmentDecisionQuestionAnswers,
      @NonNull ScrollView fragmentQuestionBaseScrollwrapper,
      @NonNull ImageButton questionDecisionChoiceCorrect,
      @NonNull ImageButton questionDecisionChoiceIncorrect) {
    this.rootView = rootView;
    this.fragmentDecisionQuestionAnswers = fragmentDecisionQuestionAnswers;
    this.fragmentQuestionBaseScrollwrapper = fragmentQuestionBaseScrollwrapper;
    this.questionDecisionChoiceCorrect = questionDecisionChoiceCorrect;
    this.questionDecisionChoiceIncorrect = questionDecisionChoiceIncorrect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionDecisionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are produced for the root, and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionDecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. parent only shapes the root's layout params, and
    // the addView below attaches when asked, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_question_decision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionDecisionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here jumps past the return straight to the throw, with id left at the lookup that
    // failed. For example, if the first three views exist but question_decision_choice_incorrect
    // does not, id holds that fourth id.
    missingId: {
      id = R.id.fragment_decision_question_answers;
      ConstraintLayout fragmentDecisionQuestionAnswers = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDecisionQuestionAnswers == null) {
        break missingId;
      }

      id = R.id.fragment_question_base_scrollwrapper;
      ScrollView fragmentQuestionBaseScrollwrapper = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuestionBaseScrollwrapper == null) {
        break missingId;
      }

      id = R.id.question_decision_choice_correct;
      ImageButton questionDecisionChoiceCorrect = ViewBindings.findChildViewById(rootView, id);
      if (questionDecisionChoiceCorrect == null) {
        break missingId;
      }

      id = R.id.question_decision_choice_incorrect;
      ImageButton questionDecisionChoiceIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (questionDecisionChoiceIncorrect == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed. A root that is not a FrameLayout
      // then fails with ClassCastException instead of the missing-view message.
      return new FragmentQuestionDecisionBinding((FrameLayout) rootView,
          fragmentDecisionQuestionAnswers, fragmentQuestionBaseScrollwrapper,
          questionDecisionChoiceCorrect, questionDecisionChoiceIncorrect);
    }
    // The numeric id is turned into its resource name, so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
