/*
 * Creates FollowUsFragment instances with an argument Bundle that nothing ever fills, which is why
 * injectArguments reads nothing.
 */
package at.lanrotix.app.ui.parts.followus;

import android.os.Bundle;

public final class FollowUsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public FollowUsFragment build() {
    FollowUsFragment fragment = new FollowUsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(FollowUsFragment fragment) {
  }

  /**
   * For a caller-made instance, possibly a subclass; it gets this builder's same mArguments
   * object.
   */
  public <F extends FollowUsFragment> F build(F f) {
    f.setArguments(mArguments);
    return f;
  }
}
