/*
 * Converts an ApiLeaderboard into the domain Leaderboard. Each top-student entry becomes a
 * Leaderboard.Entry in the same order, and the caller's own position, with its bronze, silver,
 * gold and done nut counts, becomes a Leaderboard.OwnEntry. The student count and maximum score
 * are copied unchanged.
 */
package at.lanrotix.app.service.external.api.transformer;

import at.lanrotix.app.service.entity.Leaderboard;
import at.lanrotix.app.service.external.api.entity.ApiLeaderboard;
import at.lanrotix.app.util.transformer.Transformer;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LeaderboardTransformer implements Transformer<ApiLeaderboard, Leaderboard, Void> {

    @Inject
    public LeaderboardTransformer() {}

    @Override
    public Leaderboard transform(ApiLeaderboard apiLeaderboard, Void unused) {
        List<Leaderboard.Entry> topStudents = Stream.of(apiLeaderboard.topStudents)
                .map(e -> new Leaderboard.Entry(e.position, e.name, e.score, e.ownScore))
                .collect(Collectors.toList());

        // ownPosition is read without a null check, so a response that lacks it throws
        // NullPointerException.
        Leaderboard.OwnEntry ownPosition = new Leaderboard.OwnEntry(apiLeaderboard.ownPosition.position,
                apiLeaderboard.ownPosition.name,
                apiLeaderboard.ownPosition.score,
                apiLeaderboard.ownPosition.bronzeNuts,
                apiLeaderboard.ownPosition.silverNuts,
                apiLeaderboard.ownPosition.goldNuts,
                apiLeaderboard.ownPosition.doneNuts);

        // The collected entries are copied into a new ArrayList before being passed to
        // Leaderboard.
        return new Leaderboard(new ArrayList<>(topStudents), ownPosition, apiLeaderboard.numberOfStudents, apiLeaderboard.maxScore);
    }
}
