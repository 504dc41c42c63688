/*
 * Connects the evaluation_question_continuous_score layout to typed fields for a scroll wrapper, a
 * score container, min and max images and a seek bar. inflate builds the view tree and hands it to
 * bind. bind requires five children by ID plus a FrameLayout root, and it either returns a binding
 * over that single tree or throws. The root is held twice: as rootView behind getRoot and as
 * evaluationQuestionContinuousScoreRoot.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class EvaluationQuestionContinuousScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView evaluationQuestionBaseScrollwrapper;

  @NonNull
  public final RelativeLayout evaluationQuestionContinuousScoreContainer;

  @NonNull
  public final ImageView evaluationQuestionContinuousScoreMax;

  @NonNull
  public final ImageView evaluationQuestionContinuousScoreMin;

  /**
   * Refers to the same FrameLayout as rootView, since bind fills it by casting the root rather
   * than by an ID lookup.
   */
  @NonNull
  public final FrameLayout evaluationQuestionContinuousScoreRoot;

  @NonNull
  public final SeekBar evaluationQuestionContinuousScoreScore;

  private EvaluationQuestionContinuousScoreBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView evaluationQuestionBaseScrollwrapper,
      @NonNull RelativeLayout evaluationQuestionContinuousScoreContainer,
      @NonNull ImageView evaluationQuestionContinuousScoreMax,
      @NonNull ImageView evaluationQuestionContinuousScoreMin,
      @NonNull FrameLayout evaluationQuestionContinuousScoreRoot,
      @NonNull SeekBar evaluationQuestionContinuousScoreScore) {
    this.rootView = rootView;
    this.evaluationQuestionBaseScrollwrapper = evaluationQuestionBaseScrollwrapper;
    this.evaluationQuestionContinuousScoreContainer = evaluationQuestionContinuousScoreContainer;
    this.evaluationQuestionContinuousScoreMax = evaluationQuestionContinuousScoreMax;
    this.evaluationQuestionContinuousScoreMin = evaluationQuestionContinuousScoreMin;
    this.evaluationQuestionContinuousScoreRoot = evaluationQuestionContinuousScoreRoot;
    this.evaluationQuestionContinuousScoreScore = evaluationQuestionContinuousScoreScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationQuestionContinuousScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationQuestionContinuousScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, and parent only supplies layout params here.
    // Attachment happens below through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.evaluation_question_continuous_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree goes straight through bind's checks, so a layout lacking any required ID
    // fails at inflation time, not later when a field is read.
    return bind(root);
  }

  @NonNull
  public static EvaluationQuestionContinuousScoreBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.evaluation_question_base_scrollwrapper;
      // Lookups run in the order scrollwrapper, container, max, min, score. If both min and score
      // were missing, min is reported because the block exits at the first null.
      ScrollView evaluationQuestionBaseScrollwrapper = ViewBindings.findChildViewById(rootView, R.id.evaluation_question_base_scrollwrapper);
      if (evaluationQuestionBaseScrollwrapper == null) {
        break missingId;
      }

      id = R.id.evaluation_question_continuous_score_container;
      RelativeLayout evaluationQuestionContinuousScoreContainer = ViewBindings.findChildViewById(rootView, R.id.evaluation_question_continuous_score_container);
      if (evaluationQuestionContinuousScoreContainer == null) {
        break missingId;
      }

      id = R.id.evaluation_question_continuous_score_max;
      ImageView evaluationQuestionContinuousScoreMax = ViewBindings.findChildViewById(rootView, R.id.evaluation_question_continuous_score_max);
      if (evaluationQuestionContinuousScoreMax == null) {
        break missingId;
      }

      id = R.id.evaluation_question_continuous_score_min;
      ImageView evaluationQuestionContinuousScoreMin = ViewBindings.findChildViewById(rootView, R.id.evaluation_question_continuous_score_min);
      if (evaluationQuestionContinuousScoreMin == null) {
        break missingId;
      }

      // The root is cast without a lookup. A non-FrameLayout root throws ClassCastException here.
      // Because the cast comes after the min check, a missing scrollwrapper, container, max or min
      // is still reported first with the missing-view message.
      FrameLayout evaluationQuestionContinuousScoreRoot = (FrameLayout) rootView;

      id = R.id.evaluation_question_continuous_score_score;
      SeekBar evaluationQuestionContinuousScoreScore = ViewBindings.findChildViewById(rootView, R.id.evaluation_question_continuous_score_score);
      if (evaluationQuestionContinuousScoreScore == null) {
        break missingId;
      }

      // The first and sixth arguments are both the root view cast to FrameLayout, which is why
      // rootView and evaluationQuestionContinuousScoreRoot are the same object.
      return new EvaluationQuestionContinuousScoreBinding((FrameLayout) rootView,
          evaluationQuestionBaseScrollwrapper, evaluationQuestionContinuousScoreContainer,
          evaluationQuestionContinuousScoreMax, evaluationQuestionContinuousScoreMin,
          evaluationQuestionContinuousScoreRoot, evaluationQuestionContinuousScoreScore);
    }
    // Only a break reaches this point. getResourceName converts the stored numeric ID into a name
    // of the form <package>:id/<entry> for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
