/*
 * Creates ProfileFragment instances with an empty argument Bundle; no arguments are defined, so
 * injectArguments has nothing to read.
 */
package at.lanrotix.app.ui.parts.profile;

import android.os.Bundle;

public final class ProfileFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ProfileFragment build() {
    ProfileFragment fragment = new ProfileFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Both build methods attach this builder's single Bundle, so fragments built from one builder
   * share it.
   */
  public <F extends ProfileFragment> F build(F f) {
    f.setArguments(mArguments);
    return f;
  }

  public static final void injectArguments(ProfileFragment fragment) {
  }
}
