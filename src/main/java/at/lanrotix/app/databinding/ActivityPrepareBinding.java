/*
 * Binds the views of the activity_prepare layout to typed fields. Either inflate overload builds
 * the view tree from that layout and passes its root to bind. bind can also be called on a tree
 * that already exists. It looks up the header text and the circular loading indicator by id and
 * wraps them, with the root, in one object whose fields never change. Every field is non-null once
 * an instance is returned.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class ActivityPrepareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityPrepareHeader;

  @NonNull
  public final CircularProgressBar activityPrepareLoading;

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private ActivityPrepareBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityPrepareHeader, @NonNull CircularProgressBar activityPrepareLoading) {
    this.rootView = rootView;
    this.activityPrepareHeader = activityPrepareHeader;
    this.activityPrepareLoading = activityPrepareLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached, so the
    // caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get layout params from it. Attaching stays false
    // and is done below, so root is the layout's own root rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepareBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. The first missing view ends the search.
    missingId: {
      id = R.id.activity_prepare_header;
      TextView activityPrepareHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityPrepareHeader == null) {
        break missingId;
      }

      id = R.id.activity_prepare_loading;
      CircularProgressBar activityPrepareLoading = ViewBindings.findChildViewById(rootView, id);
      if (activityPrepareLoading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPrepareBinding((RelativeLayout) rootView, activityPrepareHeader,
          activityPrepareLoading);
    }
    // getResourceName turns the saved int id into its full resource name, so the message names the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
