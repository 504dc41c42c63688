/*
 * Binds the fragment_about layout: a licenses button and five text views for mail, name, property,
 * version and website, under a LinearLayout root. The two inflate methods produce the tree and
 * pass it to bind, which can also be called on a view inflated elsewhere. bind finds all six
 * children by ID. It returns an object holding them, or throws NullPointerException naming the
 * missing one.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only Button among the children; the other five are TextViews. A view of a non-Button type
   * under this ID makes bind fail with ClassCastException.
   */
  @NonNull
  public final Button fragmentAboutLicenses;

  @NonNull
  public final TextView fragmentAboutMail;

  @NonNull
  public final TextView fragmentAboutName;

  @NonNull
  public final TextView fragmentAboutProperty;

  @NonNull
  public final TextView fragmentAboutVersion;

  @NonNull
  public final TextView fragmentAboutWebsite;

  private FragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull Button fragmentAboutLicenses, @NonNull TextView fragmentAboutMail,
      @NonNull TextView fragmentAboutName, @NonNull TextView fragmentAboutProperty,
      @NonNull TextView fragmentAboutVersion, @NonNull TextView fragmentAboutWebsite) {
    this.rootView = rootView;
    this.fragmentAboutLicenses = fragmentAboutLicenses;
    this.fragmentAboutMail = fragmentAboutMail;
    this.fragmentAboutName = fragmentAboutName;
    this.fragmentAboutProperty = fragmentAboutProperty;
    this.fragmentAboutVersion = fragmentAboutVersion;
    this.fragmentAboutWebsite = fragmentAboutWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached and carries no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent takes part only in computing layout params. Attachment is left to the check
    // below, and an attachToParent of true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
      int id;
      // The IDs are checked in a fixed order: licenses, mail, name, property, version, website.
      // With version and website both absent, the message names version, since the first null ends
      // the block.
      missingId: {
          id = R.id.fragment_about_licenses;
          Button fragmentAboutLicenses = ViewBindings.findChildViewById(rootView, R.id.fragment_about_licenses);
          if (fragmentAboutLicenses == null) {
              break missingId;
          }

          id = R.id.fragment_about_mail;
          TextView fragmentAboutMail = ViewBindings.findChildViewById(rootView, R.id.fragment_about_mail);
          if (fragmentAboutMail == null) {
              break missingId;
          }

          id = R.id.fragment_about_name;
          TextView fragmentAboutName = ViewBindings.findChildViewById(rootView, R.id.fragment_about_name);
          if (fragmentAboutName == null) {
              break missingId;
          }

          id = R.id.fragment_about_property;
          TextView fragmentAboutProperty = ViewBindings.findChildViewById(rootView, R.id.fragment_about_property);
          if (fragmentAboutProperty == null) {
              break missingId;
          }

          id = R.id.fragment_about_version;
          TextView fragmentAboutVersion = ViewBindings.findChildViewById(rootView, R.id.fragment_about_version);
          if (fragmentAboutVersion == null) {
              break missingId;
          }

          id = R.id.fragment_about_website;
          TextView fragmentAboutWebsite = ViewBindings.findChildViewById(rootView, R.id.fragment_about_website);
          if (fragmentAboutWebsite == null) {
              break missingId;
          }

          // The LinearLayout cast happens only after every lookup succeeded. A root of another
          // type therefore surfaces as ClassCastException, and only when no child is missing.
          return new FragmentAboutBinding((LinearLayout) rootView, fragmentAboutLicenses,
                  fragmentAboutMail, fragmentAboutName, fragmentAboutProperty, fragmentAboutVersion,
                  fragmentAboutWebsite);
      }
    // Reached solely via a break, with id still holding the failed lookup. That ID is converted to
    // its resource name so the message names the view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
