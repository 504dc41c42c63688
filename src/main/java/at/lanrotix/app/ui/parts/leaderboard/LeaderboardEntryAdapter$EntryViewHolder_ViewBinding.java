/*
 * Looks up the row's position, name and score TextViews by id, assigns them into the
 * EntryViewHolder's fields, and nulls them on unbind. Each lookup is required:
 * Utils.findRequiredViewAsType fails when the id is missing or the view is not a TextView, and the
 * quoted field name appears in the error.
 */
package at.lanrotix.app.ui.parts.leaderboard;

import android.view.View;
import android.widget.TextView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LeaderboardEntryAdapter$EntryViewHolder_ViewBinding implements Unbinder {
  private LeaderboardEntryAdapter.EntryViewHolder target;

  public LeaderboardEntryAdapter$EntryViewHolder_ViewBinding(
      LeaderboardEntryAdapter.EntryViewHolder target, View source) {
    this.target = target;

    target.position = Utils.findRequiredViewAsType(source, R.id.row_leaderboard_position, "field 'position'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.row_leaderboard_name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.row_leaderboard_score, "field 'score'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaderboardEntryAdapter.EntryViewHolder target = this.target;
    // unbind may run only once. The target reference is cleared on the first call, so a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.position = null;
    target.name = null;
    target.score = null;
  }
}
