/*
 * Declares the data-binding type for the login authentication-code layout. It is an abstract
 * ViewDataBinding whose public final fields expose that layout's views and two nested bindings.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_login_authentication_code. The overloads that are not deprecated pass
 * DataBindingUtil.getDefaultComponent() as the component, which is null unless a default component
 * has been set through DataBindingUtil.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.lanrotix.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentLoginAuthenticationCodeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton fragmentLoginAuthenticationCodeLogin;

  @NonNull
  public final TextView fragmentLoginCodeDescription;

  @NonNull
  public final TextInputLayout fragmentLoginCodeInput;

  @NonNull
  public final TextInputEditText nicknameInput;

  /**
   * Typed as a binding object, not a view; the views under this part are reached through this
   * object's own fields. titleInclude works the same way.
   */
  @NonNull
  public final BrandLogoWithTextBinding registrationBrandView;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ConstraintLayout scrollviewContent;

  @NonNull
  public final ViewLoginTitleBarBinding titleInclude;

  /**
   * Protected, so the static inflate and bind methods are the way to obtain an instance.
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged, before the view
   * fields are assigned.
   */
  protected FragmentLoginAuthenticationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton fragmentLoginAuthenticationCodeLogin,
      TextView fragmentLoginCodeDescription, TextInputLayout fragmentLoginCodeInput,
      TextInputEditText nicknameInput, BrandLogoWithTextBinding registrationBrandView,
      ScrollView scrollview, ConstraintLayout scrollviewContent,
      ViewLoginTitleBarBinding titleInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLoginAuthenticationCodeLogin = fragmentLoginAuthenticationCodeLogin;
    this.fragmentLoginCodeDescription = fragmentLoginCodeDescription;
    this.fragmentLoginCodeInput = fragmentLoginCodeInput;
    this.nicknameInput = nicknameInput;
    this.registrationBrandView = registrationBrandView;
    this.scrollview = scrollview;
    this.scrollviewContent = scrollviewContent;
    this.titleInclude = titleInclude;
  }

  /**
   * attachToRoot is passed through unchanged, so inflateInternal decides whether the inflated view
   * is added to root. root may be null only when attachToRoot is false.
   */
  @NonNull
  public static FragmentLoginAuthenticationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginAuthenticationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginAuthenticationCodeBinding>inflateInternal(inflater, R.layout.fragment_login_authentication_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginAuthenticationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component; that overload inflates with
    // no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginAuthenticationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean no layout params are taken from a container and the view is
    // not attached anywhere.
    return ViewDataBinding.<FragmentLoginAuthenticationCodeBinding>inflateInternal(inflater, R.layout.fragment_login_authentication_code, null, false, component);
  }

  @NonNull
  public static FragmentLoginAuthenticationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginAuthenticationCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, and this cast assumes that view was
    // inflated from this layout id.
    return (FragmentLoginAuthenticationCodeBinding)bind(component, view, R.layout.fragment_login_authentication_code);
  }
}
