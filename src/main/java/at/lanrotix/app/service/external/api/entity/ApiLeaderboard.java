/*
 * Leaderboard data: student count, maximum score, the caller's own entry and a list of top
 * entries.
 */
package at.lanrotix.app.service.external.api.entity;

import java.util.List;

public class ApiLeaderboard {

    public int numberOfStudents;

    public float maxScore;

    public ApiOwnLeaderboardEntry ownPosition;

    public List<ApiLeaderboardEntry> topStudents;

    public static class ApiLeaderboardEntry {

        public String name;

        public int position;

        public float score;

        public boolean ownScore;
    }

    /**
     * Extends the shared entry with four float counts, so ownPosition carries name, position,
     * score and ownScore as well.
     */
    public static class ApiOwnLeaderboardEntry extends ApiLeaderboardEntry {

        public float goldNuts;

        public float silverNuts;

        public float bronzeNuts;

        public float doneNuts;
    }

}
