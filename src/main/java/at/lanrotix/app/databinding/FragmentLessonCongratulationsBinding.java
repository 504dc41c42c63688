/*
 * Holds typed references to the views of the lesson congratulations layout, so callers reach each
 * view through a field instead of a lookup of their own. Both inflate overloads create the layout
 * from R.layout.fragment_lesson_congratulations and hand its root to bind. bind looks up every
 * required child id in a fixed sequence and calls the private constructor only once all of them
 * were found. If any lookup comes back null, bind stops there and throws a NullPointerException
 * naming that id, so a binding never exists with a null view field. Every field is final and set
 * exactly once, in the constructor.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot. The public fields are the views bind found, in one-to-one correspondence with the ids
 * it checks.
 */
public final class FragmentLessonCongratulationsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object as the public container field,
   * because bind casts one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton congratsBackButton;

  @NonNull
  public final ImageView congratsBadge;

  @NonNull
  public final ConstraintLayout congratsBottomContainer;

  @NonNull
  public final ConstraintLayout congratsButtonContainer;

  @NonNull
  public final ImageView congratsConfetti;

  @NonNull
  public final ConstraintLayout congratsImprovementContainer;

  @NonNull
  public final ImageView congratsImprovementIcon;

  @NonNull
  public final TextView congratsImprovementText;

  @NonNull
  public final ImageButton congratsInfo;

  @NonNull
  public final ImageView congratsMedal;

  @NonNull
  public final TextView congratsNextLevelNameText;

  @NonNull
  public final TextView congratsNextLevelText;

  @NonNull
  public final ConstraintLayout congratsNextLevelTextContainer;

  @NonNull
  public final TextView congratsRepeatEndText;

  @NonNull
  public final ConstraintLayout congratsRepeatTimeContainer;

  @NonNull
  public final TextView congratsRepeatTimeText;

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
  public final MaterialButton congratsShareButton;

  @NonNull
  public final ImageView congratsSquirrel;

  @NonNull
  public final ImageView congratsSquirrelBanner;

  @NonNull
  public final TextView congratsSquirrelBannerText;

  @NonNull
  public final ConstraintLayout congratsSquirrelContainer;

  @NonNull
  public final ImageView congratsSquirrelDance;

  @NonNull
  public final LinearLayout congratsTextContainer;

  @NonNull
  public final TextView congratsTextContent;

  @NonNull
  public final TextView congratsTextState;

  @NonNull
  public final TextView congratsTextTitle;

  @NonNull
  public final ConstraintLayout congratsTitleContainer;

  /**
   * Not looked up by id: bind casts the root view itself to ConstraintLayout for this field, so
   * container and getRoot() always return the identical object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout sharePicsContainer;

  @NonNull
  public final ImageView twinklingStar1;

  @NonNull
  public final ImageView twinklingStar2;

  @NonNull
  public final ImageView twinklingStar3;

  /**
   * Private, so bind is the only path to an instance and it passes only views it has checked for
   * null. Many consecutive parameters share a type, such as the runs of TextView and
   * ConstraintLayout. Swapping two of them in a call would still compile and would silently bind
   * the wrong view, so the argument order at the end of bind must match this list exactly.
   */
  private FragmentLessonCongratulationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton congratsBackButton, @NonNull ImageView congratsBadge,
      @NonNull ConstraintLayout congratsBottomContainer,
      @NonNull ConstraintLayout congratsButtonContainer, @NonNull ImageView congratsConfetti,
      @NonNull ConstraintLayout congratsImprovementContainer,
      @NonNull ImageView congratsImprovementIcon, @NonNull TextView congratsImprovementText,
      @NonNull ImageButton congratsInfo, @NonNull ImageView congratsMedal,
      @NonNull TextView congratsNextLevelNameText, @NonNull TextView congratsNextLevelText,
      @NonNull ConstraintLayout congratsNextLevelTextContainer,
      @NonNull TextView congratsRepeatEndText,
      @NonNull ConstraintLayout congratsRepeatTimeContainer,
      @NonNull TextView congratsRepeatTimeText, @NonNull TextView congratsScoreBottomText,
      @NonNull MaterialCardView congratsScoreCard,
      @NonNull LinearProgressIndicator congratsScoreIndicator,
      @NonNull TextView congratsScoreLevelText, @NonNull NutsView congratsScoreMultiplier,
      @NonNull TextView congratsScoreMultiplierText, @NonNull TextView congratsScoreTitle,
      @NonNull MaterialCardView congratsScorebarContainer,
      @NonNull MaterialButton congratsShareButton, @NonNull ImageView congratsSquirrel,
      @NonNull ImageView congratsSquirrelBanner, @NonNull TextView congratsSquirrelBannerText,
      @NonNull ConstraintLayout congratsSquirrelContainer,
      @NonNull ImageView congratsSquirrelDance, @NonNull LinearLayout congratsTextContainer,
      @NonNull TextView congratsTextContent, @NonNull TextView congratsTextState,
      @NonNull TextView congratsTextTitle, @NonNull ConstraintLayout congratsTitleContainer,
      @NonNull ConstraintLayout container, @NonNull FrameLayout sharePicsContainer,
      @NonNull ImageView twinklingStar1, @NonNull ImageView twinklingStar2,
      @NonNull ImageView twinklingStar3) {
    this.rootView = rootView;
    this.congratsBackButton = congratsBackButton;
    this.congratsBadge = congratsBadge;
    this.congratsBottomContainer = congratsBottomContainer;
    this.congratsButtonContainer = congratsButtonContainer;
    this.congratsConfetti = congratsConfetti;
    this.congratsImprovementContainer = congratsImprovementContainer;
    this.congratsImprovementIcon = congratsImprovementIcon;
    this.congratsImprovementText = congratsImprovementText;
    this.congratsInfo = congratsInfo;
    this.congratsMedal = congratsMedal;
    this.congratsNextLevelNameText = congratsNextLevelNameText;
    this.congratsNextLevelText = congratsNextLevelText;
    this.congratsNextLevelTextContainer = congratsNextLevelTextContainer;
    this.congratsRepeatEndText = congratsRepeatEndText;
    this.congratsRepeatTimeContainer = congratsRepeatTimeContainer;
    this.congratsRepeatTimeText = congratsRepeatTimeText;
    this.congratsScoreBottomText = congratsScoreBottomText;
    this.congratsScoreCard = congratsScoreCard;
    this.congratsScoreIndicator = congratsScoreIndicator;
    this.congratsScoreLevelText = congratsScoreLevelText;
    this.congratsScoreMultiplier = congratsScoreMultiplier;
    this.congratsScoreMultiplierText = congratsScoreMultiplierText;
    this.congratsScoreTitle = congratsScoreTitle;
    this.congratsScorebarContainer = congratsScorebarContainer;
    this.congratsShareButton = congratsShareButton;
    this.congratsSquirrel = congratsSquirrel;
    this.congratsSquirrelBanner = congratsSquirrelBanner;
    this.congratsSquirrelBannerText = congratsSquirrelBannerText;
    this.congratsSquirrelContainer = congratsSquirrelContainer;
    this.congratsSquirrelDance = congratsSquirrelDance;
    this.congratsTextContainer = congratsTextContainer;
    this.congratsTextContent = congratsTextContent;
    this.congratsTextState = congratsTextState;
    this.congratsTextTitle = congratsTextTitle;
    this.congratsTitleContainer = congratsTitleContainer;
    this.container = container;
    this.sharePicsContainer = sharePicsContainer;
    this.twinklingStar1 = twinklingStar1;
    this.twinklingStar2 = twinklingStar2;
    this.twinklingStar3 = twinklingStar3;
  }

  /**
   * The return type is narrowed from View in the ViewBinding interface to ConstraintLayout, so
   * callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no layout params from the root's layout_*
   * attributes. Whoever adds the returned root to a container later has to supply them.
   */
  @NonNull
  public static FragmentLessonCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it only to turn the root's layout_* attributes into
   * layout params for that parent type, and the attaching is done separately below. parent must be
   * non-null whenever attachToParent is true; otherwise addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentLessonCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root. With true, it would
    // return parent instead, and bind would then receive and search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_lesson_congratulations, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If a required view turns out to be missing, the root
      // is already inside parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout containing all the ids below, not
   * only a tree built by inflate. Lookups run one after another, and the first null result leaves
   * the labeled block. When several views are missing, only the first one in this sequence is
   * reported. For example, if both congrats_badge and congrats_medal are absent, the message names
   * congrats_badge.
   */
  @NonNull
  public static FragmentLessonCongratulationsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Labeled block: break missingId skips the return and lands on the error path after the block.
    // The block never falls through normally, because its last statement is a return.
    missingId: {
      // id is assigned before each lookup, so when this lookup fails the error path reports this
      // id and not the one checked before it.
      id = R.id.congrats_back_button;
      // findChildViewById is generic in its return type, so the declared type of the variable
      // decides the cast. If the view with this id exists but has another class, this assignment
      // throws a ClassCastException instead of the missing-view error.
      MaterialButton congratsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (congratsBackButton == null) {
        break missingId;
      }

      id = R.id.congrats_badge;
      ImageView congratsBadge = ViewBindings.findChildViewById(rootView, id);
      if (congratsBadge == null) {
        break missingId;
      }

      id = R.id.congrats_bottom_container;
      ConstraintLayout congratsBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (congratsBottomContainer == null) {
        break missingId;
      }

      id = R.id.congrats_button_container;
      ConstraintLayout congratsButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (congratsButtonContainer == null) {
        break missingId;
      }

      id = R.id.congrats_confetti;
      ImageView congratsConfetti = ViewBindings.findChildViewById(rootView, id);
      if (congratsConfetti == null) {
        break missingId;
      }

      // Containers are checked like any other view, and every lookup starts from rootView. A child
      // such as congrats_improvement_icon therefore passes wherever it sits under the root, even
      // outside the container its name suggests.
      id = R.id.congrats_improvement_container;
      ConstraintLayout congratsImprovementContainer = ViewBindings.findChildViewById(rootView, id);
      if (congratsImprovementContainer == null) {
        break missingId;
      }

      id = R.id.congrats_improvement_icon;
      ImageView congratsImprovementIcon = ViewBindings.findChildViewById(rootView, id);
      if (congratsImprovementIcon == null) {
        break missingId;
      }

      id = R.id.congrats_improvement_text;
      TextView congratsImprovementText = ViewBindings.findChildViewById(rootView, id);
      if (congratsImprovementText == null) {
        break missingId;
      }

      id = R.id.congrats_info;
      ImageButton congratsInfo = ViewBindings.findChildViewById(rootView, id);
      if (congratsInfo == null) {
        break missingId;
      }

      id = R.id.congrats_medal;
      ImageView congratsMedal = ViewBindings.findChildViewById(rootView, id);
      if (congratsMedal == null) {
        break missingId;
      }

      id = R.id.congrats_next_level_name_text;
      TextView congratsNextLevelNameText = ViewBindings.findChildViewById(rootView, id);
      if (congratsNextLevelNameText == null) {
        break missingId;
      }

      id = R.id.congrats_next_level_text;
      TextView congratsNextLevelText = ViewBindings.findChildViewById(rootView, id);
      if (congratsNextLevelText == null) {
        break missingId;
      }

      id = R.id.congrats_next_level_text_container;
      ConstraintLayout congratsNextLevelTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (congratsNextLevelTextContainer == null) {
        break missingId;
      }

      id = R.id.congrats_repeat_end_text;
      TextView congratsRepeatEndText = ViewBindings.findChildViewById(rootView, id);
      if (congratsRepeatEndText == null) {
        break missingId;
      }

      id = R.id.congrats_repeat_time_container;
      ConstraintLayout congratsRepeatTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (congratsRepeatTimeContainer == null) {
        break missingId;
      }

      id = R.id.congrats_repeat_time_text;
      TextView congratsRepeatTimeText = ViewBindings.findChildViewById(rootView, id);
      if (congratsRepeatTimeText == null) {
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
      // The same typed lookup applies to a custom view class: the view at this id must be a
      // NutsView or a subclass of it, or the assignment fails with a ClassCastException.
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

      id = R.id.congrats_share_button;
      MaterialButton congratsShareButton = ViewBindings.findChildViewById(rootView, id);
      if (congratsShareButton == null) {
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

      id = R.id.congrats_squirrel_dance;
      ImageView congratsSquirrelDance = ViewBindings.findChildViewById(rootView, id);
      if (congratsSquirrelDance == null) {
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

      // A root of any class other than ConstraintLayout throws a ClassCastException right here.
      // That happens before the remaining lookups, and the missing-view message is never used for
      // it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The lookups continue after the cast. A missing share_pics_container or star view is still
      // reported by name, even though the root type has already been accepted.
      id = R.id.share_pics_container;
      FrameLayout sharePicsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sharePicsContainer == null) {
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

      // This is the last required id; a null here still goes to the error path with id set to
      // twinkling_star_3.
      id = R.id.twinkling_star_3;
      ImageView twinklingStar3 = ViewBindings.findChildViewById(rootView, id);
      if (twinklingStar3 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view. rootView is cast again for the
      // private root field, so this field and container hold the same object.
      return new FragmentLessonCongratulationsBinding((ConstraintLayout) rootView,
          congratsBackButton, congratsBadge, congratsBottomContainer, congratsButtonContainer,
          congratsConfetti, congratsImprovementContainer, congratsImprovementIcon,
          congratsImprovementText, congratsInfo, congratsMedal, congratsNextLevelNameText,
          congratsNextLevelText, congratsNextLevelTextContainer, congratsRepeatEndText,
          congratsRepeatTimeContainer, congratsRepeatTimeText, congratsScoreBottomText,
          congratsScoreCard, congratsScoreIndicator, congratsScoreLevelText,
          congratsScoreMultiplier, congratsScoreMultiplierText, congratsScoreTitle,
          congratsScorebarContainer, congratsShareButton, congratsSquirrel, congratsSquirrelBanner,
          congratsSquirrelBannerText, congratsSquirrelContainer, congratsSquirrelDance,
          congratsTextContainer, congratsTextContent, congratsTextState, congratsTextTitle,
          congratsTitleContainer, container, sharePicsContainer, twinklingStar1, twinklingStar2,
          twinklingStar3);
    }
    // id still holds the lookup that failed. getResourceName returns the package:type/entry form,
    // e.g. at.lanrotix.app:id/congrats_badge, so the message names the layout id rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a fully populated binding or throws. A layout
    // that lacks a required id therefore fails at bind time rather than at the first use of that
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
