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

import com.google.android.material.button.MaterialButton;

/**
 * Typed references to the views of R.layout.fragment_registration_confirmation_started_mail.
 * Instances come only from inflate or bind, and the concrete subclass fills every field.
 */
public abstract class FragmentRegistrationConfirmationStartedMailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton fragmentRegistrationConfirmationMailOkay;

  @NonNull
  public final TextView fragmentRegistrationConfirmationMailSendLink;

  /**
   * Binding of the included view_login_title_bar layout, not a view. Its title texts are set
   * by the subclass; its divider is coloured by the form checks.
   */
  @NonNull
  public final ViewLoginTitleBarBinding titleInclude;

  protected FragmentRegistrationConfirmationStartedMailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton fragmentRegistrationConfirmationMailOkay,
      TextView fragmentRegistrationConfirmationMailSendLink,
      ViewLoginTitleBarBinding titleInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRegistrationConfirmationMailOkay = fragmentRegistrationConfirmationMailOkay;
    this.fragmentRegistrationConfirmationMailSendLink = fragmentRegistrationConfirmationMailSendLink;
    this.titleInclude = titleInclude;
  }

  @NonNull
  public static FragmentRegistrationConfirmationStartedMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up here, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationConfirmationStartedMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes to the library unchanged; with false, root only supplies layout params.
    return ViewDataBinding.<FragmentRegistrationConfirmationStartedMailBinding>inflateInternal(inflater, R.layout.fragment_registration_confirmation_started_mail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationConfirmationStartedMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationConfirmationStartedMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationConfirmationStartedMailBinding>inflateInternal(inflater, R.layout.fragment_registration_confirmation_started_mail, null, false, component);
  }

  public static FragmentRegistrationConfirmationStartedMailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationConfirmationStartedMailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view inflated from R.layout.fragment_registration_confirmation_started_mail. The cast
    // relies on the mapper returning this binding type for that layout id.
    return (FragmentRegistrationConfirmationStartedMailBinding)bind(component, view, R.layout.fragment_registration_confirmation_started_mail);
  }
}
