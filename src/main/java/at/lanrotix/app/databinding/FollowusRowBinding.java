/*
 * Maps the followus_row layout onto typed fields for a divider, a follow button, an icon, a
 * subtitle and a title under a ConstraintLayout root. Callers either inflate through one of the
 * inflate methods or hand an existing view to bind, and both paths end in bind. bind looks up the
 * five children by ID and throws, naming the first one absent.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class FollowusRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View followusRowDivider;

  @NonNull
  public final Button followusRowFollowButton;

  @NonNull
  public final ImageView followusRowIcon;

  @NonNull
  public final TextView followusRowSubtitle;

  @NonNull
  public final TextView followusRowTitle;

  private FollowusRowBinding(@NonNull ConstraintLayout rootView, @NonNull View followusRowDivider,
      @NonNull Button followusRowFollowButton, @NonNull ImageView followusRowIcon,
      @NonNull TextView followusRowSubtitle, @NonNull TextView followusRowTitle) {
    this.rootView = rootView;
    this.followusRowDivider = followusRowDivider;
    this.followusRowFollowButton = followusRowFollowButton;
    this.followusRowIcon = followusRowIcon;
    this.followusRowSubtitle = followusRowSubtitle;
    this.followusRowTitle = followusRowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowusRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowusRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only provides layout params. The manual addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.followus_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowusRowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
      int id;
      // Lookups follow the order divider, follow button, icon, subtitle, title. If both icon and
      // title are missing, the message names the icon, because the block exits at the first null.
      missingId: {
          id = R.id.followus_row_divider;
          View followusRowDivider = ViewBindings.findChildViewById(rootView, R.id.followus_row_divider);
          if (followusRowDivider == null) {
              break missingId;
          }

          id = R.id.followus_row_follow_button;
          Button followusRowFollowButton = ViewBindings.findChildViewById(rootView, R.id.followus_row_follow_button);
          if (followusRowFollowButton == null) {
              break missingId;
          }

          id = R.id.followus_row_icon;
          ImageView followusRowIcon = ViewBindings.findChildViewById(rootView, R.id.followus_row_icon);
          if (followusRowIcon == null) {
              break missingId;
          }

          id = R.id.followus_row_subtitle;
          TextView followusRowSubtitle = ViewBindings.findChildViewById(rootView, R.id.followus_row_subtitle);
          if (followusRowSubtitle == null) {
              break missingId;
          }

          id = R.id.followus_row_title;
          TextView followusRowTitle = ViewBindings.findChildViewById(rootView, R.id.followus_row_title);
          if (followusRowTitle == null) {
              break missingId;
          }

          // The root is cast to ConstraintLayout only after all five children are found, so a
          // missing child is reported before a wrong root type could raise ClassCastException.
          return new FollowusRowBinding((ConstraintLayout) rootView, followusRowDivider,
                  followusRowFollowButton, followusRowIcon, followusRowSubtitle, followusRowTitle);
      }
    // Only a break leads here. getResourceName maps the numeric ID to a name like
    // <package>:id/followus_row_icon for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
