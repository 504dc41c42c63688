/*
 * Creates AboutFragment instances with an empty argument bundle. No arguments are defined, so
 * injectArguments does nothing and both build methods only attach the bundle.
 */
package at.lanrotix.app.ui.parts.about;

import android.os.Bundle;

public final class AboutFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public static final void injectArguments(AboutFragment fragment) {
  }

  public AboutFragment build() {
    AboutFragment fragment = new AboutFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends AboutFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
