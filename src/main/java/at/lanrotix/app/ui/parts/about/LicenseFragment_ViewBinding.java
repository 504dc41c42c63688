/*
 * Binds LicenseFragment's licenseView to the fragment_license_text view and throws if that view is
 * missing or not a TextView. unbind clears the field and the target, and throws if called a second
 * time.
 */
package at.lanrotix.app.ui.parts.about;

import android.view.View;
import android.widget.TextView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LicenseFragment_ViewBinding implements Unbinder {
  private LicenseFragment target;

  public LicenseFragment_ViewBinding(LicenseFragment target, View source) {
    this.target = target;

    target.licenseView = Utils.findRequiredViewAsType(source, R.id.fragment_license_text, "field 'licenseView'", TextView.class);
  }

  @Override
  public void unbind() {
    LicenseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.licenseView = null;
  }
}
