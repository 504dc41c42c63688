/*
 * Adds a not-enabled leaderboard state to the standard loading-content-error view.
 */
package at.lanrotix.app.ui.parts.leaderboard

import at.lanrotix.app.service.entity.Leaderboard
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

interface LeaderboardView : MvpLceView<Leaderboard> {
    fun showLeaderboardNotEnabled()
}
