/*
 * Binds the evaluation_question_base layout to typed fields. The inflate methods build the view
 * tree and pass it to bind. bind casts the root and looks up the image and text children by ID. It
 * either throws or returns an object whose fields all point into that one tree. The LinearLayout
 * root is exposed both through getRoot and as the container field.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.question.TextBlockView;

public final class EvaluationQuestionBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root view itself instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout evaluationQuestionBaseContainer;

  @NonNull
  public final ImageView evaluationQuestionImage;

  @NonNull
  public final TextBlockView evaluationQuestionText;

  private EvaluationQuestionBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout evaluationQuestionBaseContainer,
      @NonNull ImageView evaluationQuestionImage, @NonNull TextBlockView evaluationQuestionText) {
    this.rootView = rootView;
    this.evaluationQuestionBaseContainer = evaluationQuestionBaseContainer;
    this.evaluationQuestionImage = evaluationQuestionImage;
    this.evaluationQuestionText = evaluationQuestionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationQuestionBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationQuestionBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attachment is done by hand
    // below. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.evaluation_question_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationQuestionBaseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    LinearLayout evaluationQuestionBaseContainer = (LinearLayout) rootView;

      // id is set before every lookup, so a break still carries the ID that failed. If both
      // children are absent, the image is reported because it is checked first.
      int id;
      missingId: {
          id = R.id.evaluation_question_image;
          ImageView evaluationQuestionImage = ViewBindings.findChildViewById(rootView, R.id.evaluation_question_image);
          if (evaluationQuestionImage == null) {
              break missingId;
          }

          id = R.id.evaluation_question_text;
          TextBlockView evaluationQuestionText = ViewBindings.findChildViewById(rootView, R.id.evaluation_question_text);
          if (evaluationQuestionText == null) {
              break missingId;
          }

          return new EvaluationQuestionBaseBinding(
                  (LinearLayout) rootView, evaluationQuestionBaseContainer, evaluationQuestionImage,
                  evaluationQuestionText);
      }
    // Reached only through a break. getResourceName turns the stored numeric ID into a readable
    // name of the form <package>:id/evaluation_question_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
