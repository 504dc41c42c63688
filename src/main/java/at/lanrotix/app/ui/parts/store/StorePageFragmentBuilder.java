package at.lanrotix.app.ui.parts.store;

import android.os.Bundle;

/**
 * Builder for {@link StorePageFragment} class arguments.
 */
public final class StorePageFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Injects the fragment arguments back into the fields they were populated
   * from.
   *
   * @param fragment The fragment instance to inject arguments into.
   */
  public static final void injectArguments(StorePageFragment fragment) {
    // Fails at once if the fragment was created without this builder.
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // getLong returns 0 for a missing key, so absence is checked first instead of being read as id
    // 0.
    if (!args.containsKey("classCourseId")) {
      throw new IllegalStateException("required argument classCourseId is not set");
    }
    fragment.classCourseId = args.getLong("classCourseId");
  }

  /**
   * Creates an instance of the builder object.
   *
   */
  public StorePageFragmentBuilder(Long classCourseId) {
    // Unboxing to long throws NullPointerException if classCourseId is null.
    mArguments.putLong("classCourseId", classCourseId);
  }

  public <F extends at.lanrotix.app.ui.parts.store.StorePageFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  public StorePageFragment build() {
    StorePageFragment fragment = new StorePageFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Shorthand for building a fragment with only classCourseId set.
   */
  public static StorePageFragment newStorePageFragment(Long classCourseId) {
    return new StorePageFragmentBuilder(classCourseId).build();
  }
}
