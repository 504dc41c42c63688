/*
 * Packs an optional starting identifier and password into an argument Bundle and attaches it to a
 * RegularLoginFragment. injectArguments later reads them back from the fragment's arguments and
 * passes each one it finds to the matching setter on the fragment.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import android.os.Bundle;

import at.lanrotix.app.ui.parts.registration.UserIdentifier;

public final class RegularLoginFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public RegularLoginFragmentBuilder() {
  }

  public RegularLoginFragmentBuilder initialIdentifier(UserIdentifier initialIdentifier) {
    mArguments.putParcelable("initialIdentifier", initialIdentifier);
    return this;
  }

  public RegularLoginFragmentBuilder initialPassword(String initialPassword) {
    mArguments.putString("initialPassword", initialPassword);
    return this;
  }

  /**
   * A value is applied only when its key is present, so anything not set on the builder leaves the
   * fragment's default untouched. Null arguments skip both values. The password is applied before
   * the identifier.
   */
  public static final void injectArguments(RegularLoginFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args != null) {
      if (args.containsKey("initialPassword")) {
        fragment.setInitialPassword(args.getString("initialPassword"));
      }
    }
    if (args != null) {
      if (args.containsKey("initialIdentifier")) {
        fragment.setInitialIdentifier((UserIdentifier) args.getParcelable("initialIdentifier"));
      }
    }
  }

  public RegularLoginFragment build() {
    RegularLoginFragment fragment = new RegularLoginFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends RegularLoginFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
