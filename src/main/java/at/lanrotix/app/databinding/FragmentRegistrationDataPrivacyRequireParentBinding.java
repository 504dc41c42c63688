package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.lanrotix.app.R;

import com.google.android.material.button.MaterialButton;

/**
 * Typed references to the views of R.layout.fragment_registration_data_privacy_require_parent,
 * the page that asks for a parent before a young user can go on.
 */
public abstract class FragmentRegistrationDataPrivacyRequireParentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton fragmentRegistrationDataPrivacyRequireParentConfirm;

  /**
   * Binding of the included view_login_title_bar layout, not a view. Its title texts are set
   * by the subclass; its divider is coloured by the form checks.
   */
  @NonNull
  public final ViewLoginTitleBarBinding titleInclude;

  protected FragmentRegistrationDataPrivacyRequireParentBinding(Object _bindingComponent,
      View _root, int _localFieldCount,
      MaterialButton fragmentRegistrationDataPrivacyRequireParentConfirm,
      ViewLoginTitleBarBinding titleInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRegistrationDataPrivacyRequireParentConfirm = fragmentRegistrationDataPrivacyRequireParentConfirm;
    this.titleInclude = titleInclude;
  }

  @NonNull
  public static FragmentRegistrationDataPrivacyRequireParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up here, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationDataPrivacyRequireParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes to the library unchanged; with false, root only supplies layout params.
    return ViewDataBinding.<FragmentRegistrationDataPrivacyRequireParentBinding>inflateInternal(inflater, R.layout.fragment_registration_data_privacy_require_parent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationDataPrivacyRequireParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationDataPrivacyRequireParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationDataPrivacyRequireParentBinding>inflateInternal(inflater, R.layout.fragment_registration_data_privacy_require_parent, null, false, component);
  }

  public static FragmentRegistrationDataPrivacyRequireParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationDataPrivacyRequireParentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view inflated from R.layout.fragment_registration_data_privacy_require_parent. The cast
    // relies on the mapper returning this binding type for that layout id.
    return (FragmentRegistrationDataPrivacyRequireParentBinding)bind(component, view, R.layout.fragment_registration_data_privacy_require_parent);
  }
}
