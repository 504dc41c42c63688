package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.google.android.material.button.MaterialButton;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class ActivityRegistrationConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentRegistrationConfirmationHeader;

  /**
   * Typed with the circular progress bar library's view, so the layout must use that class under
   * this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressBar fragmentRegistrationConfirmationLoading;

  /**
   * A Material button. The fields only hold the views; no click handling is set up here.
   */
  @NonNull
  public final MaterialButton fragmentRegistrationConfirmationOpenInBrowser;

  @NonNull
  public final TextView fragmentRegistrationConfirmationText;

  /**
   * Private, so instances come only from bind, once all four children are known to be non-null.
   */
  private ActivityRegistrationConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentRegistrationConfirmationHeader,
      @NonNull CircularProgressBar fragmentRegistrationConfirmationLoading,
      @NonNull MaterialButton fragmentRegistrationConfirmationOpenInBrowser,
      @NonNull TextView fragmentRegistrationConfirmationText) {
    this.rootView = rootView;
    this.fragmentRegistrationConfirmationHeader = fragmentRegistrationConfirmationHeader;
    this.fragmentRegistrationConfirmationLoading = fragmentRegistrationConfirmationLoading;
    this.fragmentRegistrationConfirmationOpenInBrowser = fragmentRegistrationConfirmationOpenInBrowser;
    this.fragmentRegistrationConfirmationText = fragmentRegistrationConfirmationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below, so root stays
    // the layout's own root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_registration_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationConfirmationBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The id is stored before each search, so a break leaves the id of the missing child. If the
    // loading indicator is absent, the header has been found and the button and text are never
    // searched.
    missingId: {
      id = R.id.fragment_registration_confirmation_header;
      TextView fragmentRegistrationConfirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistrationConfirmationHeader == null) {
        break missingId;
      }

      id = R.id.fragment_registration_confirmation_loading;
      CircularProgressBar fragmentRegistrationConfirmationLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistrationConfirmationLoading == null) {
        break missingId;
      }

      id = R.id.fragment_registration_confirmation_open_in_browser;
      MaterialButton fragmentRegistrationConfirmationOpenInBrowser = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistrationConfirmationOpenInBrowser == null) {
        break missingId;
      }

      id = R.id.fragment_registration_confirmation_text;
      TextView fragmentRegistrationConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistrationConfirmationText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityRegistrationConfirmationBinding((RelativeLayout) rootView,
          fragmentRegistrationConfirmationHeader, fragmentRegistrationConfirmationLoading,
          fragmentRegistrationConfirmationOpenInBrowser, fragmentRegistrationConfirmationText);
    }
    // Converts the saved int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
