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
 * Typed references to the views of R.layout.fragment_regular_login, the e-mail or phone and
 * password login form. fragmentRegularLoginPassword is the edit text inside
 * fragmentRegularLoginPasswordLayout.
 */
public abstract class FragmentRegularLoginBinding extends ViewDataBinding {
  @NonNull
  public final UserIdentifierInput fragmentRegularLoginIdentifier;

  @NonNull
  public final MaterialButton fragmentRegularLoginLogin;

  @NonNull
  public final TextInputEditText fragmentRegularLoginPassword;

  @NonNull
  public final TextInputLayout fragmentRegularLoginPasswordLayout;

  @NonNull
  public final TextView fragmentRegularLoginResetPassword;

  /**
   * Binding of the included view_login_title_bar layout, not a view. Its title texts are set
   * by the subclass; its divider is coloured by the form checks.
   */
  @NonNull
  public final ViewLoginTitleBarBinding titleInclude;

  protected FragmentRegularLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserIdentifierInput fragmentRegularLoginIdentifier, MaterialButton fragmentRegularLoginLogin,
      TextInputEditText fragmentRegularLoginPassword,
      TextInputLayout fragmentRegularLoginPasswordLayout,
      TextView fragmentRegularLoginResetPassword, ViewLoginTitleBarBinding titleInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRegularLoginIdentifier = fragmentRegularLoginIdentifier;
    this.fragmentRegularLoginLogin = fragmentRegularLoginLogin;
    this.fragmentRegularLoginPassword = fragmentRegularLoginPassword;
    this.fragmentRegularLoginPasswordLayout = fragmentRegularLoginPasswordLayout;
    this.fragmentRegularLoginResetPassword = fragmentRegularLoginResetPassword;
    this.titleInclude = titleInclude;
  }

  @NonNull
  public static FragmentRegularLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up here, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegularLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes to the library unchanged; with false, root only supplies layout params.
    return ViewDataBinding.<FragmentRegularLoginBinding>inflateInternal(inflater, R.layout.fragment_regular_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegularLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegularLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegularLoginBinding>inflateInternal(inflater, R.layout.fragment_regular_login, null, false, component);
  }

  public static FragmentRegularLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegularLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view inflated from R.layout.fragment_regular_login. The cast
    // relies on the mapper returning this binding type for that layout id.
    return (FragmentRegularLoginBinding)bind(component, view, R.layout.fragment_regular_login);
  }
}
