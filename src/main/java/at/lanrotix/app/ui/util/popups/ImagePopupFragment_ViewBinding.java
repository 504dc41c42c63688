/*
 * Connects an ImagePopupFragment's imageView field to a zoomable SubsamplingScaleImageView found
 * by id inside a source view, and clears it on unbind.
 */
package at.lanrotix.app.ui.util.popups;

import android.view.View;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ImagePopupFragment_ViewBinding implements Unbinder {
  private ImagePopupFragment target;

  public ImagePopupFragment_ViewBinding(ImagePopupFragment target, View source) {
    this.target = target;

    // Fails if the id is absent or the view is not a SubsamplingScaleImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_image_popup_content, "field 'imageView'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    ImagePopupFragment target = this.target;
    // A second unbind call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
