/*
 * Binds the resettable lesson dialog layout, exposing its title, clock image, content frame and
 * the OK and restart buttons as typed fields. inflate creates the view tree and hands it to bind,
 * which checks all seven child IDs before building the object. Callers can therefore use every
 * field without null checks, and a layout that lacks one of them fails at bind time with the
 * missing ID named.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

public final class DialogLessonResetableBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the layout root itself, not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final MaterialButton buttonRestart;

  @NonNull
  public final ImageView clock;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private DialogLessonResetableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOk, @NonNull MaterialButton buttonRestart,
      @NonNull ImageView clock, @NonNull FrameLayout content,
      @NonNull ConstraintLayout contentContainer, @NonNull MaterialDivider divider,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.buttonRestart = buttonRestart;
    this.clock = clock;
    this.content = content;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLessonResetableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, which makes the caller responsible for layout params when
    // the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLessonResetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so that the inflater returns the layout root even when a parent is given;
    // attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.dialog_lesson_resetable, parent, false);
    // Setting attachToParent to true with a null parent would fail at addView, so the flag needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLessonResetableBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Seven lookups run in this order, and id is updated before each one so that the throw below
    // can name whichever lookup broke out.
    missingId: {
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.button_restart;
      MaterialButton buttonRestart = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestart == null) {
        break missingId;
      }

      id = R.id.clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; getRoot relies on that
      // type.
      return new DialogLessonResetableBinding((ConstraintLayout) rootView, buttonOk, buttonRestart,
          clock, content, contentContainer, divider, title);
    }
    // For example, if clock and title are both missing, the break happens at clock, so clock is
    // the one reported and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
