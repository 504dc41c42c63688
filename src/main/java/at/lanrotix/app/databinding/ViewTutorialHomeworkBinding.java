/*
 * Wraps the inflated tutorial homework layout, a ConstraintLayout with a title, body text, four
 * deadline indicator icons and three legend labels, and exposes each child as a final field. Both
 * inflate overloads lead into bind. bind looks up every required child by id and either builds the
 * binding through the private constructor or throws, naming the first id it could not find.
 * getRoot hands back the layout so it can be placed in a window or parent.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.course.DeadlineIndicatorView;

public final class ViewTutorialHomeworkBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is typed ConstraintLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tutorialHomeworkBody;

  /**
   * All four indicator fields share the DeadlineIndicatorView type, so only their layout ids tell
   * them apart.
   */
  @NonNull
  public final DeadlineIndicatorView tutorialHomeworkIconDone;

  @NonNull
  public final DeadlineIndicatorView tutorialHomeworkIconMissed;

  @NonNull
  public final DeadlineIndicatorView tutorialHomeworkIconPastDue;

  @NonNull
  public final DeadlineIndicatorView tutorialHomeworkIconTop;

  @NonNull
  public final TextView tutorialHomeworkLegendDone;

  @NonNull
  public final TextView tutorialHomeworkLegendMissed;

  @NonNull
  public final TextView tutorialHomeworkLegendPastDue;

  @NonNull
  public final TextView tutorialHomeworkTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ViewTutorialHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tutorialHomeworkBody, @NonNull DeadlineIndicatorView tutorialHomeworkIconDone,
      @NonNull DeadlineIndicatorView tutorialHomeworkIconMissed,
      @NonNull DeadlineIndicatorView tutorialHomeworkIconPastDue,
      @NonNull DeadlineIndicatorView tutorialHomeworkIconTop,
      @NonNull TextView tutorialHomeworkLegendDone, @NonNull TextView tutorialHomeworkLegendMissed,
      @NonNull TextView tutorialHomeworkLegendPastDue, @NonNull TextView tutorialHomeworkTitle) {
    this.rootView = rootView;
    this.tutorialHomeworkBody = tutorialHomeworkBody;
    this.tutorialHomeworkIconDone = tutorialHomeworkIconDone;
    this.tutorialHomeworkIconMissed = tutorialHomeworkIconMissed;
    this.tutorialHomeworkIconPastDue = tutorialHomeworkIconPastDue;
    this.tutorialHomeworkIconTop = tutorialHomeworkIconTop;
    this.tutorialHomeworkLegendDone = tutorialHomeworkLegendDone;
    this.tutorialHomeworkLegendMissed = tutorialHomeworkLegendMissed;
    this.tutorialHomeworkLegendPastDue = tutorialHomeworkLegendPastDue;
    this.tutorialHomeworkTitle = tutorialHomeworkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ViewTutorialHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTutorialHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // deferred with false and done by addView below only when attachToParent is true. The returned
    // root is therefore the inflated layout itself, not the parent.
    View root = inflater.inflate(R.layout.view_tutorial_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order (body, four icons, three legends, title), and checking
   * stops at the first absent one.
   */
  @NonNull
  public static ViewTutorialHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, with id
    // still holding the failed lookup. For example, if only tutorialHomeworkIconMissed is absent,
    // the later lookups are never tried and the message names that id.
    missingId: {
      id = R.id.tutorialHomeworkBody;
      TextView tutorialHomeworkBody = ViewBindings.findChildViewById(rootView, id);
      if (tutorialHomeworkBody == null) {
        break missingId;
      }

      id = R.id.tutorialHomeworkIconDone;
      DeadlineIndicatorView tutorialHomeworkIconDone = ViewBindings.findChildViewById(rootView, id);
      if (tutorialHomeworkIconDone == null) {
        break missingId;
      }

      id = R.id.tutorialHomeworkIconMissed;
      DeadlineIndicatorView tutorialHomeworkIconMissed = ViewBindings.findChildViewById(rootView, id);
      if (tutorialHomeworkIconMissed == null) {
        break missingId;
      }

      id = R.id.tutorialHomeworkIconPastDue;
      DeadlineIndicatorView tutorialHomeworkIconPastDue = ViewBindings.findChildViewById(rootView, id);
      if (tutorialHomeworkIconPastDue == null) {
        break missingId;
      }

      id = R.id.tutorialHomeworkIconTop;
      DeadlineIndicatorView tutorialHomeworkIconTop = ViewBindings.findChildViewById(rootView, id);
      if (tutorialHomeworkIconTop == null) {
        break missingId;
      }

      id = R.id.tutorialHomeworkLegendDone;
      TextView tutorialHomeworkLegendDone = ViewBindings.findChildViewById(rootView, id);
      if (tutorialHomeworkLegendDone == null) {
        break missingId;
      }

      id = R.id.tutorialHomeworkLegendMissed;
      TextView tutorialHomeworkLegendMissed = ViewBindings.findChildViewById(rootView, id);
      if (tutorialHomeworkLegendMissed == null) {
        break missingId;
      }

      id = R.id.tutorialHomeworkLegendPastDue;
      TextView tutorialHomeworkLegendPastDue = ViewBindings.findChildViewById(rootView, id);
      if (tutorialHomeworkLegendPastDue == null) {
        break missingId;
      }

      id = R.id.tutorialHomeworkTitle;
      TextView tutorialHomeworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialHomeworkTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout, even when
      // every child was found.
      return new ViewTutorialHomeworkBinding((ConstraintLayout) rootView, tutorialHomeworkBody,
          tutorialHomeworkIconDone, tutorialHomeworkIconMissed, tutorialHomeworkIconPastDue,
          tutorialHomeworkIconTop, tutorialHomeworkLegendDone, tutorialHomeworkLegendMissed,
          tutorialHomeworkLegendPastDue, tutorialHomeworkTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. This line is reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
