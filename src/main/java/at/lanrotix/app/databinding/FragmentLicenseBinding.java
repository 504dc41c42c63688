/*
 * Binds the license screen layout, whose root is a ScrollView holding one required TextView.
 * inflate creates the layout and passes its root to bind. bind looks up the text view and either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * missing id.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class FragmentLicenseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView fragmentLicenseText;

  private FragmentLicenseBinding(@NonNull ScrollView rootView,
      @NonNull TextView fragmentLicenseText) {
    this.rootView = rootView;
    this.fragmentLicenseText = fragmentLicenseText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. parent only supplies
    // layout params here, and addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_license_text;
      TextView fragmentLicenseText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLicenseText == null) {
        break missingId;
      }

      // This cast throws a ClassCastException when the root is not a ScrollView, even though the
      // text view was found.
      return new FragmentLicenseBinding((ScrollView) rootView, fragmentLicenseText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
