/*
 * Creates an ImagePopupFragment, or prepares a given subclass instance, by attaching this
 * builder's single Bundle as the fragment's arguments.
 */
package at.lanrotix.app.ui.util.popups;

import android.os.Bundle;

public final class ImagePopupFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ImagePopupFragment build() {
    ImagePopupFragment fragment = new ImagePopupFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends ImagePopupFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(ImagePopupFragment fragment) {
  }
}
