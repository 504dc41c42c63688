/*
 * An immutable leaderboard snapshot: a list of top entries, the current user's own entry with
 * extra per-tier totals, the total number of students and the maximum score. Every field is set
 * once in a constructor and is only read through getters. The list is stored as the same reference
 * the caller passed in, so later changes the caller makes to that list show through
 * getTopStudents().
 */
package at.lanrotix.app.service.entity;

import java.util.List;

public class Leaderboard {
    private final List<Entry> topStudents;
    private final OwnEntry ownPosition;
    private final int numberOfStudents;
    private final float maxScore;

    /**
     * Arguments are stored without checks, so a null list or null own entry is returned as null by
     * the getters.
     */
    public Leaderboard(List<Entry> topStudents, OwnEntry ownPosition, int numberOfStudents, float maxScore) {
        this.topStudents = topStudents;
        this.ownPosition = ownPosition;
        this.numberOfStudents = numberOfStudents;
        this.maxScore = maxScore;
    }

    public List<Entry> getTopStudents() {
        return topStudents;
    }

    public OwnEntry getOwnPosition() {
        return ownPosition;
    }

    public int getNumberOfStudents() {
        return numberOfStudents;
    }

    public float getMaxScore() {
        return maxScore;
    }

    /**
     * Always passes true as currentUser to Entry, so isCurrentUser() is true for every OwnEntry.
     * It adds four float totals named bronze, silver, gold and done nuts, which plain entries
     * lack.
     */
    public static class OwnEntry extends Entry {
        private final float bronzeNuts;
        private final float silverNuts;
        private final float goldNuts;
        private final float doneNuts;

        public OwnEntry(int position, String name, float score, float bronzeNuts, float silverNuts, float goldNuts, float doneNuts) {
            super(position, name, score, true);
            this.bronzeNuts = bronzeNuts;
            this.silverNuts = silverNuts;
            this.goldNuts = goldNuts;
            this.doneNuts = doneNuts;
        }

        public float getBronzeNuts() {
            return bronzeNuts;
        }

        public float getSilverNuts() {
            return silverNuts;
        }

        public float getGoldNuts() {
            return goldNuts;
        }

        public float getDoneNuts() {
            return doneNuts;
        }
    }

    /**
     * One ranked row holding a position, a name and a score. The currentUser flag tells the
     * caller's own row apart from other students' rows.
     */
    public static class Entry {
        private final int position;
        private final String name;
        private final float score;
        private final boolean currentUser;

        public Entry(int position, String name, float score, boolean currentUser) {
            this.position = position;
            this.name = name;
            this.score = score;
            this.currentUser = currentUser;
        }

        public int getPosition() {
            return position;
        }

        public String getName() {
            return name;
        }

        public float getScore() {
            return score;
        }

        public boolean isCurrentUser() {
            return currentUser;
        }
    }
}
