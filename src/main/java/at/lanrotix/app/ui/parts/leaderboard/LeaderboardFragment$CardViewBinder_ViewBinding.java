/*
 * Resolves the current-user card's views by id into CardViewBinder's fields, and nulls them all
 * again on unbind. The views are the name, icon, position, student count, four NutsView counters,
 * score bar and score text. Every lookup is required and type-checked: a missing id or a view of
 * another class makes findRequiredViewAsType fail, naming the field in the error. unbind clears
 * target before touching the fields, so a second call throws IllegalStateException instead of
 * clearing twice.
 */
package at.lanrotix.app.ui.parts.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.statistics.NutsView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public class LeaderboardFragment$CardViewBinder_ViewBinding implements Unbinder {
  private LeaderboardFragment.CardViewBinder target;

  public LeaderboardFragment$CardViewBinder_ViewBinding(
      LeaderboardFragment.CardViewBinder target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.card_leaderboard_name, "field 'userName'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.card_leaderboard_icon, "field 'icon'", ImageView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.card_leaderboard_position, "field 'position'", TextView.class);
    target.numberOfStudents = Utils.findRequiredViewAsType(source, R.id.card_leaderboard_number_students, "field 'numberOfStudents'", TextView.class);
    // The four counters share the NutsView type and differ only by id. Swapping ids in the layout
    // would silently swap bronze, silver, gold and done.
    target.nutsBronze = Utils.findRequiredViewAsType(source, R.id.card_leaderboard_nuts_bronze, "field 'nutsBronze'", NutsView.class);
    target.nutsSilver = Utils.findRequiredViewAsType(source, R.id.card_leaderboard_nuts_silver, "field 'nutsSilver'", NutsView.class);
    target.nutsGold = Utils.findRequiredViewAsType(source, R.id.card_leaderboard_nuts_gold, "field 'nutsGold'", NutsView.class);
    target.nutsDone = Utils.findRequiredViewAsType(source, R.id.card_leaderboard_nuts_done, "field 'nutsDone'", NutsView.class);
    // The layout must use RoundCornerProgressBar at this id, or the type check fails when the card
    // is bound.
    target.scoreBar = Utils.findRequiredViewAsType(source, R.id.card_leaderboard_score_bar, "field 'scoreBar'", RoundCornerProgressBar.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.card_leaderboard_score_text, "field 'scoreText'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaderboardFragment.CardViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.icon = null;
    target.position = null;
    target.numberOfStudents = null;
    target.nutsBronze = null;
    target.nutsSilver = null;
    target.nutsGold = null;
    target.nutsDone = null;
    target.scoreBar = null;
    target.scoreText = null;
  }
}
