/*
 * Holds direct references to every view of the two-button info dialog layout, so callers can reach
 * the header icon, title, scrolling content text and both buttons without repeated lookups. Both
 * inflate overloads end in bind, which resolves each child by ID and only then calls the private
 * constructor, so a returned instance never holds a null field. A layout that lacks any of the ten
 * child IDs makes bind throw instead of returning a partial binding.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class DialogInfoTwoButtonBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonPositive;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final TextView content;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after each argument has been checked for null.
   */
  private DialogInfoTwoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull MaterialButton buttonNegative,
      @NonNull MaterialButton buttonPositive, @NonNull ConstraintLayout buttonsContainer,
      @NonNull TextView content, @NonNull MaterialDivider divider, @NonNull FrameLayout header,
      @NonNull ImageView headerIcon, @NonNull ScrollView scrollview, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.buttonsContainer = buttonsContainer;
    this.content = content;
    this.divider = divider;
    this.header = header;
    this.headerIcon = headerIcon;
    this.scrollview = scrollview;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so whoever later adds
    // getRoot() to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params. Inflating with
    // true would return the parent rather than the layout root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.dialog_info_two_button, parent, false);
    // A true flag needs a non-null parent; the one-argument overload always passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoTwoButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming exactly the
    // view that was not found. The checks run in this fixed order, so if body and title are both
    // missing only body is reported.
    missingId: {
      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button_negative;
      MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search never matches the root
      // itself; a root that is not a ConstraintLayout fails here with ClassCastException.
      return new DialogInfoTwoButtonBinding((ConstraintLayout) rootView, body, buttonNegative,
          buttonPositive, buttonsContainer, content, divider, header, headerIcon, scrollview,
          title);
    }
    // Reached only through a break. For example, if button_positive is absent, id still equals
    // R.id.button_positive and the message ends with its resource name in
    // package:id/button_positive form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
