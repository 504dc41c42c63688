/*
 * Declares typed view fields and two bindable string variables for the view_login_title_bar
 * layout, on top of the data binding runtime in ViewDataBinding. The class is abstract: the
 * setters for the two variables are left to a subclass, while the getters here only return the
 * stored fields, which stay null until set. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout ID. These calls use
 * DataBindingUtil's default component unless the caller passes one in.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.lanrotix.app.R;

import com.google.android.material.divider.MaterialDivider;

public abstract class ViewLoginTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final MaterialDivider titleDivider;

  @Bindable
  protected String mSubtitleRes;

  @Bindable
  protected String mTitleRes;

  /**
   * The first three arguments go unchanged to ViewDataBinding; the view references are stored as
   * given and cannot be reassigned because the fields are final.
   */
  protected ViewLoginTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView subtitle, TextView title, ConstraintLayout titleContainer,
      MaterialDivider titleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.subtitle = subtitle;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleDivider = titleDivider;
  }

  public abstract void setSubtitleRes(@Nullable String subtitleRes);

  @Nullable
  public String getSubtitleRes() {
    return mSubtitleRes;
  }

  public abstract void setTitleRes(@Nullable String titleRes);

  @Nullable
  public String getTitleRes() {
    return mTitleRes;
  }

  @NonNull
  public static ViewLoginTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoginTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewLoginTitleBarBinding>inflateInternal(inflater, R.layout.view_login_title_bar, parent, attachToParent, component);
  }

  @NonNull
  public static ViewLoginTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoginTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLoginTitleBarBinding>inflateInternal(inflater, R.layout.view_login_title_bar, null, false, component);
  }

  @NonNull
  public static ViewLoginTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoginTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for view_login_title_bar is this class or a
    // subclass of it; the component argument is passed through unchanged.
    return (ViewLoginTitleBarBinding)bind(component, view, R.layout.view_login_title_bar);
  }
}
