/*
 * Derives a learner's level on one lesson from its recorded attempts and tells when that level may
 * be repeated. fromAttempts sorts the attempts newest first and keeps four of them: the oldest,
 * the newest, the one before the newest, and the oldest attempt in the newest run of equal states.
 * The level is the state of that run's attempt, or NONE when there are no attempts, and that
 * attempt's timestamp anchors every repeat wait. Each State carries its wait, its string and
 * drawable resource ids and a score multiplier, and next and back step through the declared order
 * NONE, BRONZE, SILVER, GOLD, DONE.
 */
package at.lanrotix.app.entity.lesson;

import at.lanrotix.app.R;
import at.lanrotix.app.util.ComparationUtil;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.data.Pair;
import at.lanrotix.app.util.data.TimeRange;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public class LessonStudentStatus {

  /**
   * Waits before a level may be repeated, measured from the attempt that began the current run of
   * that level: 1, 3 and 9 days for BRONZE, SILVER and GOLD.
   */
  public static final Duration BEFORE_REPEAT_BRONZE = Duration.standardDays(1);
  public static final Duration BEFORE_REPEAT_SILVER = Duration.standardDays(3);
  public static final Duration BEFORE_REPEAT_GOLD = Duration.standardDays(9);
  /**
   * Score multipliers returned by State.getMultiplier, rising from 0 for NONE to 4 for DONE.
   */
  public static final int BRONZE_MULTIPLIER = 1;
  public static final int SILVER_MULTIPLIER = 2;
  public static final int GOLD_MULTIPLIER = 3;
  public static final int DONE_MULTIPLIER = 4;
  public static final int NONE_MULTIPLIER = 0;

  /**
   * Accepts attempts in any order; sorting works on a copy, so the caller's list keeps its order.
   * An empty list leaves all four attempts null, which makes the state NONE.
   */
  public static LessonStudentStatus fromAttempts(List<LessonAttempt> attempts) {
    attempts = new ArrayList<>(attempts);
    // Negating the comparison sorts newest first, so index 0 is the latest attempt and the last
    // index is the earliest.
    Collections.sort(attempts, (a1, a2) -> -a1.getTimestamp().compareTo(a2.getTimestamp()));

    LessonAttempt firstAttempt = null;
    LessonAttempt latestStateChangedAttempt = null;
    LessonAttempt prevAttempt = null;
    LessonAttempt lastAttempt = null;
    if (!attempts.isEmpty()) {
      lastAttempt = attempts.get(0);
      if (attempts.size() > 1) {
        prevAttempt = attempts.get(1);
      }
      firstAttempt = attempts.get(attempts.size() - 1);
      // walk back from the newest attempt while the state stays the same
      for (LessonAttempt a : attempts) {
        // The first pass takes the newest attempt, and each later one with the same state replaces
        // it. With states newest first GOLD, GOLD, SILVER the loop stops at SILVER and keeps the
        // older GOLD, the attempt where GOLD was reached.
        if (latestStateChangedAttempt == null || a.getState().equals(latestStateChangedAttempt.getState())) {
          latestStateChangedAttempt = a;
        } else {
          break;
        }
      }
    }

    return new LessonStudentStatus(firstAttempt, latestStateChangedAttempt, prevAttempt, lastAttempt);
  }


  /**
   * The four fields may all be null together or point at one attempt: with a single attempt, every
   * field except prevAttempt holds it.
   */
  private final LessonAttempt firstAttempt;
  private final LessonAttempt latestStateChangedAttempt;
  private final LessonAttempt prevAttempt;
  private final LessonAttempt lastAttempt;


  public LessonStudentStatus(LessonAttempt firstAttempt, LessonAttempt latestStateChangedAttempt, LessonAttempt prevAttempt, LessonAttempt lastAttempt) {
    this.firstAttempt = firstAttempt;
    this.latestStateChangedAttempt = latestStateChangedAttempt;
    this.prevAttempt = prevAttempt;
    this.lastAttempt = lastAttempt;
  }

  public State getState() {
    return this.getState(DateTime.now());
  }

  /**
   * The state is the one recorded on latestStateChangedAttempt, or NONE without attempts.
   * currentTime only feeds the duration in the pair, which is dropped here, so the result does not
   * vary with the time passed.
   */
  public State getState(DateTime currentTime) {
    return getStateAndTimeSince(currentTime).getFirst();
  }

  /**
   * Gathers the non-null attempts among the four kept ones into a set, so equal entries count
   * once; a single attempt gives a one-element set.
   */
  public Set<LessonAttempt> getSignificantAttempts() {
    return Stream.of(Arrays.asList(firstAttempt, prevAttempt, lastAttempt, latestStateChangedAttempt))
        .filter(a -> a != null)
        .collect(Collectors.toSet());
  }

  public Maybe<LessonAttempt> getFirstAttempt() {
    return Maybe.ofNullable(firstAttempt);
  }

  public Maybe<LessonAttempt> getPrevAttempt() {
    return Maybe.ofNullable(prevAttempt);
  }

  public Maybe<LessonAttempt> getLastAttempt() {
    return Maybe.ofNullable(lastAttempt);
  }

  public Maybe<LessonAttempt> getLatestStateChangedAttempt() {
    return Maybe.ofNullable(latestStateChangedAttempt);
  }


  /**
   * DONE stays DONE; every other state moves one step up.
   */
  public State nextState() {
    return getState().next();
  }

  public boolean isStateNone() {
    return getState() == State.NONE;
  }

  public boolean isStateBronze() {
    return getState() == State.BRONZE;
  }

  public boolean isStateDone() {
    return getState() == State.DONE;
  }

  public boolean wasCompleted() {
    return firstAttempt != null;
  }

  public DateTime getLessonFirstCompleted() {
    return firstAttempt == null ? null : firstAttempt.getTimestamp();
  }

  /**
   * Timestamp of the oldest attempt in the newest run of equal states, the point every repeat wait
   * is measured from; null when there are no attempts.
   */
  public DateTime getStateFirstCompleted() {
    return latestStateChangedAttempt == null ? null : latestStateChangedAttempt.getTimestamp();
  }

  public Duration timeSinceFirstCompletionOfState() {
    return timeSinceFirstCompletionOfState(DateTime.now());
  }

  /**
   * @return Time to repeat for the current state
   */
  public Maybe<DateTime> earliestTimeToRepeat() {
    // Adds the state's wait to getStateFirstCompleted: a BRONZE run begun at 10:00 gives 10:00 the
    // next day. Absent for NONE and DONE, which have no wait.
    return getState().getTimeBeforeRepeat().bind(this::calculateTimeToRepeat);
  }

  public Maybe<TimeRange> intervalUntilEarliestRepeat(DateTime currentTime) {
    return earliestTimeToRepeat().map(t -> new TimeRange(currentTime, t));
  }

  /**
   * The time left from currentTime until the repeat time, divided by the state's wait, in whole
   * seconds. SILVER with one day left gives 86400 / 259200 ≈ 0.33. Absent for NONE and DONE, and
   * when the range from currentTime is not positive.
   */
  public Maybe<Float> remainingTimeToRepeatRatio(DateTime currentTime) {
    return getState().getTimeBeforeRepeat().bind(d ->
        calculateTimeToRepeat(d)
        .map(t -> new TimeRange(currentTime, t))
        .filter(TimeRange::isPositive)
        .map(r -> r.toDuration().getStandardSeconds() / (float) d.toDuration().getStandardSeconds())
    );
  }

  public boolean isReadyToRepeat() {
    return isReadyToRepeat(DateTime.now());
  }

  /**
   * NONE and DONE always count as ready. For BRONZE, SILVER and GOLD the time since the run began
   * must reach the state's wait: SILVER begun two days ago gives 2 of 3 days, so false. get()
   * always finds a value here, since these three states return a wait, and
   * latestStateChangedAttempt is set whenever the state is not NONE.
   */
  public boolean isReadyToRepeat(DateTime currentTime) {
    return isActive() ? ComparationUtil.greaterOrEqual(timeSinceFirstCompletionOfState(currentTime), getState().getTimeBeforeRepeat().get()) : true;
  }

  public boolean isActive() {
    State s = getState();
    return s == State.BRONZE || s == State.SILVER || s == State.GOLD;
  }

  /**
   * Joda Duration from the run's start to currentTime; it is negative when currentTime is earlier
   * and null when there are no attempts.
   */
  private Duration timeSinceFirstCompletionOfState(DateTime currentTime) {
    if (latestStateChangedAttempt == null) {
      return null;
    }
    return new Duration(latestStateChangedAttempt.getTimestamp(), currentTime);
  }

  private Pair<State, Duration> getStateAndTimeSince(DateTime currentTime) {
    if (latestStateChangedAttempt == null) {
      return new Pair<>(State.NONE, null);
    } else {
      return calculateStateAndTimeSince(latestStateChangedAttempt.getState(), timeSinceFirstCompletionOfState(currentTime));
    }
  }

  private Pair<State, Duration> calculateStateAndTimeSince(State state, Duration timeSince) {
    return new Pair<>(state, timeSince);
  }

  /**
   * Reads the state again at the current clock instead of taking it from the caller. Only the
   * three active levels yield a time, and for them getStateFirstCompleted is not null.
   */
  private Maybe<DateTime> calculateTimeToRepeat(Duration timeBeforeRepeat) {
    State currentState = getState();
    if (currentState == State.BRONZE || currentState == State.SILVER || currentState == State.GOLD) {
      return Maybe.of(getStateFirstCompleted().plus(timeBeforeRepeat));
    } else {
      return Maybe.absent();
    }
  }

  ////////////////////////////////////STATE/////////////////////////////////////////////////////////////////

  public enum State {
    /**
     * Declaration order matters, because the default next and back step by ordinal.
     */
    NONE {
      // Overridden so that stepping back from the first constant stays at NONE instead of indexing
      // -1.
      @Override
      public State back() {
        return NONE;
      }

      @Override
      public Maybe<Duration> getTimeBeforeRepeat() {
        return Maybe.absent();
      }

      @Override
      public int getName() {
        return R.string.status_none;
      }

      @Override
      public int getSquirrel() {
        // NONE has no drawable, so asking for one throws instead of returning an id.
        throw new IllegalStateException("NONE does not provide this information");
      }

      @Override
      public int getMultiplier() {
        return LessonStudentStatus.NONE_MULTIPLIER;
      }
    },
    BRONZE {
      @Override
      public Maybe<Duration> getTimeBeforeRepeat() {
        return Maybe.of(LessonStudentStatus.BEFORE_REPEAT_BRONZE);
      }

      @Override
      public int getName() {
        return R.string.level_bronze;
      }

      @Override
      public int getSquirrel() {
        return R.drawable.level_bronze;
      }

      @Override
      public int getMultiplier() {
        return LessonStudentStatus.BRONZE_MULTIPLIER;
      }
    },
    SILVER {
      @Override
      public Maybe<Duration> getTimeBeforeRepeat() {
        return Maybe.of(LessonStudentStatus.BEFORE_REPEAT_SILVER);
      }

      @Override
      public int getName() {
        return R.string.level_silver;
      }

      @Override
      public int getSquirrel() {
        return R.drawable.level_silver;
      }

      @Override
      public int getMultiplier() {
        return LessonStudentStatus.SILVER_MULTIPLIER;
      }
    },
    GOLD {
      @Override
      public Maybe<Duration> getTimeBeforeRepeat() {
        return Maybe.of(LessonStudentStatus.BEFORE_REPEAT_GOLD);
      }

      @Override
      public int getName() {
        return R.string.level_gold;
      }

      @Override
      public int getSquirrel() {
        return R.drawable.level_gold;
      }

      @Override
      public int getMultiplier() {
        return LessonStudentStatus.GOLD_MULTIPLIER;
      }
    },
    DONE {
      @Override
      public State back() {
        return GOLD;
      }

      @Override
      public State next() {
        return DONE;
      }

      @Override
      public Maybe<Duration> getTimeBeforeRepeat() {
        return Maybe.absent();
      }

      @Override
      public int getName() {
        return R.string.level_epic;
      }

      @Override
      public int getSquirrel() {
        return R.drawable.level_done;
      }

      @Override
      public int getMultiplier() {
        return LessonStudentStatus.DONE_MULTIPLIER;
      }
    };

    public State next() {
      return values()[ordinal() + 1];
    }

    public State back() {
      return values()[ordinal() - 1];
    }

    public State reset() {
      return NONE;
    }

    /**
     * Present only for BRONZE, SILVER and GOLD; absent for NONE and DONE.
     */
    public abstract Maybe<Duration> getTimeBeforeRepeat();

    /**
     * Android string resource id for the level's label.
     */
    public abstract int getName();

    public abstract int getSquirrel();

    public abstract int getMultiplier();
  }
}
