/*
 * Binds the dialog_add_email layout by inflating it or taking an existing view, then resolving
 * eighteen child views by ID into final public fields on a ScrollView-rooted object. The
 * one-argument inflate delegates to the three-argument one, which delegates to bind. Only bind
 * calls the private constructor, so an instance exists only when every lookup succeeded. Callers
 * read the fields directly, and no field changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogAddEmailBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to ScrollView and handed back by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonSkip;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView dataPrivacyText;

  @NonNull
  public final MaterialDivider divider;

  /**
   * The edit field and its wrapping TextInputLayout are looked up separately under their own IDs,
   * and the binding fails if either is absent.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final ConstraintLayout passwordContainer;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText passwordRepeatInput;

  @NonNull
  public final TextInputLayout passwordRepeatInputLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchMaterial turnOffCheckbox;

  @NonNull
  public final ConstraintLayout turnOffContainer;

  @NonNull
  public final TextView turnOffText;

  /**
   * Reached only from bind, after every lookup returned a view, which is why each parameter and
   * field can be marked NonNull.
   */
  private DialogAddEmailBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonSkip,
      @NonNull MaterialButton buttonSubmit, @NonNull ConstraintLayout container,
      @NonNull TextView content, @NonNull TextView dataPrivacyText,
      @NonNull MaterialDivider divider, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailInputLayout, @NonNull ConstraintLayout passwordContainer,
      @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextInputEditText passwordRepeatInput,
      @NonNull TextInputLayout passwordRepeatInputLayout, @NonNull TextView title,
      @NonNull SwitchMaterial turnOffCheckbox, @NonNull ConstraintLayout turnOffContainer,
      @NonNull TextView turnOffText) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSkip = buttonSkip;
    this.buttonSubmit = buttonSubmit;
    this.container = container;
    this.content = content;
    this.dataPrivacyText = dataPrivacyText;
    this.divider = divider;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.passwordContainer = passwordContainer;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordRepeatInput = passwordRepeatInput;
    this.passwordRepeatInputLayout = passwordRepeatInputLayout;
    this.title = title;
    this.turnOffCheckbox = turnOffCheckbox;
    this.turnOffContainer = turnOffContainer;
    this.turnOffText = turnOffText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater never attaches; attaching happens below only when
    // asked, and then parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_add_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddEmailBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, and a null result breaks past the return, so the throw
    // is reached with id holding the first missing view. For example, if button_skip is absent, id
    // still holds R.id.button_skip when the block exits, the message names that ID, and
    // button_submit and every later ID are never searched.
    missingId: {
      id = R.id.button_back;
      // findChildViewById searches below the given root and yields null when no view carries the
      // ID.
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_skip;
      MaterialButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.button_submit;
      MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.data_privacy_text;
      TextView dataPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (dataPrivacyText == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.password_container;
      ConstraintLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.password_repeat_input;
      TextInputEditText passwordRepeatInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeatInput == null) {
        break missingId;
      }

      id = R.id.password_repeat_input_layout;
      TextInputLayout passwordRepeatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeatInputLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.turn_off_checkbox;
      // The switch is typed as SwitchMaterial, so the view found under this ID must be that class
      // or a subclass for the assignment to hold.
      SwitchMaterial turnOffCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (turnOffCheckbox == null) {
        break missingId;
      }

      id = R.id.turn_off_container;
      ConstraintLayout turnOffContainer = ViewBindings.findChildViewById(rootView, id);
      if (turnOffContainer == null) {
        break missingId;
      }

      id = R.id.turn_off_text;
      TextView turnOffText = ViewBindings.findChildViewById(rootView, id);
      if (turnOffText == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ScrollView; any other type throws
      // ClassCastException after all lookups have passed.
      return new DialogAddEmailBinding((ScrollView) rootView, buttonBack, buttonSkip, buttonSubmit,
          container, content, dataPrivacyText, divider, emailInput, emailInputLayout,
          passwordContainer, passwordInput, passwordInputLayout, passwordRepeatInput,
          passwordRepeatInputLayout, title, turnOffCheckbox, turnOffContainer, turnOffText);
    }
    // Turns the numeric ID into its resource name so the message is readable; control gets here
    // only through one of the breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also leaves inflate, so a layout lacking any of the eighteen IDs never yields
    // a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
