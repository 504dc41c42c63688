/*
 * Binds the view_store_filter layout, whose ConstraintLayout root holds a card view, two chip
 * groups, two plus chips, a grade slider, several title and edit texts, cancel and submit buttons
 * and an overlay LinearLayout. The one-argument inflate delegates to the three-argument one. That
 * method inflates without attaching, optionally adds the view to the parent and hands it to bind.
 * bind resolves twenty-nine children by id and stops at the first absent one, throwing with its
 * resource name. Only when all are found does it cast the root and call the private constructor,
 * so every public field of a built instance refers to a found view.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;

/**
 * Instances come only from bind, since the constructor is private, and every reference is final
 * and set once.
 */
public final class ViewStoreFilterBinding implements ViewBinding {
  /**
   * The inflated top view. No public field refers to it, so callers reach the root only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields follow the alphabetical order of their names, and so do the constructor
   * parameters and the lookups in bind. A new child needs a field, a parameter, an assignment and
   * a lookup step, and the constructor call must list it at the same position as its parameter.
   */
  @NonNull
  public final FrameLayout bottomButtonPadding;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialCardView filterCard;

  @NonNull
  public final ConstraintLayout filterCountryAdd;

  @NonNull
  public final ChipGroup filterCountryChips;

  @NonNull
  public final ConstraintLayout filterCountryContainer;

  @NonNull
  public final TextView filterCountryEdit;

  @NonNull
  public final TextView filterCountryEditDone;

  @NonNull
  public final Chip filterCountryPlus;

  @NonNull
  public final TextView filterCountryTitle;

  @NonNull
  public final ConstraintLayout filterCountryTitleContainer;

  @NonNull
  public final ConstraintLayout filterGradeContainer;

  @NonNull
  public final TextView filterGradeSelection;

  @NonNull
  public final Slider filterGradeSlider;

  @NonNull
  public final ConstraintLayout filterGradeSliderContainer;

  @NonNull
  public final TextView filterGradeTitle;

  @NonNull
  public final ConstraintLayout filterGradeTitleContainer;

  @NonNull
  public final ScrollView filterScrollview;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final ConstraintLayout filterTypeAdd;

  @NonNull
  public final ChipGroup filterTypeChips;

  @NonNull
  public final ConstraintLayout filterTypeContainer;

  @NonNull
  public final TextView filterTypeEdit;

  @NonNull
  public final TextView filterTypeEditDone;

  @NonNull
  public final Chip filterTypePlus;

  @NonNull
  public final TextView filterTypeTitle;

  @NonNull
  public final ConstraintLayout filterTypeTitleContainer;

  @NonNull
  public final LinearLayout grayOverlay;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Takes the root and all twenty-nine children by position. Nine children are ConstraintLayouts
   * and nine are TextViews, so swapping two arguments of the same type still compiles and binds
   * the wrong view to a field.
   */
  private ViewStoreFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomButtonPadding, @NonNull MaterialButton cancelButton,
      @NonNull MaterialCardView filterCard, @NonNull ConstraintLayout filterCountryAdd,
      @NonNull ChipGroup filterCountryChips, @NonNull ConstraintLayout filterCountryContainer,
      @NonNull TextView filterCountryEdit, @NonNull TextView filterCountryEditDone,
      @NonNull Chip filterCountryPlus, @NonNull TextView filterCountryTitle,
      @NonNull ConstraintLayout filterCountryTitleContainer,
      @NonNull ConstraintLayout filterGradeContainer, @NonNull TextView filterGradeSelection,
      @NonNull Slider filterGradeSlider,
      @NonNull ConstraintLayout filterGradeSliderContainer, @NonNull TextView filterGradeTitle,
      @NonNull ConstraintLayout filterGradeTitleContainer, @NonNull ScrollView filterScrollview,
      @NonNull TextView filterTitle, @NonNull ConstraintLayout filterTypeAdd,
      @NonNull ChipGroup filterTypeChips, @NonNull ConstraintLayout filterTypeContainer,
      @NonNull TextView filterTypeEdit, @NonNull TextView filterTypeEditDone,
      @NonNull Chip filterTypePlus, @NonNull TextView filterTypeTitle,
      @NonNull ConstraintLayout filterTypeTitleContainer, @NonNull LinearLayout grayOverlay,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.bottomButtonPadding = bottomButtonPadding;
    this.cancelButton = cancelButton;
    this.filterCard = filterCard;
    this.filterCountryAdd = filterCountryAdd;
    this.filterCountryChips = filterCountryChips;
    this.filterCountryContainer = filterCountryContainer;
    this.filterCountryEdit = filterCountryEdit;
    this.filterCountryEditDone = filterCountryEditDone;
    this.filterCountryPlus = filterCountryPlus;
    this.filterCountryTitle = filterCountryTitle;
    this.filterCountryTitleContainer = filterCountryTitleContainer;
    this.filterGradeContainer = filterGradeContainer;
    this.filterGradeSelection = filterGradeSelection;
    this.filterGradeSlider = filterGradeSlider;
    this.filterGradeSliderContainer = filterGradeSliderContainer;
    this.filterGradeTitle = filterGradeTitle;
    this.filterGradeTitleContainer = filterGradeTitleContainer;
    this.filterScrollview = filterScrollview;
    this.filterTitle = filterTitle;
    this.filterTypeAdd = filterTypeAdd;
    this.filterTypeChips = filterTypeChips;
    this.filterTypeContainer = filterTypeContainer;
    this.filterTypeEdit = filterTypeEdit;
    this.filterTypeEditDone = filterTypeEditDone;
    this.filterTypePlus = filterTypePlus;
    this.filterTypeTitle = filterTypeTitle;
    this.filterTypeTitleContainer = filterTypeTitleContainer;
    this.grayOverlay = grayOverlay;
    this.submitButton = submitButton;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.view_store_filter, parent, false);
    // Attaching happens after inflation through addView. If attachToParent is true and parent is
    // null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the root is already inside parent when
    // the exception propagates.
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated. findChildViewById searches beneath rootView,
   * and every lookup must succeed for an instance to be returned.
   */
  @NonNull
  public static ViewStoreFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path without nested ifs
    // or a flag. Control can leave the block normally only through the final return.
    missingId: {
      // Lookups go in field order, so the exception names the first missing id in that order. For
      // example, if filter_card and submit_button were both absent, filter_card is reported
      // because it is checked third, and submit_button is never looked up.
      id = R.id.bottom_button_padding;
      FrameLayout bottomButtonPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonPadding == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.filter_card;
      MaterialCardView filterCard = ViewBindings.findChildViewById(rootView, id);
      if (filterCard == null) {
        break missingId;
      }

      id = R.id.filter_country_add;
      // filter_country_add and filter_type_add are bound as ConstraintLayout, while the two plus
      // views are Chips. The declared types here must match the classes the layout actually
      // creates.
      ConstraintLayout filterCountryAdd = ViewBindings.findChildViewById(rootView, id);
      if (filterCountryAdd == null) {
        break missingId;
      }

      id = R.id.filter_country_chips;
      ChipGroup filterCountryChips = ViewBindings.findChildViewById(rootView, id);
      if (filterCountryChips == null) {
        break missingId;
      }

      id = R.id.filter_country_container;
      ConstraintLayout filterCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterCountryContainer == null) {
        break missingId;
      }

      id = R.id.filter_country_edit;
      TextView filterCountryEdit = ViewBindings.findChildViewById(rootView, id);
      if (filterCountryEdit == null) {
        break missingId;
      }

      id = R.id.filter_country_edit_done;
      TextView filterCountryEditDone = ViewBindings.findChildViewById(rootView, id);
      if (filterCountryEditDone == null) {
        break missingId;
      }

      id = R.id.filter_country_plus;
      Chip filterCountryPlus = ViewBindings.findChildViewById(rootView, id);
      if (filterCountryPlus == null) {
        break missingId;
      }

      id = R.id.filter_country_title;
      TextView filterCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterCountryTitle == null) {
        break missingId;
      }

      id = R.id.filter_country_title_container;
      ConstraintLayout filterCountryTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterCountryTitleContainer == null) {
        break missingId;
      }

      id = R.id.filter_grade_container;
      ConstraintLayout filterGradeContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterGradeContainer == null) {
        break missingId;
      }

      id = R.id.filter_grade_selection;
      TextView filterGradeSelection = ViewBindings.findChildViewById(rootView, id);
      if (filterGradeSelection == null) {
        break missingId;
      }

      // The slider is typed as the Material Slider. If the view under this id has another class,
      // the implicit cast on the generic lookup result throws ClassCastException here instead of
      // yielding null.
      id = R.id.filter_grade_slider;
      Slider filterGradeSlider = ViewBindings.findChildViewById(rootView, id);
      if (filterGradeSlider == null) {
        break missingId;
      }

      id = R.id.filter_grade_slider_container;
      ConstraintLayout filterGradeSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterGradeSliderContainer == null) {
        break missingId;
      }

      id = R.id.filter_grade_title;
      TextView filterGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterGradeTitle == null) {
        break missingId;
      }

      id = R.id.filter_grade_title_container;
      ConstraintLayout filterGradeTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterGradeTitleContainer == null) {
        break missingId;
      }

      id = R.id.filter_scrollview;
      ScrollView filterScrollview = ViewBindings.findChildViewById(rootView, id);
      if (filterScrollview == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.filter_type_add;
      ConstraintLayout filterTypeAdd = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeAdd == null) {
        break missingId;
      }

      id = R.id.filter_type_chips;
      ChipGroup filterTypeChips = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeChips == null) {
        break missingId;
      }

      id = R.id.filter_type_container;
      ConstraintLayout filterTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeContainer == null) {
        break missingId;
      }

      id = R.id.filter_type_edit;
      TextView filterTypeEdit = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeEdit == null) {
        break missingId;
      }

      id = R.id.filter_type_edit_done;
      TextView filterTypeEditDone = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeEditDone == null) {
        break missingId;
      }

      id = R.id.filter_type_plus;
      Chip filterTypePlus = ViewBindings.findChildViewById(rootView, id);
      if (filterTypePlus == null) {
        break missingId;
      }

      id = R.id.filter_type_title;
      TextView filterTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeTitle == null) {
        break missingId;
      }

      id = R.id.filter_type_title_container;
      ConstraintLayout filterTypeTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeTitleContainer == null) {
        break missingId;
      }

      id = R.id.gray_overlay;
      LinearLayout grayOverlay = ViewBindings.findChildViewById(rootView, id);
      if (grayOverlay == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, no break can fire, so the code after the block
      // runs only on failure.
      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-nine children were found. A root that is not
      // a ConstraintLayout therefore surfaces as ClassCastException at this point. In the deadline
      // and header bindings, bind casts before the lookups instead.
      return new ViewStoreFilterBinding((ConstraintLayout) rootView, bottomButtonPadding,
          cancelButton, filterCard, filterCountryAdd, filterCountryChips, filterCountryContainer,
          filterCountryEdit, filterCountryEditDone, filterCountryPlus, filterCountryTitle,
          filterCountryTitleContainer, filterGradeContainer, filterGradeSelection, filterGradeSlider,
          filterGradeSliderContainer, filterGradeTitle, filterGradeTitleContainer, filterScrollview,
          filterTitle, filterTypeAdd, filterTypeChips, filterTypeContainer, filterTypeEdit,
          filterTypeEditDone, filterTypePlus, filterTypeTitle, filterTypeTitleContainer, grayOverlay,
          submitButton);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null. getResourceName converts it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required child is reported as a NullPointerException carrying the resource name,
    // never as a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
