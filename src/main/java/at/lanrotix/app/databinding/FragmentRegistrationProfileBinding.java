/*
 * Holds typed references to the views of the registration profile layout, with static factories
 * that inflate fragment_registration_profile or bind to a view already inflated from it. The views
 * are text inputs with their layouts, buttons, cards, a form container, a scroll view and a
 * spacer. All inflate overloads reach inflateInternal with that layout id, and both bind overloads
 * reach the base bind, which chooses the concrete binding for the id. The constructor only stores
 * the views it receives in final fields, so each binding stays tied to one inflated hierarchy. The
 * title bar and brand logo are held as child bindings, not plain views.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.lanrotix.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentRegistrationProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView countryLayout;

  @NonNull
  public final TextView fragmentRegistrationIdentifierTosText;

  @NonNull
  public final TextInputEditText fragmentRegistrationProfileAge;

  @NonNull
  public final TextInputLayout fragmentRegistrationProfileAgeLayout;

  /**
   * Typed as a plain Button, unlike submitButton, so Material-specific button methods are not
   * reachable through this field.
   */
  @NonNull
  public final Button fragmentRegistrationProfileCountry;

  @NonNull
  public final TextInputEditText fragmentRegistrationProfileFirstname;

  @NonNull
  public final TextInputLayout fragmentRegistrationProfileFirstnameLayout;

  @NonNull
  public final ConstraintLayout fragmentRegistrationProfileForm;

  @NonNull
  public final TextInputEditText fragmentRegistrationProfileLastname;

  @NonNull
  public final TextInputLayout fragmentRegistrationProfileLastnameLayout;

  @NonNull
  public final Button fragmentRegistrationProfileTag;

  @NonNull
  public final FrameLayout padding;

  /**
   * Nested binding for the brand logo, held as a binding rather than a bare view.
   */
  @NonNull
  public final BrandLogoWithTextBinding registrationBrandView;

  @NonNull
  public final MaterialCardView roleLayout;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Child binding of the included title bar layout.
   */
  @NonNull
  public final ViewLoginTitleBarBinding titleInclude;

  /**
   * Parameters are taken in alphabetical field order. Three TextInputEditText, three
   * TextInputLayout and two MaterialCardView parameters share types, so swapping two of them
   * compiles but binds the wrong views.
   */
  protected FragmentRegistrationProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView countryLayout,
      TextView fragmentRegistrationIdentifierTosText,
      TextInputEditText fragmentRegistrationProfileAge,
      TextInputLayout fragmentRegistrationProfileAgeLayout,
      Button fragmentRegistrationProfileCountry,
      TextInputEditText fragmentRegistrationProfileFirstname,
      TextInputLayout fragmentRegistrationProfileFirstnameLayout,
      ConstraintLayout fragmentRegistrationProfileForm,
      TextInputEditText fragmentRegistrationProfileLastname,
      TextInputLayout fragmentRegistrationProfileLastnameLayout,
      Button fragmentRegistrationProfileTag, FrameLayout padding,
      BrandLogoWithTextBinding registrationBrandView, MaterialCardView roleLayout,
      ScrollView scrollview, MaterialButton submitButton, ViewLoginTitleBarBinding titleInclude) {
    // The base class sizes its table of observed fields by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryLayout = countryLayout;
    this.fragmentRegistrationIdentifierTosText = fragmentRegistrationIdentifierTosText;
    this.fragmentRegistrationProfileAge = fragmentRegistrationProfileAge;
    this.fragmentRegistrationProfileAgeLayout = fragmentRegistrationProfileAgeLayout;
    this.fragmentRegistrationProfileCountry = fragmentRegistrationProfileCountry;
    this.fragmentRegistrationProfileFirstname = fragmentRegistrationProfileFirstname;
    this.fragmentRegistrationProfileFirstnameLayout = fragmentRegistrationProfileFirstnameLayout;
    this.fragmentRegistrationProfileForm = fragmentRegistrationProfileForm;
    this.fragmentRegistrationProfileLastname = fragmentRegistrationProfileLastname;
    this.fragmentRegistrationProfileLastnameLayout = fragmentRegistrationProfileLastnameLayout;
    this.fragmentRegistrationProfileTag = fragmentRegistrationProfileTag;
    this.padding = padding;
    this.registrationBrandView = registrationBrandView;
    this.roleLayout = roleLayout;
    this.scrollview = scrollview;
    this.submitButton = submitButton;
    this.titleInclude = titleInclude;
  }

  @NonNull
  public static FragmentRegistrationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout; root supplies layout parameters and receives the view only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentRegistrationProfileBinding>inflateInternal(inflater, R.layout.fragment_registration_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach mean the returned root has no parent and no layout parameters
    // from a container.
    return ViewDataBinding.<FragmentRegistrationProfileBinding>inflateInternal(inflater, R.layout.fragment_registration_profile, null, false, component);
  }

  public static FragmentRegistrationProfileBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding class from the layout id, so the cast is valid only for a
    // root view of this layout.
    return (FragmentRegistrationProfileBinding)bind(component, view, R.layout.fragment_registration_profile);
  }
}
