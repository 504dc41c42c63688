/*
 * Binds ContainerActivity's container field to the fragment_container view. The view is looked up
 * in the window's decor view unless a source view is given. unbind clears the field and the target
 * reference.
 */
package at.lanrotix.app.ui.parts;

import android.view.View;
import android.widget.FrameLayout;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContainerActivity_ViewBinding implements Unbinder {
  private ContainerActivity target;

  public ContainerActivity_ViewBinding(ContainerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContainerActivity_ViewBinding(ContainerActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a FrameLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ContainerActivity target = this.target;
    // A second unbind lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
