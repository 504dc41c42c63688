/*
 * Holds typed references to the views of the nickname registration layout, with static factories
 * that either inflate that layout or attach to a view already inflated from it. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_registration_nickname. Every bind
 * overload ends in the base bind with the same layout id, which picks the concrete binding from
 * that id. The constructor stores each view once in a final field, so a binding stays tied to one
 * inflated hierarchy for its whole life.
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

public abstract class FragmentRegistrationNicknameBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText ageInput;

  @NonNull
  public final TextInputLayout ageInputLayout;

  @NonNull
  public final ImageView buttonInfo;

  @NonNull
  public final TextView nicknameAgeTitle;

  @NonNull
  public final TextInputEditText nicknameInput;

  @NonNull
  public final TextInputLayout nicknameInputLayout;

  @NonNull
  public final TextView nicknameInputTitle;

  @NonNull
  public final ConstraintLayout nicknameInputTitleContainer;

  /**
   * Nested binding for the brand logo; the subclass builds it by binding the raw view found in its
   * slot rather than inflating it separately.
   */
  @NonNull
  public final BrandLogoWithTextBinding registrationBrandView;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ConstraintLayout scrollviewContent;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Binding of the included title bar layout; the subclass observes it as a child binding and sets
   * its title and subtitle from here.
   */
  @NonNull
  public final ViewLoginTitleBarBinding titleInclude;

  @NonNull
  public final TextView tosText;

  /**
   * Parameters follow alphabetical field order, and several share a type, so swapping two
   * TextInputEditText arguments would compile but bind the wrong views. _localFieldCount goes to
   * the base class, which sizes its table of observed fields by it; the subclass passes 1, for the
   * title bar.
   */
  protected FragmentRegistrationNicknameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText ageInput, TextInputLayout ageInputLayout,
      ImageView buttonInfo, TextView nicknameAgeTitle, TextInputEditText nicknameInput,
      TextInputLayout nicknameInputLayout, TextView nicknameInputTitle,
      ConstraintLayout nicknameInputTitleContainer, BrandLogoWithTextBinding registrationBrandView,
      ScrollView scrollview, ConstraintLayout scrollviewContent, MaterialButton submitButton,
      ViewLoginTitleBarBinding titleInclude, TextView tosText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageInput = ageInput;
    this.ageInputLayout = ageInputLayout;
    this.buttonInfo = buttonInfo;
    this.nicknameAgeTitle = nicknameAgeTitle;
    this.nicknameInput = nicknameInput;
    this.nicknameInputLayout = nicknameInputLayout;
    this.nicknameInputTitle = nicknameInputTitle;
    this.nicknameInputTitleContainer = nicknameInputTitleContainer;
    this.registrationBrandView = registrationBrandView;
    this.scrollview = scrollview;
    this.scrollviewContent = scrollviewContent;
    this.submitButton = submitButton;
    this.titleInclude = titleInclude;
    this.tosText = tosText;
  }

  @NonNull
  public static FragmentRegistrationNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component from DataBindingUtil, so callers without a custom
    // component can use this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentRegistrationNicknameBinding>inflateInternal(inflater, R.layout.fragment_registration_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentRegistrationNicknameBinding>inflateInternal(inflater, R.layout.fragment_registration_nickname, null, false, component);
  }

  public static FragmentRegistrationNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationNicknameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind chooses the binding class from the layout id, so the cast holds only when view
    // is the root of fragment_registration_nickname.
    return (FragmentRegistrationNicknameBinding)bind(component, view, R.layout.fragment_registration_nickname);
  }
}
