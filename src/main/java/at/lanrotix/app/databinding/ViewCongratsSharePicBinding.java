/*
 * Holds typed references to the views of the view_congrats_share_pic layout, whose root is a
 * ConstraintLayout with image, text, card, progress indicator and NutsView children. A caller
 * either inflates the layout through one of the two inflate methods, which both end in bind, or
 * passes a root it already has straight to bind. bind looks up all twenty-five child views by ID
 * and throws a NullPointerException naming the first ID it cannot find. When every lookup
 * succeeds, bind passes the views with the root to the private constructor. The resulting object
 * only stores these references in final fields, and getRoot hands back the root.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.statistics.NutsView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ViewCongratsSharePicBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that class; it is kept
   * private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a lookup in bind that
   * must have returned non-null, so none of them is null on a built binding.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView congratsBadge;

  @NonNull
  public final ImageView congratsMedal;

  @NonNull
  public final TextView congratsScoreBottomText;

  @NonNull
  public final MaterialCardView congratsScoreCard;

  @NonNull
  public final LinearProgressIndicator congratsScoreIndicator;

  @NonNull
  public final TextView congratsScoreLevelText;

  @NonNull
  public final NutsView congratsScoreMultiplier;

  @NonNull
  public final TextView congratsScoreMultiplierText;

  @NonNull
  public final TextView congratsScoreTitle;

  @NonNull
  public final MaterialCardView congratsScorebarContainer;

  @NonNull
  public final ImageView congratsSquirrel;

  @NonNull
  public final ImageView congratsSquirrelBanner;

  @NonNull
  public final TextView congratsSquirrelBannerText;

  @NonNull
  public final ConstraintLayout congratsSquirrelContainer;

  @NonNull
  public final LinearLayout congratsTextContainer;

  @NonNull
  public final TextView congratsTextContent;

  @NonNull
  public final TextView congratsTextName;

  @NonNull
  public final TextView congratsTextState;

  @NonNull
  public final TextView congratsTextTitle;

  @NonNull
  public final ConstraintLayout congratsTitleContainer;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView twinklingStar1;

  @NonNull
  public final ImageView twinklingStar2;

  @NonNull
  public final ImageView twinklingStar3;

  /**
   * Private, so instances come only from bind, which checks every view before calling it; the
   * arguments are stored as given.
   */
  private ViewCongratsSharePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView congratsBadge,
      @NonNull ImageView congratsMedal, @NonNull TextView congratsScoreBottomText,
      @NonNull MaterialCardView congratsScoreCard,
      @NonNull LinearProgressIndicator congratsScoreIndicator,
      @NonNull TextView congratsScoreLevelText, @NonNull NutsView congratsScoreMultiplier,
      @NonNull TextView congratsScoreMultiplierText, @NonNull TextView congratsScoreTitle,
      @NonNull MaterialCardView congratsScorebarContainer, @NonNull ImageView congratsSquirrel,
      @NonNull ImageView congratsSquirrelBanner, @NonNull TextView congratsSquirrelBannerText,
      @NonNull ConstraintLayout congratsSquirrelContainer,
      @NonNull LinearLayout congratsTextContainer, @NonNull TextView congratsTextContent,
      @NonNull TextView congratsTextName, @NonNull TextView congratsTextState,
      @NonNull TextView congratsTextTitle, @NonNull ConstraintLayout congratsTitleContainer,
      @NonNull TextView footer, @NonNull ImageView twinklingStar1,
      @NonNull ImageView twinklingStar2, @NonNull ImageView twinklingStar3) {
    this.rootView = rootView;
    this.background = background;
    this.congratsBadge = congratsBadge;
    this.congratsMedal = congratsMedal;
    this.congratsScoreBottomText = congratsScoreBottomText;
    this.congratsScoreCard = congratsScoreCard;
    this.congratsScoreIndicator = congratsScoreIndicator;
    this.congratsScoreLevelText = congratsScoreLevelText;
    this.congratsScoreMultiplier = congratsScoreMultiplier;
    this.congratsScoreMultiplierText = congratsScoreMultiplierText;
    this.congratsScoreTitle = congratsScoreTitle;
    this.congratsScorebarContainer = congratsScorebarContainer;
    this.congratsSquirrel = congratsSquirrel;
    this.congratsSquirrelBanner = congratsSquirrelBanner;
    this.congratsSquirrelBannerText = congratsSquirrelBannerText;
    this.congratsSquirrelContainer = congratsSquirrelContainer;
    this.congratsTextContainer = congratsTextContainer;
    this.congratsTextContent = congratsTextContent;
    this.congratsTextName = congratsTextName;
    this.congratsTextState = congratsTextState;
    this.congratsTextTitle = congratsTextTitle;
    this.congratsTitleContainer = congratsTitleContainer;
    this.footer = footer;
    this.twinklingStar1 = twinklingStar1;
    this.twinklingStar2 = twinklingStar2;
    this.twinklingStar3 = twinklingStar3;
  }

  /**
   * Returns the root that was passed to bind, declared with the narrower ConstraintLayout type in
   * place of the View that the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching, so the root is
   * inflated without layout parameters taken from a parent.
   */
  @NonNull
  public static ViewCongratsSharePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it and a null parent throws a NullPointerException.
   */
  @NonNull
  public static ViewCongratsSharePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachToRoot true it would return
    // parent instead of the layout root that bind needs; a non-null parent still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.view_congrats_share_pic, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout parameters built during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root already inflated from view_congrats_share_pic; it must be a ConstraintLayout, or
   * the cast before the constructor call throws a ClassCastException.
   */
  @NonNull
  public static ViewCongratsSharePicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when the labeled block is left early it still holds
    // the ID that was not found. The lookups run in field order and stop at the first miss. For
    // example, if background is present but congrats_badge is not, the second lookup returns null,
    // the break leaves id at R.id.congrats_badge, and the exception message names that resource.
    missingId: {
      id = R.id.background;
      // findChildViewById searches the views below rootView for this ID and returns null when none
      // has it, and that null is the only signal used to abort the binding.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.congrats_badge;
      ImageView congratsBadge = ViewBindings.findChildViewById(rootView, id);
      if (congratsBadge == null) {
        break missingId;
      }

      id = R.id.congrats_medal;
      ImageView congratsMedal = ViewBindings.findChildViewById(rootView, id);
      if (congratsMedal == null) {
        break missingId;
      }

      id = R.id.congrats_score_bottom_text;
      TextView congratsScoreBottomText = ViewBindings.findChildViewById(rootView, id);
      if (congratsScoreBottomText == null) {
        break missingId;
      }

      id = R.id.congrats_score_card;
      MaterialCardView congratsScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (congratsScoreCard == null) {
        break missingId;
      }

      id = R.id.congrats_score_indicator;
      LinearProgressIndicator congratsScoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (congratsScoreIndicator == null) {
        break missingId;
      }

      id = R.id.congrats_score_level_text;
      TextView congratsScoreLevelText = ViewBindings.findChildViewById(rootView, id);
      if (congratsScoreLevelText == null) {
        break missingId;
      }

      id = R.id.congrats_score_multiplier;
      // The view with this ID must be a NutsView or a subclass of it, otherwise the assignment
      // throws a ClassCastException rather than taking the missing-view path.
      NutsView congratsScoreMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (congratsScoreMultiplier == null) {
        break missingId;
      }

      id = R.id.congrats_score_multiplier_text;
      TextView congratsScoreMultiplierText = ViewBindings.findChildViewById(rootView, id);
      if (congratsScoreMultiplierText == null) {
        break missingId;
      }

      id = R.id.congrats_score_title;
      TextView congratsScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (congratsScoreTitle == null) {
        break missingId;
      }

      id = R.id.congrats_scorebar_container;
      MaterialCardView congratsScorebarContainer = ViewBindings.findChildViewById(rootView, id);
      if (congratsScorebarContainer == null) {
        break missingId;
      }

      id = R.id.congrats_squirrel;
      ImageView congratsSquirrel = ViewBindings.findChildViewById(rootView, id);
      if (congratsSquirrel == null) {
        break missingId;
      }

      id = R.id.congrats_squirrel_banner;
      ImageView congratsSquirrelBanner = ViewBindings.findChildViewById(rootView, id);
      if (congratsSquirrelBanner == null) {
        break missingId;
      }

      id = R.id.congrats_squirrel_banner_text;
      TextView congratsSquirrelBannerText = ViewBindings.findChildViewById(rootView, id);
      if (congratsSquirrelBannerText == null) {
        break missingId;
      }

      id = R.id.congrats_squirrel_container;
      ConstraintLayout congratsSquirrelContainer = ViewBindings.findChildViewById(rootView, id);
      if (congratsSquirrelContainer == null) {
        break missingId;
      }

      id = R.id.congrats_text_container;
      LinearLayout congratsTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (congratsTextContainer == null) {
        break missingId;
      }

      id = R.id.congrats_text_content;
      TextView congratsTextContent = ViewBindings.findChildViewById(rootView, id);
      if (congratsTextContent == null) {
        break missingId;
      }

      id = R.id.congrats_text_name;
      TextView congratsTextName = ViewBindings.findChildViewById(rootView, id);
      if (congratsTextName == null) {
        break missingId;
      }

      id = R.id.congrats_text_state;
      TextView congratsTextState = ViewBindings.findChildViewById(rootView, id);
      if (congratsTextState == null) {
        break missingId;
      }

      id = R.id.congrats_text_title;
      TextView congratsTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (congratsTextTitle == null) {
        break missingId;
      }

      id = R.id.congrats_title_container;
      ConstraintLayout congratsTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (congratsTitleContainer == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.twinkling_star_1;
      ImageView twinklingStar1 = ViewBindings.findChildViewById(rootView, id);
      if (twinklingStar1 == null) {
        break missingId;
      }

      id = R.id.twinkling_star_2;
      ImageView twinklingStar2 = ViewBindings.findChildViewById(rootView, id);
      if (twinklingStar2 == null) {
        break missingId;
      }

      id = R.id.twinkling_star_3;
      ImageView twinklingStar3 = ViewBindings.findChildViewById(rootView, id);
      if (twinklingStar3 == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned views; the cast of rootView throws a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewCongratsSharePicBinding((ConstraintLayout) rootView, background, congratsBadge,
          congratsMedal, congratsScoreBottomText, congratsScoreCard, congratsScoreIndicator,
          congratsScoreLevelText, congratsScoreMultiplier, congratsScoreMultiplierText,
          congratsScoreTitle, congratsScorebarContainer, congratsSquirrel, congratsSquirrelBanner,
          congratsSquirrelBannerText, congratsSquirrelContainer, congratsTextContainer,
          congratsTextContent, congratsTextName, congratsTextState, congratsTextTitle,
          congratsTitleContainer, footer, twinklingStar1, twinklingStar2, twinklingStar3);
    }
    // Only reached through a break, so id holds the first missing ID; getResourceName turns it
    // into its package:type/name form for the message, and throws Resources.NotFoundException
    // itself if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to handle it; it signals that
    // the view passed in has no child with the ID named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
