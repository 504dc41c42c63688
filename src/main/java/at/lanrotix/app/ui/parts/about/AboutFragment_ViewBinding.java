/*
 * Connects AboutFragment's three text fields to their views and sends clicks on the licenses view
 * to onLicenseClick. unbind undoes this: it clears the fields and the click listener, and it
 * throws if called a second time.
 */
package at.lanrotix.app.ui.parts.about;

import android.view.View;
import android.widget.TextView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Kept so that unbind can remove the click listener, which holds a reference to the fragment.
   */
  private View licensesView;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    target.nameText = Utils.findRequiredViewAsType(source, R.id.fragment_about_name, "field 'nameText'", TextView.class);
    target.websiteText = Utils.findRequiredViewAsType(source, R.id.fragment_about_website, "field 'websiteText'", TextView.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.fragment_about_version, "field 'versionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_about_licenses, "method 'onLicenseClick'");
    licensesView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open the
    // license screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLicenseClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.websiteText = null;
    target.versionText = null;

    licensesView.setOnClickListener(null);
    licensesView = null;
  }
}
