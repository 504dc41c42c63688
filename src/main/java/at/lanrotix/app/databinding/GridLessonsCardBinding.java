/*
 * Gives typed access to the eleven child views of R.layout.grid_lessons_card, using the same
 * inflate-then-bind path as the evaluation quest tile. bind resolves each child by id in a fixed
 * order and passes all of them to the private constructor, so a binding exists only when every
 * view was found. The first missing id stops the lookup and is reported in a NullPointerException.
 * A view with the right id but the wrong type fails earlier, with a ClassCastException.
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
import at.lanrotix.app.ui.parts.course.DeadlineIndicatorView;
import at.lanrotix.app.ui.parts.course.LessonNutView;
import at.lanrotix.app.ui.parts.course.LessonOverlayView;

/**
 * Binding for one lesson tile of the course grid. The front card and the back card lie on top of
 * each other in the root so the tile can be flipped.
 */
public final class GridLessonsCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cardLessonAudioIndicator;

  /**
   * LessonViewHolder colours and hides the CardView two levels above this view, so the
   * indicator must sit in a holder inside its own small card.
   */
  @NonNull
  public final DeadlineIndicatorView cardLessonDeadlineIndicator;

  @NonNull
  public final LessonNutView cardLessonNuts;

  @NonNull
  public final TextView cardLessonNutsText;

  @NonNull
  public final LessonOverlayView cardLessonOverlay;

  /**
   * Like the deadline indicator, this sits two levels below a CardView that
   * LessonViewHolder shows and hides.
   */
  @NonNull
  public final ImageView cardLessonReadyIndicator;

  @NonNull
  public final ImageView cardLessonSquirrel;

  @NonNull
  public final TextView cardLessonTitle;

  @NonNull
  public final ImageView cardLessonVideoIndicator;

  /**
   * The ids lesson_card and lesson_card_back are the same ones grid_evaluation_quest_card uses, so
   * both tile layouts expose their front and back cards under identical ids.
   */
  @NonNull
  public final CardView lessonCard;

  @NonNull
  public final CardView lessonCardBack;

  private GridLessonsCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cardLessonAudioIndicator,
      @NonNull DeadlineIndicatorView cardLessonDeadlineIndicator,
      @NonNull LessonNutView cardLessonNuts, @NonNull TextView cardLessonNutsText,
      @NonNull LessonOverlayView cardLessonOverlay, @NonNull ImageView cardLessonReadyIndicator,
      @NonNull ImageView cardLessonSquirrel, @NonNull TextView cardLessonTitle,
      @NonNull ImageView cardLessonVideoIndicator, @NonNull CardView lessonCard,
      @NonNull CardView lessonCardBack) {
    this.rootView = rootView;
    this.cardLessonAudioIndicator = cardLessonAudioIndicator;
    this.cardLessonDeadlineIndicator = cardLessonDeadlineIndicator;
    this.cardLessonNuts = cardLessonNuts;
    this.cardLessonNutsText = cardLessonNutsText;
    this.cardLessonOverlay = cardLessonOverlay;
    this.cardLessonReadyIndicator = cardLessonReadyIndicator;
    this.cardLessonSquirrel = cardLessonSquirrel;
    this.cardLessonTitle = cardLessonTitle;
    this.cardLessonVideoIndicator = cardLessonVideoIndicator;
    this.lessonCard = lessonCard;
    this.lessonCardBack = lessonCardBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridLessonsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLessonsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_lessons_card, parent, false);
    // With attachToParent true, the root is added as the last child of parent before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLessonsCardBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw; all eleven lookups must succeed
    // before the return is reached.
    missingId: {
      id = R.id.card_lesson_audio_indicator;
      ImageView cardLessonAudioIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardLessonAudioIndicator == null) {
        break missingId;
      }

      id = R.id.card_lesson_deadline_indicator;
      // The generic result is cast on assignment, so if this id names a view of another class the
      // failure is a ClassCastException, not the NullPointerException below.
      DeadlineIndicatorView cardLessonDeadlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardLessonDeadlineIndicator == null) {
        break missingId;
      }

      id = R.id.card_lesson_nuts;
      LessonNutView cardLessonNuts = ViewBindings.findChildViewById(rootView, id);
      if (cardLessonNuts == null) {
        break missingId;
      }

      id = R.id.card_lesson_nuts_text;
      TextView cardLessonNutsText = ViewBindings.findChildViewById(rootView, id);
      if (cardLessonNutsText == null) {
        break missingId;
      }

      id = R.id.card_lesson_overlay;
      LessonOverlayView cardLessonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cardLessonOverlay == null) {
        break missingId;
      }

      // Lookups run in id order, so the message names the first gap. With the ready indicator and
      // the title both absent, the five lookups above succeed and card_lesson_ready_indicator is
      // reported.
      id = R.id.card_lesson_ready_indicator;
      ImageView cardLessonReadyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardLessonReadyIndicator == null) {
        break missingId;
      }

      id = R.id.card_lesson_squirrel;
      ImageView cardLessonSquirrel = ViewBindings.findChildViewById(rootView, id);
      if (cardLessonSquirrel == null) {
        break missingId;
      }

      id = R.id.card_lesson_title;
      TextView cardLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardLessonTitle == null) {
        break missingId;
      }

      id = R.id.card_lesson_video_indicator;
      ImageView cardLessonVideoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardLessonVideoIndicator == null) {
        break missingId;
      }

      // findChildViewById looks below rootView only, so these ids must belong to descendants; the
      // root FrameLayout itself cannot supply them.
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
      return new GridLessonsCardBinding((FrameLayout) rootView, cardLessonAudioIndicator,
          cardLessonDeadlineIndicator, cardLessonNuts, cardLessonNutsText, cardLessonOverlay,
          cardLessonReadyIndicator, cardLessonSquirrel, cardLessonTitle, cardLessonVideoIndicator,
          lessonCard, lessonCardBack);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that must cope with a layout lacking one of these views have to catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
