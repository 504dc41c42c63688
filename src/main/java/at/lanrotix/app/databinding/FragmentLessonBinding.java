/*
 * Holds the RelativeLayout root of R.layout.fragment_lesson together with twelve typed view
 * fields, among them the custom NutsAtStakeView, VideoIconView and ProgressView widgets and
 * overlay and question frames. inflate builds the tree and hands its root to bind. bind finds
 * eleven views by id in a fixed order and throws, naming the first id that is absent.
 * fragmentLessonContainer is not searched for: bind sets it to the root, so it and getRoot refer
 * to the same layout.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.lesson.NutsAtStakeView;
import at.lanrotix.app.ui.parts.lesson.ProgressView;
import at.lanrotix.app.ui.util.VideoIconView;

public final class FragmentLessonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton fragmentLessonButton;

  /**
   * Same object as rootView; bind assigns it from the root by a cast instead of a lookup, so code
   * may use either reference for the outer layout.
   */
  @NonNull
  public final RelativeLayout fragmentLessonContainer;

  @NonNull
  public final RelativeLayout fragmentLessonFooter;

  @NonNull
  public final ProgressBar fragmentLessonLoading;

  @NonNull
  public final ImageView fragmentLessonNutsOverallImg;

  @NonNull
  public final TextView fragmentLessonNutsOverallTxt;

  @NonNull
  public final NutsAtStakeView fragmentLessonNutsStake;

  @NonNull
  public final FrameLayout fragmentLessonOverlay;

  @NonNull
  public final FrameLayout fragmentLessonOverlayVideo;

  @NonNull
  public final VideoIconView fragmentLessonOverlayVideoIcon;

  @NonNull
  public final ProgressView fragmentLessonProgress;

  @NonNull
  public final FrameLayout fragmentLessonQuestionContainer;

  /**
   * Private, so instances come only from bind once every required view is found, which keeps all
   * thirteen references non-null.
   */
  private FragmentLessonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton fragmentLessonButton, @NonNull RelativeLayout fragmentLessonContainer,
      @NonNull RelativeLayout fragmentLessonFooter, @NonNull ProgressBar fragmentLessonLoading,
      @NonNull ImageView fragmentLessonNutsOverallImg,
      @NonNull TextView fragmentLessonNutsOverallTxt,
      @NonNull NutsAtStakeView fragmentLessonNutsStake, @NonNull FrameLayout fragmentLessonOverlay,
      @NonNull FrameLayout fragmentLessonOverlayVideo,
      @NonNull VideoIconView fragmentLessonOverlayVideoIcon,
      @NonNull ProgressView fragmentLessonProgress,
      @NonNull FrameLayout fragmentLessonQuestionContainer) {
    this.rootView = rootView;
    this.fragmentLessonButton = fragmentLessonButton;
    this.fragmentLessonContainer = fragmentLessonContainer;
    this.fragmentLessonFooter = fragmentLessonFooter;
    this.fragmentLessonLoading = fragmentLessonLoading;
    this.fragmentLessonNutsOverallImg = fragmentLessonNutsOverallImg;
    this.fragmentLessonNutsOverallTxt = fragmentLessonNutsOverallTxt;
    this.fragmentLessonNutsStake = fragmentLessonNutsStake;
    this.fragmentLessonOverlay = fragmentLessonOverlay;
    this.fragmentLessonOverlayVideo = fragmentLessonOverlayVideo;
    this.fragmentLessonOverlayVideoIcon = fragmentLessonOverlayVideoIcon;
    this.fragmentLessonProgress = fragmentLessonProgress;
    this.fragmentLessonQuestionContainer = fragmentLessonQuestionContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root is neither attached nor given layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only for layout parameters and attaches the root afterwards when
   * attachToParent is true; a true flag with a null parent throws at addView.
   */
  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step stores the id before searching, so the id still set when a break occurs is always
    // the one whose view was not found.
    missingId: {
      id = R.id.fragment_lesson_button;
      ImageButton fragmentLessonButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonButton == null) {
        break missingId;
      }

      // Taken from the root, so it has no missing-id case; a root that is not a RelativeLayout
      // throws ClassCastException here, before the footer and later ids are searched.
      RelativeLayout fragmentLessonContainer = (RelativeLayout) rootView;

      id = R.id.fragment_lesson_footer;
      RelativeLayout fragmentLessonFooter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonFooter == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_loading;
      ProgressBar fragmentLessonLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonLoading == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_nuts_overall_img;
      ImageView fragmentLessonNutsOverallImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonNutsOverallImg == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_nuts_overall_txt;
      TextView fragmentLessonNutsOverallTxt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonNutsOverallTxt == null) {
        break missingId;
      }

      // findChildViewById is generic, so if a view under this id is of another class, the
      // assignment throws ClassCastException rather than reaching the missing-id error.
      id = R.id.fragment_lesson_nuts_stake;
      NutsAtStakeView fragmentLessonNutsStake = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonNutsStake == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_overlay;
      FrameLayout fragmentLessonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonOverlay == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_overlay_video;
      FrameLayout fragmentLessonOverlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonOverlayVideo == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_overlay_video_icon;
      VideoIconView fragmentLessonOverlayVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonOverlayVideoIcon == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_progress;
      ProgressView fragmentLessonProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonProgress == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_question_container;
      FrameLayout fragmentLessonQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonQuestionContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root is passed twice, as rootView
      // and as fragmentLessonContainer.
      return new FragmentLessonBinding((RelativeLayout) rootView, fragmentLessonButton,
          fragmentLessonContainer, fragmentLessonFooter, fragmentLessonLoading,
          fragmentLessonNutsOverallImg, fragmentLessonNutsOverallTxt, fragmentLessonNutsStake,
          fragmentLessonOverlay, fragmentLessonOverlayVideo, fragmentLessonOverlayVideoIcon,
          fragmentLessonProgress, fragmentLessonQuestionContainer);
    }
    // If the overlay frame exists but fragment_lesson_overlay_video does not, id holds that id,
    // the message names it, and the icon, progress and question container are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
