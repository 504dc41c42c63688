package at.lanrotix.app.ui.parts.store;

import android.os.Bundle;

/**
 * Builder for {@link StoreFragment} class arguments.
 */
public final class StoreFragmentBuilder {
  /**
   * The same Bundle object is handed to every fragment built from this builder. No arguments are
   * ever put into it.
   */
  private final Bundle mArguments = new Bundle();

  /**
   * Injects the fragment arguments back into the fields they were populated
   * from.
   *
   * @param fragment The fragment instance to inject arguments into.
   */
  public static final void injectArguments(StoreFragment fragment) {
  }

  /**
   * Creates an instance of the builder object.
   *
   */
  public StoreFragmentBuilder() {
  }

  /**
   * Lets a caller pass a StoreFragment subclass, which gets the same arguments.
   */
  public <F extends at.lanrotix.app.ui.parts.store.StoreFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  public StoreFragment build() {
    StoreFragment fragment = new StoreFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
