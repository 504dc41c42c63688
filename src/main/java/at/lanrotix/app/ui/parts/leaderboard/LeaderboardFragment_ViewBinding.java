/*
 * Binds the fragment's list, user card, not-enabled view and store button by id. super(target,
 * source) first binds the base refresh/LCE views. unbind clears these four fields and then
 * delegates to super.unbind, so the base fields are cleared last.
 */
package at.lanrotix.app.ui.parts.leaderboard;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.mosby.RefreshMvpLceFragment_ViewBinding;

import butterknife.internal.Utils;

public class LeaderboardFragment_ViewBinding extends RefreshMvpLceFragment_ViewBinding {
  private LeaderboardFragment target;

  public LeaderboardFragment_ViewBinding(LeaderboardFragment target, View source) {
    super(target, source);

    this.target = target;

    target.leaderboardList = Utils.findRequiredViewAsType(source, R.id.fragment_leaderboard_list, "field 'leaderboardList'", RecyclerView.class);
    target.currentUserCard = Utils.findRequiredViewAsType(source, R.id.fragment_leaderboard_you, "field 'currentUserCard'", CardView.class);
    // Only a plain View is needed here, so the lookup does no type check.
    target.notEnabledView = Utils.findRequiredView(source, R.id.leaderboard_not_enabled, "field 'notEnabledView'");
    target.openStoreButton = Utils.findRequiredViewAsType(source, R.id.leaderboard_open_store, "field 'openStoreButton'", Button.class);
  }

  @Override
  public void unbind() {
    LeaderboardFragment target = this.target;
    // The first unbind nulls target, so a second call throws before the superclass is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaderboardList = null;
    target.currentUserCard = null;
    target.notEnabledView = null;
    target.openStoreButton = null;

    super.unbind();
  }
}
