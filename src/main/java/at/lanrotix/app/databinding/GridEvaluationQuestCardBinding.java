/*
 * Gives typed access to the views of R.layout.grid_evaluation_quest_card. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up the six child views by id in a fixed
 * order and only then calls the private constructor, so every instance holds non-null references.
 * A missing child ends the lookup and raises a NullPointerException naming the first id not found.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.course.LessonNutView;

/**
 * Binding for one evaluation quest tile of the course grid. The front card and the back card lie
 * on top of each other in the root so the tile can be flipped.
 */
public final class GridEvaluationQuestCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cardEvaluationQuestMagnifyingGlass;

  @NonNull
  public final LessonNutView cardEvaluationQuestNuts;

  @NonNull
  public final TextView cardEvaluationQuestNutsText;

  @NonNull
  public final TextView cardEvaluationQuestTitle;

  @NonNull
  public final CardView lessonCard;

  @NonNull
  public final CardView lessonCardBack;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the references are stored as given.
   */
  private GridEvaluationQuestCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cardEvaluationQuestMagnifyingGlass,
      @NonNull LessonNutView cardEvaluationQuestNuts, @NonNull TextView cardEvaluationQuestNutsText,
      @NonNull TextView cardEvaluationQuestTitle, @NonNull CardView lessonCard,
      @NonNull CardView lessonCardBack) {
    this.rootView = rootView;
    this.cardEvaluationQuestMagnifyingGlass = cardEvaluationQuestMagnifyingGlass;
    this.cardEvaluationQuestNuts = cardEvaluationQuestNuts;
    this.cardEvaluationQuestNutsText = cardEvaluationQuestNutsText;
    this.cardEvaluationQuestTitle = cardEvaluationQuestTitle;
    this.lessonCard = lessonCard;
    this.lessonCardBack = lessonCardBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridEvaluationQuestCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout params are generated for the root, and the root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridEvaluationQuestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_evaluation_quest_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridEvaluationQuestCardBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below, so
    // the return is the only normal exit.
    missingId: {
      id = R.id.card_evaluation_quest_magnifying_glass;
      // findChildViewById searches rootView's descendants, not rootView itself. The generic result
      // is cast at this assignment, so a view with this id but another class throws
      // ClassCastException here.
      ImageView cardEvaluationQuestMagnifyingGlass = ViewBindings.findChildViewById(rootView, id);
      if (cardEvaluationQuestMagnifyingGlass == null) {
        break missingId;
      }

      // Order matters for the error: with both the nuts view and the title missing, the lookup
      // stops here and the message names card_evaluation_quest_nuts.
      id = R.id.card_evaluation_quest_nuts;
      LessonNutView cardEvaluationQuestNuts = ViewBindings.findChildViewById(rootView, id);
      if (cardEvaluationQuestNuts == null) {
        break missingId;
      }

      id = R.id.card_evaluation_quest_nuts_text;
      TextView cardEvaluationQuestNutsText = ViewBindings.findChildViewById(rootView, id);
      if (cardEvaluationQuestNutsText == null) {
        break missingId;
      }

      id = R.id.card_evaluation_quest_title;
      TextView cardEvaluationQuestTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardEvaluationQuestTitle == null) {
        break missingId;
      }

      id = R.id.lesson_card;
      CardView lessonCard = ViewBindings.findChildViewById(rootView, id);
      if (lessonCard == null) {
        break missingId;
      }

      id = R.id.lesson_card_back;
      CardView lessonCardBack = ViewBindings.findChildViewById(rootView, id);
      if (lessonCardBack == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new GridEvaluationQuestCardBinding((FrameLayout) rootView,
          cardEvaluationQuestMagnifyingGlass, cardEvaluationQuestNuts, cardEvaluationQuestNutsText,
          cardEvaluationQuestTitle, lessonCard, lessonCardBack);
    }
    // getResourceName turns id into its full resource name, in the package:type/entry form, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException, so a caller guarding bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
