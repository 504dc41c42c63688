/*
 * Packs a congrats state, a leveled-up flag and a lesson id into a fragment's argument bundle, and
 * later unpacks them onto the fragment. The constructor, or newCongratsFragment, fills the bundle
 * under fixed string keys, and build attaches it. injectArguments reads the same keys back and
 * copies the values into the fragment's fields.
 */
package at.lanrotix.app.ui.parts.congratulations;

import android.os.Bundle;

public final class CongratsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CongratsFragmentBuilder(CongratsFragment.CongratsState congratsState,
      boolean justLeveledUp, long lessonId) {
    mArguments.putSerializable("congratsState", congratsState);
    mArguments.putBoolean("justLeveledUp", justLeveledUp);
    mArguments.putLong("lessonId", lessonId);
  }

  /**
   * Throws IllegalStateException if there is no bundle or any key is missing. Keys are checked in
   * the order justLeveledUp, congratsState, lessonId. For example, a bundle lacking only lessonId
   * has already set justLeveledUp and congratsState on the fragment when it throws.
   */
  public static final void injectArguments(CongratsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("justLeveledUp")) {
      throw new IllegalStateException("required argument justLeveledUp is not set");
    }
    fragment.setJustLeveledUp(args.getBoolean("justLeveledUp"));
    if (!args.containsKey("congratsState")) {
      throw new IllegalStateException("required argument congratsState is not set");
    }
    fragment.congratsState = (CongratsFragment.CongratsState) args.getSerializable("congratsState");
    if (!args.containsKey("lessonId")) {
      throw new IllegalStateException("required argument lessonId is not set");
    }
    fragment.setLessonId(args.getLong("lessonId"));
  }

  public static CongratsFragment newCongratsFragment(
      CongratsFragment.CongratsState congratsState, boolean justLeveledUp, long lessonId) {
    return new CongratsFragmentBuilder(congratsState,justLeveledUp,lessonId).build();
  }

  public CongratsFragment build() {
    CongratsFragment fragment = new CongratsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends CongratsFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
