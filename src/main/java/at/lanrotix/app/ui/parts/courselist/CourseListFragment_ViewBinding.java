/*
 * Connects a CourseListFragment to ten views in its layout: the list, the empty-state wrapper and
 * container, the main container, a refresh layout, the coordinator layout, the loading views and
 * the warning banner. The constructor takes the fragment and the root view to search separately.
 * unbind clears every field and may run only once.
 */
package at.lanrotix.app.ui.parts.courselist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.banner.BannerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class CourseListFragment_ViewBinding implements Unbinder {
  private CourseListFragment target;

  /**
   * There is no one-argument form: the fragment is not a View itself, so the caller must pass the
   * inflated root as source.
   */
  public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.fragment_courselist_list, "field 'list'", RecyclerView.class);
    target.emptyWrapper = Utils.findRequiredViewAsType(source, R.id.fragment_courselist_empty_wrapper, "field 'emptyWrapper'", ScrollView.class);
    target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.fragment_courselist_empty_container, "field 'emptyContainer'", FrameLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.fragment_courselist_container, "field 'container'", FrameLayout.class);
    // The only optional lookup here: refreshLayout stays null when the layout has no view with
    // this id, so fragment code using it has to handle null; every other lookup throws when its
    // view is missing.
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.fragment_courselist_refreshlayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.fragment_courselist_coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.fragment_courselist_loading, "field 'loading'", CircularProgressBar.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.fragment_courselist_loading_container, "field 'loadingContainer'", FrameLayout.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.fragment_courselist_loading_text, "field 'loadingText'", TextView.class);
    target.warningBanner = Utils.findRequiredViewAsType(source, R.id.fragment_courselist_warning_banner, "field 'warningBanner'", BannerView.class);
  }

  @Override
  public void unbind() {
    CourseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means a second unbind hits the IllegalStateException above.
    this.target = null;

    // Nulling the fields drops the fragment's hold on its views, so they can be freed while the
    // fragment object is kept.
    target.list = null;
    target.emptyWrapper = null;
    target.emptyContainer = null;
    target.container = null;
    target.refreshLayout = null;
    target.coordinatorLayout = null;
    target.loading = null;
    target.loadingContainer = null;
    target.loadingText = null;
    target.warningBanner = null;
  }
}
