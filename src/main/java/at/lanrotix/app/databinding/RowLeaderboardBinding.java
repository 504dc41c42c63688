/*
 * Holds the three TextViews of the row_leaderboard layout under its RelativeLayout root. inflate
 * either leaves the row detached or adds it to parent after inflating, then delegates to bind.
 * bind resolves the three IDs one by one and constructs the binding only when all are found. A
 * missing ID ends in a NullPointerException that names it.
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

public final class RowLeaderboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowLeaderboardName;

  @NonNull
  public final TextView rowLeaderboardPosition;

  @NonNull
  public final TextView rowLeaderboardScore;

  /**
   * Private, so instances come only from bind, with every argument already checked against null.
   */
  private RowLeaderboardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rowLeaderboardName, @NonNull TextView rowLeaderboardPosition,
      @NonNull TextView rowLeaderboardScore) {
    this.rootView = rootView;
    this.rowLeaderboardName = rowLeaderboardName;
    this.rowLeaderboardPosition = rowLeaderboardPosition;
    this.rowLeaderboardScore = rowLeaderboardScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root rather than parent, which bind needs,
    // while parent still supplies the kind of LayoutParams built for the root.
    View root = inflater.inflate(R.layout.row_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLeaderboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById only searches the descendants of rootView. A root that is not a
      // ViewGroup makes every lookup return null, so bind then throws on row_leaderboard_name, the
      // first ID checked.
      id = R.id.row_leaderboard_name;
      TextView rowLeaderboardName = ViewBindings.findChildViewById(rootView, id);
      if (rowLeaderboardName == null) {
        break missingId;
      }

      id = R.id.row_leaderboard_position;
      TextView rowLeaderboardPosition = ViewBindings.findChildViewById(rootView, id);
      if (rowLeaderboardPosition == null) {
        break missingId;
      }

      id = R.id.row_leaderboard_score;
      TextView rowLeaderboardScore = ViewBindings.findChildViewById(rootView, id);
      if (rowLeaderboardScore == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new RowLeaderboardBinding((RelativeLayout) rootView, rowLeaderboardName,
          rowLeaderboardPosition, rowLeaderboardScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
