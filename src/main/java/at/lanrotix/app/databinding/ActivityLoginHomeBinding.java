/*
 * Builds a typed view holder for R.layout.activity_login_home. inflate turns the layout into views
 * and hands the root to bind, which looks up the two buttons and the padding view by id and stores
 * them with the root in a new instance. bind throws NullPointerException naming the first id it
 * cannot find, so a layout change that drops or renames one of these ids fails at the first bind
 * rather than later, when a field is used.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the root of R.layout.activity_login_home, its two buttons and the status bar padder.
 */
public final class ActivityLoginHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton loginHomeLoginButton;

  @NonNull
  public final MaterialButton loginHomeRegistrationButton;

  @NonNull
  public final View statusbarPadding;

  /**
   * Private, so every instance comes through bind and therefore has all four views set.
   */
  private ActivityLoginHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton loginHomeLoginButton,
      @NonNull MaterialButton loginHomeRegistrationButton, @NonNull View statusbarPadding) {
    this.rootView = rootView;
    this.loginHomeLoginButton = loginHomeLoginButton;
    this.loginHomeRegistrationButton = loginHomeRegistrationButton;
    this.statusbarPadding = statusbarPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginHomeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.login_home_login_button;
      // findChildViewById searches below rootView, and the lookups run in field order, so with
      // several ids missing the error names only the first, login_home_login_button before the
      // others.
      MaterialButton loginHomeLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginHomeLoginButton == null) {
        break missingId;
      }

      id = R.id.login_home_registration_button;
      MaterialButton loginHomeRegistrationButton = ViewBindings.findChildViewById(rootView, id);
      if (loginHomeRegistrationButton == null) {
        break missingId;
      }

      id = R.id.statusbar_padding;
      View statusbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (statusbarPadding == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLoginHomeBinding((ConstraintLayout) rootView, loginHomeLoginButton,
          loginHomeRegistrationButton, statusbarPadding);
    }
    // getResourceName turns the int id into its resource name for the message, so a missing
    // statusbar_padding is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
