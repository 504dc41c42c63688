/*
 * Wraps the intro screen layout so its ConstraintLayout root and twelve typed view fields can be
 * used directly. inflate builds the tree from R.layout.fragment_intro and passes its root to bind.
 * bind resolves eleven of the views by id in a fixed order, stops at the first one that is absent
 * and throws with that id's resource name. The twelfth, parent, is the root itself rather than a
 * looked-up child, so it and getRoot return the same object.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.views.TabDots;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageSwitcher backgroundImage;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final SwitchCompat crashReportsCheckbox;

  @NonNull
  public final TextView crashReportsContent;

  @NonNull
  public final ConstraintLayout crashReportsForm;

  @NonNull
  public final TextView crashReportsTitle;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageSwitcher image;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Same object as rootView: bind assigns it by casting the root, and nothing here searches for a
   * separate view with a parent id.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TabDots tabDots;

  @NonNull
  public final TextSwitcher text;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * view; no field can therefore be null.
   */
  private FragmentIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageSwitcher backgroundImage, @NonNull MaterialCardView card,
      @NonNull SwitchCompat crashReportsCheckbox, @NonNull TextView crashReportsContent,
      @NonNull ConstraintLayout crashReportsForm, @NonNull TextView crashReportsTitle,
      @NonNull MaterialDivider divider, @NonNull ImageSwitcher image,
      @NonNull MaterialButton nextButton, @NonNull ConstraintLayout parent,
      @NonNull TabDots tabDots, @NonNull TextSwitcher text) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.card = card;
    this.crashReportsCheckbox = crashReportsCheckbox;
    this.crashReportsContent = crashReportsContent;
    this.crashReportsForm = crashReportsForm;
    this.crashReportsTitle = crashReportsTitle;
    this.divider = divider;
    this.image = image;
    this.nextButton = nextButton;
    this.parent = parent;
    this.tabDots = tabDots;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout parameters from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout parameters and then adds the root itself when
   * attachToParent is true; a true flag with a null parent throws at addView.
   */
  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break always leaves id naming the view that was
    // just found missing.
    missingId: {
      id = R.id.background_image;
      ImageSwitcher backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.crash_reports_checkbox;
      SwitchCompat crashReportsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (crashReportsCheckbox == null) {
        break missingId;
      }

      id = R.id.crash_reports_content;
      TextView crashReportsContent = ViewBindings.findChildViewById(rootView, id);
      if (crashReportsContent == null) {
        break missingId;
      }

      id = R.id.crash_reports_form;
      ConstraintLayout crashReportsForm = ViewBindings.findChildViewById(rootView, id);
      if (crashReportsForm == null) {
        break missingId;
      }

      id = R.id.crash_reports_title;
      TextView crashReportsTitle = ViewBindings.findChildViewById(rootView, id);
      if (crashReportsTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageSwitcher image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it has no missing-id case; a root that is not
      // a ConstraintLayout already fails at this cast with ClassCastException, before tab_dots and
      // text are searched.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // parent is assigned before this check, yet a missing tab_dots still abandons the whole
      // bind, and the partly filled locals are discarded.
      id = R.id.tab_dots;
      TabDots tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.text;
      TextSwitcher text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the root is passed twice, as rootView and
      // as parent.
      return new FragmentIntroBinding((ConstraintLayout) rootView, backgroundImage, card,
          crashReportsCheckbox, crashReportsContent, crashReportsForm, crashReportsTitle, divider,
          image, nextButton, parent, tabDots, text);
    }
    // With background_image present but card absent, id here is R.id.card, the message carries its
    // resource name, and none of the crash-report views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
