/*
 * Binds the course list screen to typed fields: a list with swipe-to-refresh, loading and
 * empty-state containers, and a warning banner. inflate builds the tree from
 * R.layout.fragment_course_list and hands the root to bind. bind searches nine ids in order and
 * uses the root itself as the coordinator, then either constructs the binding or throws naming the
 * first absent id. The root must be a CoordinatorLayout, and that same object is both returned by
 * getRoot and stored in fragmentCourselistCoordinator.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.banner.BannerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class FragmentCourseListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentCourselistContainer;

  /**
   * Assigned from the root in bind, so it equals getRoot and is never searched for by id.
   */
  @NonNull
  public final CoordinatorLayout fragmentCourselistCoordinator;

  @NonNull
  public final FrameLayout fragmentCourselistEmptyContainer;

  @NonNull
  public final ScrollView fragmentCourselistEmptyWrapper;

  @NonNull
  public final RecyclerView fragmentCourselistList;

  /**
   * This CircularProgressBar comes from a different package than the one in FragmentCourseBinding,
   * so code handling both loading views cannot treat them as one type.
   */
  @NonNull
  public final CircularProgressBar fragmentCourselistLoading;

  @NonNull
  public final FrameLayout fragmentCourselistLoadingContainer;

  @NonNull
  public final TextView fragmentCourselistLoadingText;

  @NonNull
  public final SwipeRefreshLayout fragmentCourselistRefreshlayout;

  @NonNull
  public final BannerView fragmentCourselistWarningBanner;

  /**
   * Private; bind is the only caller and passes only views it has already checked.
   */
  private FragmentCourseListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentCourselistContainer,
      @NonNull CoordinatorLayout fragmentCourselistCoordinator,
      @NonNull FrameLayout fragmentCourselistEmptyContainer,
      @NonNull ScrollView fragmentCourselistEmptyWrapper,
      @NonNull RecyclerView fragmentCourselistList,
      @NonNull CircularProgressBar fragmentCourselistLoading,
      @NonNull FrameLayout fragmentCourselistLoadingContainer,
      @NonNull TextView fragmentCourselistLoadingText,
      @NonNull SwipeRefreshLayout fragmentCourselistRefreshlayout,
      @NonNull BannerView fragmentCourselistWarningBanner) {
    this.rootView = rootView;
    this.fragmentCourselistContainer = fragmentCourselistContainer;
    this.fragmentCourselistCoordinator = fragmentCourselistCoordinator;
    this.fragmentCourselistEmptyContainer = fragmentCourselistEmptyContainer;
    this.fragmentCourselistEmptyWrapper = fragmentCourselistEmptyWrapper;
    this.fragmentCourselistList = fragmentCourselistList;
    this.fragmentCourselistLoading = fragmentCourselistLoading;
    this.fragmentCourselistLoadingContainer = fragmentCourselistLoadingContainer;
    this.fragmentCourselistLoadingText = fragmentCourselistLoadingText;
    this.fragmentCourselistRefreshlayout = fragmentCourselistRefreshlayout;
    this.fragmentCourselistWarningBanner = fragmentCourselistWarningBanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root stays detached and its XML layout params are
   * not resolved against a parent.
   */
  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params; attaching is left to the next step so the
    // returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_course_list, parent, false);
    // With true, parent must not be null or addView throws; bind then runs on the already attached
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a CoordinatorLayout whose subtree holds all nine ids with the declared
   * types; a missing id raises NullPointerException and a wrong type raises ClassCastException.
   */
  @NonNull
  public static FragmentCourseListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fragment_courselist_container;
      FrameLayout fragmentCourselistContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourselistContainer == null) {
        break missingId;
      }

      // The coordinator needs no lookup; only the cast can fail here, and it throws its own
      // exception rather than the missing-view error.
      CoordinatorLayout fragmentCourselistCoordinator = (CoordinatorLayout) rootView;

      id = R.id.fragment_courselist_empty_container;
      FrameLayout fragmentCourselistEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourselistEmptyContainer == null) {
        break missingId;
      }

      id = R.id.fragment_courselist_empty_wrapper;
      ScrollView fragmentCourselistEmptyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourselistEmptyWrapper == null) {
        break missingId;
      }

      id = R.id.fragment_courselist_list;
      RecyclerView fragmentCourselistList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourselistList == null) {
        break missingId;
      }

      id = R.id.fragment_courselist_loading;
      CircularProgressBar fragmentCourselistLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourselistLoading == null) {
        break missingId;
      }

      id = R.id.fragment_courselist_loading_container;
      FrameLayout fragmentCourselistLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourselistLoadingContainer == null) {
        break missingId;
      }

      id = R.id.fragment_courselist_loading_text;
      TextView fragmentCourselistLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourselistLoadingText == null) {
        break missingId;
      }

      id = R.id.fragment_courselist_refreshlayout;
      SwipeRefreshLayout fragmentCourselistRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourselistRefreshlayout == null) {
        break missingId;
      }

      id = R.id.fragment_courselist_warning_banner;
      BannerView fragmentCourselistWarningBanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourselistWarningBanner == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast once more for the
      // constructor's root parameter.
      return new FragmentCourseListBinding((CoordinatorLayout) rootView,
          fragmentCourselistContainer, fragmentCourselistCoordinator,
          fragmentCourselistEmptyContainer, fragmentCourselistEmptyWrapper, fragmentCourselistList,
          fragmentCourselistLoading, fragmentCourselistLoadingContainer,
          fragmentCourselistLoadingText, fragmentCourselistRefreshlayout,
          fragmentCourselistWarningBanner);
    }
    // Traced case: if the empty wrapper is absent, the container and empty-container lookups pass,
    // id is set to fragment_courselist_empty_wrapper, and the break lands here, so that name is
    // resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g.
    // at.lanrotix.app:id/fragment_courselist_empty_wrapper, which points to the layout entry to
    // check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
