/*
 * Connects StorePageFragment to its inflated layout with ButterKnife. The constructor looks up
 * each view by id, stores it in the fragment's field, and gives the clickable views click
 * listeners that call the matching fragment handler. It keeps its own references to those eight
 * clickable views so that unbind can detach their listeners. unbind clears every field it set and
 * may run only once per binding.
 */
package at.lanrotix.app.ui.parts.store;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class StorePageFragment_ViewBinding implements Unbinder {
  /**
   * This field is null after unbind, and unbind uses that to detect a repeated call.
   */
  private StorePageFragment target;

  private View coverView;

  private View buyDemoView;

  private View buyFullView;

  private View openCourseView;

  private View viewBookView;

  private View detailsView;

  private View shareView;

  private View redeemView;

  /**
   * Each findRequired call throws if the id is absent from source or the view has the wrong type.
   * The quoted description string names the field in that error.
   */
  public StorePageFragment_ViewBinding(final StorePageFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.fragment_storepage_title, "field 'title'", TextView.class);
    target.publisher = Utils.findRequiredViewAsType(source, R.id.fragment_storepage_publisher, "field 'publisher'", TextView.class);
    // A single lookup serves both the field and the listener, and castView checks the type. The
    // same pattern repeats for each button below.
    view = Utils.findRequiredView(source, R.id.fragment_storepage_cover, "field 'cover' and method 'onMaximize'");
    target.cover = Utils.castView(view, R.id.fragment_storepage_cover, "field 'cover'", ImageView.class);
    coverView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not call the handler twice. Each anonymous listener
    // captures target, which means the view keeps the fragment reachable until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaximize();
      }
    });
    // constraintLayout and description have no click handler, so no view reference is kept for
    // them.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.fragment_storepage_constraintlayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.fragment_storepage_description, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_storepage_buy_demo, "field 'buyDemo' and method 'onBuyDemo'");
    target.buyDemo = Utils.castView(view, R.id.fragment_storepage_buy_demo, "field 'buyDemo'", Button.class);
    buyDemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyDemo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_storepage_buy_full, "field 'buyFull' and method 'onBuyFull'");
    target.buyFull = Utils.castView(view, R.id.fragment_storepage_buy_full, "field 'buyFull'", Button.class);
    buyFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyFull();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_storepage_open_course, "field 'openCourse' and method 'onOpenCourse'");
    target.openCourse = Utils.castView(view, R.id.fragment_storepage_open_course, "field 'openCourse'", Button.class);
    openCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_storepage_view_book, "field 'viewBook' and method 'onViewBook'");
    target.viewBook = Utils.castView(view, R.id.fragment_storepage_view_book, "field 'viewBook'", Button.class);
    viewBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_storepage_details, "field 'details' and method 'onDetails'");
    target.details = Utils.castView(view, R.id.fragment_storepage_details, "field 'details'", Button.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_storepage_share, "field 'share' and method 'onShare'");
    target.share = Utils.castView(view, R.id.fragment_storepage_share, "field 'share'", Button.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_storepage_redeem, "field 'redeem' and method 'onRedeem'");
    target.redeem = Utils.castView(view, R.id.fragment_storepage_redeem, "field 'redeem'", Button.class);
    redeemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedeem();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied locally before the field is cleared, so the fragment fields below can
    // still be reset.
    StorePageFragment target = this.target;
    // A second unbind fails here instead of hitting null view references further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.publisher = null;
    target.cover = null;
    target.constraintLayout = null;
    target.description = null;
    target.buyDemo = null;
    target.buyFull = null;
    target.openCourse = null;
    target.viewBook = null;
    target.details = null;
    target.share = null;
    target.redeem = null;

    // Removing the listeners drops their captured reference to the fragment. After that the views
    // no longer keep the fragment alive.
    coverView.setOnClickListener(null);
    coverView = null;
    buyDemoView.setOnClickListener(null);
    buyDemoView = null;
    buyFullView.setOnClickListener(null);
    buyFullView = null;
    openCourseView.setOnClickListener(null);
    openCourseView = null;
    viewBookView.setOnClickListener(null);
    viewBookView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    redeemView.setOnClickListener(null);
    redeemView = null;
  }
}
