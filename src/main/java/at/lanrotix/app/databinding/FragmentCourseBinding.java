/*
 * Holds typed references to the views of the course screen layout, so callers read fields instead
 * of searching the view tree. The static inflate methods build the tree from
 * R.layout.fragment_course and hand its root to bind. bind looks up each required id beneath that
 * root in a fixed order, then either builds the binding or throws naming the first id it could not
 * find. The root is a CoordinatorLayout that doubles as the coordinator field, and the filters'
 * progress-bar include is exposed as its own nested binding. All fields are final, so an instance
 * never changes once built.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.banner.BannerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class FragmentCourseBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot and the same object as
   * fragmentCourseCoordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BannerView fragmentCourseBanner;

  @NonNull
  public final FrameLayout fragmentCourseContent;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot always refer
   * to one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout fragmentCourseCoordinator;

  @NonNull
  public final MaterialButton fragmentCourseFilterButtonAll;

  @NonNull
  public final MaterialButton fragmentCourseFilterButtonHomework;

  @NonNull
  public final MaterialButton fragmentCourseFilterButtonLevelUp;

  @NonNull
  public final HorizontalScrollView fragmentCourseFilters;

  /**
   * A nested binding rather than a plain view, built in bind from the include's root so the views
   * inside the include are reached through it.
   */
  @NonNull
  public final ViewProgressBarBinding fragmentCourseFiltersProgressBarInclude;

  @NonNull
  public final TextView fragmentCourseFiltersProgressBarLabel;

  @NonNull
  public final RecyclerView fragmentCourseGrid;

  @NonNull
  public final ConstraintLayout fragmentCourseHeader;

  @NonNull
  public final MaterialCardView fragmentCourseHeaderSettings;

  @NonNull
  public final CircularProgressBar fragmentCourseLoading;

  @NonNull
  public final SwipeRefreshLayout fragmentCourseRefreshlayout;

  @NonNull
  public final RoundCornerProgressBar fragmentCourseScorebar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores them.
   */
  private FragmentCourseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BannerView fragmentCourseBanner, @NonNull FrameLayout fragmentCourseContent,
      @NonNull CoordinatorLayout fragmentCourseCoordinator,
      @NonNull MaterialButton fragmentCourseFilterButtonAll,
      @NonNull MaterialButton fragmentCourseFilterButtonHomework,
      @NonNull MaterialButton fragmentCourseFilterButtonLevelUp,
      @NonNull HorizontalScrollView fragmentCourseFilters,
      @NonNull ViewProgressBarBinding fragmentCourseFiltersProgressBarInclude,
      @NonNull TextView fragmentCourseFiltersProgressBarLabel,
      @NonNull RecyclerView fragmentCourseGrid,
      @NonNull ConstraintLayout fragmentCourseHeader,
      @NonNull MaterialCardView fragmentCourseHeaderSettings,
      @NonNull CircularProgressBar fragmentCourseLoading,
      @NonNull SwipeRefreshLayout fragmentCourseRefreshlayout,
      @NonNull RoundCornerProgressBar fragmentCourseScorebar, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.fragmentCourseBanner = fragmentCourseBanner;
    this.fragmentCourseContent = fragmentCourseContent;
    this.fragmentCourseCoordinator = fragmentCourseCoordinator;
    this.fragmentCourseFilterButtonAll = fragmentCourseFilterButtonAll;
    this.fragmentCourseFilterButtonHomework = fragmentCourseFilterButtonHomework;
    this.fragmentCourseFilterButtonLevelUp = fragmentCourseFilterButtonLevelUp;
    this.fragmentCourseFilters = fragmentCourseFilters;
    this.fragmentCourseFiltersProgressBarInclude = fragmentCourseFiltersProgressBarInclude;
    this.fragmentCourseFiltersProgressBarLabel = fragmentCourseFiltersProgressBarLabel;
    this.fragmentCourseGrid = fragmentCourseGrid;
    this.fragmentCourseHeader = fragmentCourseHeader;
    this.fragmentCourseHeaderSettings = fragmentCourseHeaderSettings;
    this.fragmentCourseLoading = fragmentCourseLoading;
    this.fragmentCourseRefreshlayout = fragmentCourseRefreshlayout;
    this.fragmentCourseScorebar = fragmentCourseScorebar;
    this.subtitle = subtitle;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  /**
   * Returns exactly the view bind received, cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the XML root's layout params are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs; passing parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null and
    // throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view whose tree matches fragment_course; the root must be a
   * CoordinatorLayout and each found view must have the declared type, or a ClassCastException is
   * thrown instead of the missing-view error.
   */
  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fragment_course_banner;
      BannerView fragmentCourseBanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourseBanner == null) {
        break missingId;
      }

      id = R.id.fragment_course_content;
      FrameLayout fragmentCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourseContent == null) {
        break missingId;
      }

      // No lookup for the coordinator: the root itself is used, so id is not updated and a wrong
      // root type fails right here with ClassCastException.
      CoordinatorLayout fragmentCourseCoordinator = (CoordinatorLayout) rootView;

      id = R.id.fragment_course_filter_button_all;
      MaterialButton fragmentCourseFilterButtonAll = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourseFilterButtonAll == null) {
        break missingId;
      }

      id = R.id.fragment_course_filter_button_homework;
      MaterialButton fragmentCourseFilterButtonHomework = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourseFilterButtonHomework == null) {
        break missingId;
      }

      id = R.id.fragment_course_filter_button_level_up;
      MaterialButton fragmentCourseFilterButtonLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourseFilterButtonLevelUp == null) {
        break missingId;
      }

      id = R.id.fragment_course_filters;
      HorizontalScrollView fragmentCourseFilters = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourseFilters == null) {
        break missingId;
      }

      id = R.id.fragment_course_filters_progress_bar_include;
      View fragmentCourseFiltersProgressBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourseFiltersProgressBarInclude == null) {
        break missingId;
      }
      // The include is first found as a plain View so that a missing include reports its own id;
      // only after that is it wrapped in its binding.
      ViewProgressBarBinding binding_fragmentCourseFiltersProgressBarInclude = ViewProgressBarBinding.bind(fragmentCourseFiltersProgressBarInclude);

      id = R.id.fragment_course_filters_progress_bar_label;
      TextView fragmentCourseFiltersProgressBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourseFiltersProgressBarLabel == null) {
        break missingId;
      }

      id = R.id.fragment_course_grid;
      RecyclerView fragmentCourseGrid = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourseGrid == null) {
        break missingId;
      }

      id = R.id.fragment_course_header;
      ConstraintLayout fragmentCourseHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourseHeader == null) {
        break missingId;
      }

      id = R.id.fragment_course_header_settings;
      MaterialCardView fragmentCourseHeaderSettings = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourseHeaderSettings == null) {
        break missingId;
      }

      id = R.id.fragment_course_loading;
      CircularProgressBar fragmentCourseLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourseLoading == null) {
        break missingId;
      }

      id = R.id.fragment_course_refreshlayout;
      SwipeRefreshLayout fragmentCourseRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourseRefreshlayout == null) {
        break missingId;
      }

      id = R.id.fragment_course_scorebar;
      RoundCornerProgressBar fragmentCourseScorebar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourseScorebar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the constructor's root
      // parameter, matching the coordinator cast above.
      return new FragmentCourseBinding((CoordinatorLayout) rootView, fragmentCourseBanner,
          fragmentCourseContent, fragmentCourseCoordinator, fragmentCourseFilterButtonAll,
          fragmentCourseFilterButtonHomework, fragmentCourseFilterButtonLevelUp,
          fragmentCourseFilters, binding_fragmentCourseFiltersProgressBarInclude,
          fragmentCourseFiltersProgressBarLabel, fragmentCourseGrid, fragmentCourseHeader,
          fragmentCourseHeaderSettings, fragmentCourseLoading, fragmentCourseRefreshlayout,
          fragmentCourseScorebar, subtitle, title, titleContainer);
    }
    // id still holds the constant set just before the failed lookup, so this names the first
    // missing view in lookup order; getResourceName gives the package:type/entry form, e.g. a
    // missing grid yields at.lanrotix.app:id/fragment_course_grid.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that no longer matches this binding fail
    // at bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
