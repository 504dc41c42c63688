package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.views.Nugget;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout grayOverlay;

  @NonNull
  public final TextView hintLogin;

  @NonNull
  public final TextView hintRegister;

  @NonNull
  public final MaterialButton moreOptionsAppleButton;

  @NonNull
  public final MaterialButton moreOptionsBackButton;

  @NonNull
  public final MaterialButton moreOptionsButton;

  @NonNull
  public final MaterialButton moreOptionsCodeLoginButton;

  @NonNull
  public final ConstraintLayout moreOptionsContainer;

  @NonNull
  public final MaterialButton moreOptionsFacebookButton;

  @NonNull
  public final MaterialButton moreOptionsGoogleButton;

  @NonNull
  public final LinearLayoutCompat moreOptionsHandle;

  /**
   * Typed with the app's own Nugget class. bind assigns the view found under this id to that type,
   * so a view of another class under the id fails with ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public final Nugget moreOptionsHandleNugget;

  @NonNull
  public final MaterialButton moreOptionsIdentifierButton;

  @NonNull
  public final MaterialButton moreOptionsIdentifierLoginButton;

  @NonNull
  public final MaterialButton moreOptionsNicknameButton;

  @NonNull
  public final TextView moreOptionsText;

  @NonNull
  public final MaterialCardView optionsCard;

  @NonNull
  public final ConstraintLayout registrationBottomContainer;

  /**
   * Declared as a plain View, so any view type carrying the statusbar_padding id satisfies bind.
   */
  @NonNull
  public final View statusbarPadding;

  /**
   * Private, so only bind creates instances, and only after all twenty lookups have returned
   * non-null. The constructor stores its arguments as given, without checks of its own.
   */
  private ActivityRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout grayOverlay,
      @NonNull TextView hintLogin, @NonNull TextView hintRegister,
      @NonNull MaterialButton moreOptionsAppleButton,
      @NonNull MaterialButton moreOptionsBackButton, @NonNull MaterialButton moreOptionsButton,
      @NonNull MaterialButton moreOptionsCodeLoginButton,
      @NonNull ConstraintLayout moreOptionsContainer,
      @NonNull MaterialButton moreOptionsFacebookButton,
      @NonNull MaterialButton moreOptionsGoogleButton,
      @NonNull LinearLayoutCompat moreOptionsHandle, @NonNull Nugget moreOptionsHandleNugget,
      @NonNull MaterialButton moreOptionsIdentifierButton,
      @NonNull MaterialButton moreOptionsIdentifierLoginButton,
      @NonNull MaterialButton moreOptionsNicknameButton, @NonNull TextView moreOptionsText,
      @NonNull MaterialCardView optionsCard,
      @NonNull ConstraintLayout registrationBottomContainer, @NonNull View statusbarPadding) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.grayOverlay = grayOverlay;
    this.hintLogin = hintLogin;
    this.hintRegister = hintRegister;
    this.moreOptionsAppleButton = moreOptionsAppleButton;
    this.moreOptionsBackButton = moreOptionsBackButton;
    this.moreOptionsButton = moreOptionsButton;
    this.moreOptionsCodeLoginButton = moreOptionsCodeLoginButton;
    this.moreOptionsContainer = moreOptionsContainer;
    this.moreOptionsFacebookButton = moreOptionsFacebookButton;
    this.moreOptionsGoogleButton = moreOptionsGoogleButton;
    this.moreOptionsHandle = moreOptionsHandle;
    this.moreOptionsHandleNugget = moreOptionsHandleNugget;
    this.moreOptionsIdentifierButton = moreOptionsIdentifierButton;
    this.moreOptionsIdentifierLoginButton = moreOptionsIdentifierLoginButton;
    this.moreOptionsNicknameButton = moreOptionsNicknameButton;
    this.moreOptionsText = moreOptionsText;
    this.optionsCard = optionsCard;
    this.registrationBottomContainer = registrationBottomContainer;
    this.statusbarPadding = statusbarPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind, not a copy. Adding it to a hierarchy adds every bound view
    // with it.
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere. The caller is responsible for placing getRoot() in the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params can be built for that
    // container. Attaching is kept false here.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      // Attaching by hand, rather than through the inflater, keeps root pointing at the layout's
      // own root. bind casts that root to ConstraintLayout, and that cast would fail if root were
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Every lookup writes its id before searching, so breaking out leaves id naming the view that
    // was not found. For example, if gray_overlay is absent: fragment_container has already been
    // found, hint_login and every later id are never searched, and the exception reports
    // gray_overlay.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.gray_overlay;
      LinearLayout grayOverlay = ViewBindings.findChildViewById(rootView, id);
      if (grayOverlay == null) {
        break missingId;
      }

      id = R.id.hint_login;
      TextView hintLogin = ViewBindings.findChildViewById(rootView, id);
      if (hintLogin == null) {
        break missingId;
      }

      id = R.id.hint_register;
      TextView hintRegister = ViewBindings.findChildViewById(rootView, id);
      if (hintRegister == null) {
        break missingId;
      }

      id = R.id.more_options_apple_button;
      MaterialButton moreOptionsAppleButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsAppleButton == null) {
        break missingId;
      }

      id = R.id.more_options_back_button;
      MaterialButton moreOptionsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsBackButton == null) {
        break missingId;
      }

      id = R.id.more_options_button;
      MaterialButton moreOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsButton == null) {
        break missingId;
      }

      id = R.id.more_options_code_login_button;
      MaterialButton moreOptionsCodeLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsCodeLoginButton == null) {
        break missingId;
      }

      id = R.id.more_options_container;
      ConstraintLayout moreOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsContainer == null) {
        break missingId;
      }

      id = R.id.more_options_facebook_button;
      MaterialButton moreOptionsFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsFacebookButton == null) {
        break missingId;
      }

      id = R.id.more_options_google_button;
      MaterialButton moreOptionsGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsGoogleButton == null) {
        break missingId;
      }

      // The handle and its nugget are looked up by separate ids. Nothing here checks that one sits
      // inside the other.
      id = R.id.more_options_handle;
      LinearLayoutCompat moreOptionsHandle = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsHandle == null) {
        break missingId;
      }

      id = R.id.more_options_handle_nugget;
      Nugget moreOptionsHandleNugget = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsHandleNugget == null) {
        break missingId;
      }

      id = R.id.more_options_identifier_button;
      MaterialButton moreOptionsIdentifierButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsIdentifierButton == null) {
        break missingId;
      }

      id = R.id.more_options_identifier_login_button;
      MaterialButton moreOptionsIdentifierLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsIdentifierLoginButton == null) {
        break missingId;
      }

      id = R.id.more_options_nickname_button;
      MaterialButton moreOptionsNicknameButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsNicknameButton == null) {
        break missingId;
      }

      id = R.id.more_options_text;
      TextView moreOptionsText = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsText == null) {
        break missingId;
      }

      // Typed as a MaterialCardView, so the layout must use that class under options_card for the
      // assignment to succeed.
      id = R.id.options_card;
      MaterialCardView optionsCard = ViewBindings.findChildViewById(rootView, id);
      if (optionsCard == null) {
        break missingId;
      }

      id = R.id.registration_bottom_container;
      ConstraintLayout registrationBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationBottomContainer == null) {
        break missingId;
      }

      id = R.id.statusbar_padding;
      View statusbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (statusbarPadding == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the layout root itself
      // to be a ConstraintLayout and otherwise throws ClassCastException.
      return new ActivityRegistrationBinding((ConstraintLayout) rootView, fragmentContainer,
          grayOverlay, hintLogin, hintRegister, moreOptionsAppleButton, moreOptionsBackButton,
          moreOptionsButton, moreOptionsCodeLoginButton, moreOptionsContainer,
          moreOptionsFacebookButton, moreOptionsGoogleButton, moreOptionsHandle,
          moreOptionsHandleNugget, moreOptionsIdentifierButton, moreOptionsIdentifierLoginButton,
          moreOptionsNicknameButton, moreOptionsText, optionsCard, registrationBottomContainer,
          statusbarPadding);
    }
    // getResourceName turns the saved int id into its full resource name, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The required fields cannot be filled, so no binding is returned at all and the caller never
    // sees a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
