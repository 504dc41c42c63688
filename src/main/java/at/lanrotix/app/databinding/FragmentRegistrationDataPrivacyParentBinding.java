package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.lanrotix.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Typed references to the views of R.layout.fragment_registration_data_privacy_parent: the privacy
 * text, the parent's name, the agreement sentence built from it and the confirm button.
 */
public abstract class FragmentRegistrationDataPrivacyParentBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentRegistrationDataPrivacyParentAgreement;

  @NonNull
  public final MaterialButton fragmentRegistrationDataPrivacyParentConfirm;

  @NonNull
  public final TextInputEditText fragmentRegistrationDataPrivacyParentName;

  @NonNull
  public final WebView registrationDataPrivacyParentText;

  /**
   * Binding of the included view_login_title_bar layout, not a view. Its title texts are set
   * by the subclass; its divider is coloured by the form checks.
   */
  @NonNull
  public final ViewLoginTitleBarBinding titleInclude;

  protected FragmentRegistrationDataPrivacyParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fragmentRegistrationDataPrivacyParentAgreement,
      MaterialButton fragmentRegistrationDataPrivacyParentConfirm,
      TextInputEditText fragmentRegistrationDataPrivacyParentName,
      WebView registrationDataPrivacyParentText, ViewLoginTitleBarBinding titleInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRegistrationDataPrivacyParentAgreement = fragmentRegistrationDataPrivacyParentAgreement;
    this.fragmentRegistrationDataPrivacyParentConfirm = fragmentRegistrationDataPrivacyParentConfirm;
    this.fragmentRegistrationDataPrivacyParentName = fragmentRegistrationDataPrivacyParentName;
    this.registrationDataPrivacyParentText = registrationDataPrivacyParentText;
    this.titleInclude = titleInclude;
  }

  @NonNull
  public static FragmentRegistrationDataPrivacyParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up here, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationDataPrivacyParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes to the library unchanged; with false, root only supplies layout params.
    return ViewDataBinding.<FragmentRegistrationDataPrivacyParentBinding>inflateInternal(inflater, R.layout.fragment_registration_data_privacy_parent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationDataPrivacyParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationDataPrivacyParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationDataPrivacyParentBinding>inflateInternal(inflater, R.layout.fragment_registration_data_privacy_parent, null, false, component);
  }

  public static FragmentRegistrationDataPrivacyParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationDataPrivacyParentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view inflated from R.layout.fragment_registration_data_privacy_parent. The cast
    // relies on the mapper returning this binding type for that layout id.
    return (FragmentRegistrationDataPrivacyParentBinding)bind(component, view, R.layout.fragment_registration_data_privacy_parent);
  }
}
