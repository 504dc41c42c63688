/*
 * Holds typed references to the views of the nickname completion layout, with static factories
 * that inflate fragment_registration_nickname_completed or attach to a view already inflated from
 * it. Each inflate overload resolves to inflateInternal with that layout id. Each bind overload
 * resolves to the base bind, which selects the concrete binding from the id. The constructor only
 * stores the views it is given. The title bar and the brand view are kept as child bindings rather
 * than plain views.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class FragmentRegistrationNicknameCompletedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonInfo;

  @NonNull
  public final TextInputLayout codeField;

  @NonNull
  public final MaterialButton copyButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextInputEditText nicknameInput;

  @NonNull
  public final TextView nicknameInputTitle;

  @NonNull
  public final ConstraintLayout nicknameInputTitleContainer;

  /**
   * Brand view, bound by the subclass from the raw view in its slot 2.
   */
  @NonNull
  public final BrandLogoWithTextBinding registrationBrandView;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ConstraintLayout scrollviewContent;

  /**
   * Child binding of the included title bar; the subclass sets its title and subtitle texts.
   */
  @NonNull
  public final ViewLoginTitleBarBinding titleInclude;

  /**
   * Views arrive in alphabetical field order, matching the slots the subclass reads. Two
   * MaterialButton parameters sit side by side, so swapping them would compile but mix up copy and
   * done. _localFieldCount goes to the base class for its observed-field table.
   */
  protected FragmentRegistrationNicknameCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonInfo, TextInputLayout codeField,
      MaterialButton copyButton, MaterialButton doneButton, TextInputEditText nicknameInput,
      TextView nicknameInputTitle, ConstraintLayout nicknameInputTitleContainer,
      BrandLogoWithTextBinding registrationBrandView, ScrollView scrollview,
      ConstraintLayout scrollviewContent, ViewLoginTitleBarBinding titleInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonInfo = buttonInfo;
    this.codeField = codeField;
    this.copyButton = copyButton;
    this.doneButton = doneButton;
    this.nicknameInput = nicknameInput;
    this.nicknameInputTitle = nicknameInputTitle;
    this.nicknameInputTitleContainer = nicknameInputTitleContainer;
    this.registrationBrandView = registrationBrandView;
    this.scrollview = scrollview;
    this.scrollviewContent = scrollviewContent;
    this.titleInclude = titleInclude;
  }

  @NonNull
  public static FragmentRegistrationNicknameCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationNicknameCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When root is given, it provides layout parameters; the view is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.<FragmentRegistrationNicknameCompletedBinding>inflateInternal(inflater, R.layout.fragment_registration_nickname_completed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationNicknameCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationNicknameCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentRegistrationNicknameCompletedBinding>inflateInternal(inflater, R.layout.fragment_registration_nickname_completed, null, false, component);
  }

  public static FragmentRegistrationNicknameCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationNicknameCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for the layout id, so view must be this layout's root for
    // the cast to hold.
    return (FragmentRegistrationNicknameCompletedBinding)bind(component, view, R.layout.fragment_registration_nickname_completed);
  }
}
