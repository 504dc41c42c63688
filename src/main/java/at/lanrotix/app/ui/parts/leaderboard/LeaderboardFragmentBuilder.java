/*
 * Carries the fragment's required courseId argument. The constructor puts courseId into a Bundle,
 * build attaches that Bundle as the fragment's arguments, and injectArguments later reads it back
 * into the fragment's field. It throws IllegalStateException if the arguments or the key are
 * missing.
 */
package at.lanrotix.app.ui.parts.leaderboard;

import android.os.Bundle;

public final class LeaderboardFragmentBuilder {
  /**
   * One builder passes this same Bundle instance to every fragment it builds, so those fragments
   * share it.
   */
  private final Bundle mArguments = new Bundle();

  public LeaderboardFragmentBuilder(long courseId) {
    mArguments.putLong("courseId", courseId);
  }

  public static final void injectArguments(LeaderboardFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? "
          + "");
    }
    // The containsKey check separates "absent" from a stored 0, since getLong returns 0 for a
    // missing key.
    if (!args.containsKey("courseId")) {
      throw new IllegalStateException("required argument courseId is not set");
    }
    fragment.courseId = args.getLong("courseId");
  }

  public LeaderboardFragment build() {
    LeaderboardFragment fragment = new LeaderboardFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static LeaderboardFragment newLeaderboardFragment(long courseId) {
    return new LeaderboardFragmentBuilder(courseId).build();
  }

  /**
   * Attaches the same arguments to a caller-created subclass instance and returns it with its own
   * type.
   */
  public <F extends LeaderboardFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
