/*
 * Creates SettingsFragment instances with an empty argument Bundle attached. The fragment takes no
 * arguments, so injectArguments does nothing.
 */
package at.lanrotix.app.ui.parts.settings;

import android.os.Bundle;

public final class SettingsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SettingsFragment build() {
    SettingsFragment fragment = new SettingsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends SettingsFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(SettingsFragment fragment) {
  }
}
