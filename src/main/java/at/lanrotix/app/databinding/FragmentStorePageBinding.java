/*
 * Gives typed access to the store page layout: a scrolling content area, an error text, a loading
 * progress bar, and the page's title, publisher, description, cover and buttons. inflate builds
 * R.layout.fragment_store_page and passes its root to bind. bind resolves 15 child IDs in a fixed
 * order and calls the private constructor only when all are found, so every public field of a
 * returned instance is non-null. A missing ID makes bind throw a NullPointerException naming that
 * ID, and a root that is not a FrameLayout fails the final cast.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

/**
 * Seven of the fields are Buttons. Because they share a type, swapping two of them in the
 * constructor call would still compile, so argument positions must line up with the parameter
 * list.
 */
public final class FragmentStorePageBinding implements ViewBinding {
  /**
   * The root FrameLayout, exposed only through getRoot. Every other field's view is found beneath
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final Button fragmentStorepageBuyDemo;

  @NonNull
  public final Button fragmentStorepageBuyFull;

  @NonNull
  public final ConstraintLayout fragmentStorepageConstraintlayout;

  @NonNull
  public final ImageView fragmentStorepageCover;

  @NonNull
  public final TextView fragmentStorepageDescription;

  @NonNull
  public final Button fragmentStorepageDetails;

  @NonNull
  public final Button fragmentStorepageOpenCourse;

  @NonNull
  public final TextView fragmentStorepagePublisher;

  @NonNull
  public final Button fragmentStorepageRedeem;

  @NonNull
  public final Button fragmentStorepageShare;

  @NonNull
  public final TextView fragmentStorepageTitle;

  @NonNull
  public final Button fragmentStorepageViewBook;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * The constructor is private and reached only from bind after every lookup has succeeded. It
   * stores the sixteen references and checks nothing itself.
   */
  private FragmentStorePageBinding(@NonNull FrameLayout rootView, @NonNull ScrollView contentView,
      @NonNull TextView errorView, @NonNull Button fragmentStorepageBuyDemo,
      @NonNull Button fragmentStorepageBuyFull,
      @NonNull ConstraintLayout fragmentStorepageConstraintlayout,
      @NonNull ImageView fragmentStorepageCover,
      @NonNull TextView fragmentStorepageDescription, @NonNull Button fragmentStorepageDetails,
      @NonNull Button fragmentStorepageOpenCourse, @NonNull TextView fragmentStorepagePublisher,
      @NonNull Button fragmentStorepageRedeem, @NonNull Button fragmentStorepageShare,
      @NonNull TextView fragmentStorepageTitle, @NonNull Button fragmentStorepageViewBook,
      @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.fragmentStorepageBuyDemo = fragmentStorepageBuyDemo;
    this.fragmentStorepageBuyFull = fragmentStorepageBuyFull;
    this.fragmentStorepageConstraintlayout = fragmentStorepageConstraintlayout;
    this.fragmentStorepageCover = fragmentStorepageCover;
    this.fragmentStorepageDescription = fragmentStorepageDescription;
    this.fragmentStorepageDetails = fragmentStorepageDetails;
    this.fragmentStorepageOpenCourse = fragmentStorepageOpenCourse;
    this.fragmentStorepagePublisher = fragmentStorepagePublisher;
    this.fragmentStorepageRedeem = fragmentStorepageRedeem;
    this.fragmentStorepageShare = fragmentStorepageShare;
    this.fragmentStorepageTitle = fragmentStorepageTitle;
    this.fragmentStorepageViewBook = fragmentStorepageViewBook;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the root gets no layout
   * parameters from one, and nothing is attached.
   */
  @NonNull
  public static FragmentStorePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root. With true, LayoutInflater
    // would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_store_page, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it contains every ID below. bind neither
   * inflates nor attaches anything.
   */
  @NonNull
  public static FragmentStorePageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // break leaves this block with id still set to the failed lookup. For example, a layout
    // without the share button stops at R.id.fragment_storepage_share, and the title, view-book
    // and loading lookups never run.
    missingId: {
      // id is assigned before each lookup so the error names the view that was actually absent.
      // Only the first missing view in this order is reported.
      id = R.id.contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fragment_storepage_buy_demo;
      Button fragmentStorepageBuyDemo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStorepageBuyDemo == null) {
        break missingId;
      }

      id = R.id.fragment_storepage_buy_full;
      Button fragmentStorepageBuyFull = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStorepageBuyFull == null) {
        break missingId;
      }

      id = R.id.fragment_storepage_constraintlayout;
      // A view found under this ID but of a different class fails here with a ClassCastException
      // rather than the missing-view error.
      ConstraintLayout fragmentStorepageConstraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStorepageConstraintlayout == null) {
        break missingId;
      }

      id = R.id.fragment_storepage_cover;
      ImageView fragmentStorepageCover = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStorepageCover == null) {
        break missingId;
      }

      id = R.id.fragment_storepage_description;
      TextView fragmentStorepageDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStorepageDescription == null) {
        break missingId;
      }

      id = R.id.fragment_storepage_details;
      Button fragmentStorepageDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStorepageDetails == null) {
        break missingId;
      }

      id = R.id.fragment_storepage_open_course;
      Button fragmentStorepageOpenCourse = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStorepageOpenCourse == null) {
        break missingId;
      }

      id = R.id.fragment_storepage_publisher;
      TextView fragmentStorepagePublisher = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStorepagePublisher == null) {
        break missingId;
      }

      id = R.id.fragment_storepage_redeem;
      Button fragmentStorepageRedeem = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStorepageRedeem == null) {
        break missingId;
      }

      id = R.id.fragment_storepage_share;
      Button fragmentStorepageShare = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStorepageShare == null) {
        break missingId;
      }

      id = R.id.fragment_storepage_title;
      TextView fragmentStorepageTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStorepageTitle == null) {
        break missingId;
      }

      id = R.id.fragment_storepage_view_book;
      Button fragmentStorepageViewBook = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStorepageViewBook == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Only reached after all 15 lookups returned non-null. rootView itself is never looked up,
      // only cast, so its class is checked last.
      return new FragmentStorePageBinding((FrameLayout) rootView, contentView, errorView,
          fragmentStorepageBuyDemo, fragmentStorepageBuyFull, fragmentStorepageConstraintlayout,
          fragmentStorepageCover, fragmentStorepageDescription, fragmentStorepageDetails,
          fragmentStorepageOpenCourse, fragmentStorepagePublisher, fragmentStorepageRedeem,
          fragmentStorepageShare, fragmentStorepageTitle, fragmentStorepageViewBook, loadingView);
    }
    // getResourceName gives the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no partly filled binding ever escapes to a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
