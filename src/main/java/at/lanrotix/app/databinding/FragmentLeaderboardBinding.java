/*
 * Holds the FrameLayout root of R.layout.fragment_leaderboard and eight child views found by id,
 * among them a progress bar, an error text, a swipe refresh layout and a recycler list. inflate
 * creates the tree and passes its root to bind. bind searches the ids in a fixed order and throws
 * on the first one it cannot find. A tree inflated elsewhere can be passed to bind directly. Which
 * of these views is shown at any time is not decided here.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class FragmentLeaderboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to FrameLayout, and that cast is the
   * final check before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final RecyclerView fragmentLeaderboardList;

  @NonNull
  public final CardView fragmentLeaderboardYou;

  @NonNull
  public final LinearLayout leaderboardNotEnabled;

  @NonNull
  public final Button leaderboardOpenStore;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so every instance comes from bind after each of the eight views has been found, and
   * no field can be null.
   */
  private FragmentLeaderboardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView errorView,
      @NonNull RecyclerView fragmentLeaderboardList, @NonNull CardView fragmentLeaderboardYou,
      @NonNull LinearLayout leaderboardNotEnabled, @NonNull Button leaderboardOpenStore,
      @NonNull ProgressBar loadingView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.fragmentLeaderboardList = fragmentLeaderboardList;
    this.fragmentLeaderboardYou = fragmentLeaderboardYou;
    this.leaderboardNotEnabled = leaderboardNotEnabled;
    this.leaderboardOpenStore = leaderboardOpenStore;
    this.loadingView = loadingView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root carries no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater only so the root gets matching layout parameters, then attaches
   * it manually if asked; attachToParent true needs a non-null parent, or addView throws.
   */
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are searched in this order; the first null leaves the block with id still set to that
      // view's id, so the error names it and the remaining lookups are skipped.
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fragment_leaderboard_list;
      RecyclerView fragmentLeaderboardList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLeaderboardList == null) {
        break missingId;
      }

      id = R.id.fragment_leaderboard_you;
      CardView fragmentLeaderboardYou = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLeaderboardYou == null) {
        break missingId;
      }

      id = R.id.leaderboard_not_enabled;
      LinearLayout leaderboardNotEnabled = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardNotEnabled == null) {
        break missingId;
      }

      id = R.id.leaderboard_open_store;
      Button leaderboardOpenStore = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardOpenStore == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point; a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentLeaderboardBinding((FrameLayout) rootView, contentView, errorView,
          fragmentLeaderboardList, fragmentLeaderboardYou, leaderboardNotEnabled,
          leaderboardOpenStore, loadingView, swipeRefresh);
    }
    // If errorView is found but fragment_leaderboard_list is not, id holds
    // R.id.fragment_leaderboard_list here, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
