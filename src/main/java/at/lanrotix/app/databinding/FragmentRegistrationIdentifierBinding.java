package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.registration.UserIdentifierInput;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to the views of R.layout.fragment_registration_identifier, the e-mail or phone
 * registration form. fragmentRegistrationIdentifierPassword is the edit text inside
 * fragmentRegistrationIdentifierPasswordLayout; the repeat field is reached through its layout.
 */
public abstract class FragmentRegistrationIdentifierBinding extends ViewDataBinding {
  @NonNull
  public final UserIdentifierInput fragmentRegistrationIdentifierIdentifier;

  @NonNull
  public final TextInputEditText fragmentRegistrationIdentifierPassword;

  @NonNull
  public final TextInputLayout fragmentRegistrationIdentifierPasswordLayout;

  @NonNull
  public final TextInputLayout fragmentRegistrationIdentifierPasswordRepeatLayout;

  @NonNull
  public final TextView fragmentRegistrationIdentifierSendEmail;

  @NonNull
  public final MaterialButton fragmentRegistrationIdentifierSubmit;

  /**
   * Binding of the included view_login_title_bar layout, not a view. Its title texts are set
   * by the subclass; its divider is coloured by the form checks.
   */
  @NonNull
  public final ViewLoginTitleBarBinding titleInclude;

  @NonNull
  public final TextView tosDescription;

  protected FragmentRegistrationIdentifierBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UserIdentifierInput fragmentRegistrationIdentifierIdentifier,
      TextInputEditText fragmentRegistrationIdentifierPassword,
      TextInputLayout fragmentRegistrationIdentifierPasswordLayout,
      TextInputLayout fragmentRegistrationIdentifierPasswordRepeatLayout,
      TextView fragmentRegistrationIdentifierSendEmail,
      MaterialButton fragmentRegistrationIdentifierSubmit, ViewLoginTitleBarBinding titleInclude,
      TextView tosDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRegistrationIdentifierIdentifier = fragmentRegistrationIdentifierIdentifier;
    this.fragmentRegistrationIdentifierPassword = fragmentRegistrationIdentifierPassword;
    this.fragmentRegistrationIdentifierPasswordLayout = fragmentRegistrationIdentifierPasswordLayout;
    this.fragmentRegistrationIdentifierPasswordRepeatLayout = fragmentRegistrationIdentifierPasswordRepeatLayout;
    this.fragmentRegistrationIdentifierSendEmail = fragmentRegistrationIdentifierSendEmail;
    this.fragmentRegistrationIdentifierSubmit = fragmentRegistrationIdentifierSubmit;
    this.titleInclude = titleInclude;
    this.tosDescription = tosDescription;
  }

  @NonNull
  public static FragmentRegistrationIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up here, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes to the library unchanged; with false, root only supplies layout params.
    return ViewDataBinding.<FragmentRegistrationIdentifierBinding>inflateInternal(inflater, R.layout.fragment_registration_identifier, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationIdentifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationIdentifierBinding>inflateInternal(inflater, R.layout.fragment_registration_identifier, null, false, component);
  }

  public static FragmentRegistrationIdentifierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationIdentifierBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view inflated from R.layout.fragment_registration_identifier. The cast
    // relies on the mapper returning this binding type for that layout id.
    return (FragmentRegistrationIdentifierBinding)bind(component, view, R.layout.fragment_registration_identifier);
  }
}
