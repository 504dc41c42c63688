/*
 * Connects an ImagePopupFragment2's parent and imageView fields to views found by id inside a
 * source view, and clears both fields on unbind.
 */
package at.lanrotix.app.ui.util.popups;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ImagePopupFragment2_ViewBinding implements Unbinder {
  private ImagePopupFragment2 target;

  public ImagePopupFragment2_ViewBinding(ImagePopupFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type; the
    // quoted field name goes into the error message.
    target.parent = Utils.findRequiredViewAsType(source, R.id.fragment_popup_image_parent, "field 'parent'", ViewGroup.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_popup_image_content, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagePopupFragment2 target = this.target;
    // Clearing target first means a second unbind call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.imageView = null;
  }
}
