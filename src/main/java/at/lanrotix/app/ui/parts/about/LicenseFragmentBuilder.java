/*
 * Creates LicenseFragment instances with an empty argument bundle. No arguments are defined, so
 * injectArguments does nothing and both build methods only attach the bundle.
 */
package at.lanrotix.app.ui.parts.about;

import android.os.Bundle;

public final class LicenseFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public static final void injectArguments(LicenseFragment fragment) {
  }

  public LicenseFragment build() {
    LicenseFragment fragment = new LicenseFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends LicenseFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
