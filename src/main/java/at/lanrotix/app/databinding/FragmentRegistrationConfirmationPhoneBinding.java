/*
 * Declares the data-binding type for fragment_registration_confirmation_phone. It exposes a
 * divider, an okay MaterialButton, two TextViews and the bindings of two included layouts. The
 * class is abstract, and its static inflate and bind methods return whatever ViewDataBinding
 * produces for this layout id, cast to this type. Each overload without a component argument
 * forwards to a deprecated overload, passing DataBindingUtil.getDefaultComponent(). Unlike the
 * plain view bindings, missing-view checks and attaching are left to ViewDataBinding.
 */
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
import com.google.android.material.divider.MaterialDivider;

public abstract class FragmentRegistrationConfirmationPhoneBinding extends ViewDataBinding {
  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final MaterialButton fragmentRegistrationConfirmationPhoneOkay;

  @NonNull
  public final TextView fragmentRegistrationConfirmationPhoneSendLink;

  @NonNull
  public final TextView fragmentRegistrationConfirmationText;

  /**
   * This field holds the binding of an included layout rather than a View, so its inner views are
   * reached through it, not by id on this root.
   */
  @NonNull
  public final BrandLogoWithTextNoSubtitleBinding registrationBrandView;

  @NonNull
  public final ViewLoginTitleBarBinding titleInclude;

  /**
   * The binding component, root and local field count go straight to ViewDataBinding; the view
   * fields are then stored as given, with no null checks here.
   */
  protected FragmentRegistrationConfirmationPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialDivider bottomDivider,
      MaterialButton fragmentRegistrationConfirmationPhoneOkay,
      TextView fragmentRegistrationConfirmationPhoneSendLink,
      TextView fragmentRegistrationConfirmationText,
      BrandLogoWithTextNoSubtitleBinding registrationBrandView,
      ViewLoginTitleBarBinding titleInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.fragmentRegistrationConfirmationPhoneOkay = fragmentRegistrationConfirmationPhoneOkay;
    this.fragmentRegistrationConfirmationPhoneSendLink = fragmentRegistrationConfirmationPhoneSendLink;
    this.fragmentRegistrationConfirmationText = fragmentRegistrationConfirmationText;
    this.registrationBrandView = registrationBrandView;
    this.titleInclude = titleInclude;
  }

  @NonNull
  public static FragmentRegistrationConfirmationPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed on to inflateInternal rather than handled with addView as in the
    // view bindings.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationConfirmationPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The layout id fixes which layout is inflated; the result is typed through the explicit
    // generic argument.
    return ViewDataBinding.<FragmentRegistrationConfirmationPhoneBinding>inflateInternal(inflater, R.layout.fragment_registration_confirmation_phone, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static FragmentRegistrationConfirmationPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; only the default component is supplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationConfirmationPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes null and false, so the root is neither attached nor given a parent's layout params.
    return ViewDataBinding.<FragmentRegistrationConfirmationPhoneBinding>inflateInternal(inflater, R.layout.fragment_registration_confirmation_phone, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentRegistrationConfirmationPhoneBinding bind(@NonNull View view) {
    // Binds an existing tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationConfirmationPhoneBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The three-argument call with the component first resolves to ViewDataBinding's own static
    // bind, not to this class's overloads, and its result is cast to this type.
    return (FragmentRegistrationConfirmationPhoneBinding)bind(bindingComponent, view, R.layout.fragment_registration_confirmation_phone);
  }
}
