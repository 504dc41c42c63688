package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

/**
 * Binding for a locked lesson or evaluation quest tile of the course grid. A locked tile has no
 * back side, so only the front card is bound.
 */
public final class GridLessonsCardLockedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cardLessonNutsText;

  @NonNull
  public final TextView cardLessonTitle;

  @NonNull
  public final CardView lessonCard;

  private GridLessonsCardLockedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cardLessonNutsText, @NonNull TextView cardLessonTitle,
      @NonNull CardView lessonCard) {
    this.rootView = rootView;
    this.cardLessonNutsText = cardLessonNutsText;
    this.cardLessonTitle = cardLessonTitle;
    this.lessonCard = lessonCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridLessonsCardLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLessonsCardLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_lessons_card_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLessonsCardLockedBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.card_lesson_nuts_text;
      TextView cardLessonNutsText = ViewBindings.findChildViewById(rootView, id);
      if (cardLessonNutsText == null) {
        break missingId;
      }

      id = R.id.card_lesson_title;
      TextView cardLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardLessonTitle == null) {
        break missingId;
      }

      id = R.id.lesson_card;
      CardView lessonCard = ViewBindings.findChildViewById(rootView, id);
      if (lessonCard == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new GridLessonsCardLockedBinding((FrameLayout) rootView, cardLessonNutsText,
          cardLessonTitle, lessonCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
