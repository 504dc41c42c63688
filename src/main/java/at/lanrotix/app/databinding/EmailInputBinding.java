/*
 * Binds the email input layout: a FrameLayout root holding a TextInputLayout and its
 * TextInputEditText, both exposed as fields. inflate builds the views and passes the root to bind.
 * bind confirms that both IDs exist before constructing, so callers can read text or set errors
 * without null checks.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EmailInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText emailInputText;

  @NonNull
  public final TextInputLayout emailInputTextInputLayout;

  private EmailInputBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText emailInputText,
      @NonNull TextInputLayout emailInputTextInputLayout) {
    this.rootView = rootView;
    this.emailInputText = emailInputText;
    this.emailInputTextInputLayout = emailInputTextInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the FrameLayout root and not the parent,
    // which keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.email_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailInputBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The edit text is checked before its surrounding layout, so if both IDs are missing the
    // message names email_input_text.
    missingId: {
      id = R.id.email_input_text;
      TextInputEditText emailInputText = ViewBindings.findChildViewById(rootView, id);
      if (emailInputText == null) {
        break missingId;
      }

      id = R.id.email_input_text_input_layout;
      TextInputLayout emailInputTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputTextInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new EmailInputBinding((FrameLayout) rootView, emailInputText,
          emailInputTextInputLayout);
    }
    // Reached only after a break, with id left at the failing ID; for example, a missing layout
    // wrapper gives a message ending in id/email_input_text_input_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
