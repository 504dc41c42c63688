/*
 * Creates HelpFragment instances with an argument Bundle that stays empty, since HelpFragment
 * takes no arguments.
 */
package at.lanrotix.app.ui.parts.help;

import android.os.Bundle;

public final class HelpFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public HelpFragment build() {
    HelpFragment fragment = new HelpFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(HelpFragment fragment) {
  }

  public <F extends HelpFragment> F build(F f) {
    f.setArguments(mArguments);
    return f;
  }
}
