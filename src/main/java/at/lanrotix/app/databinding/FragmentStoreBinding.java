/*
 * Binds the store screen layout. inflate builds R.layout.fragment_store and passes its root to
 * bind, which looks up the list, loading overlay, progress bar and refresh layout by ID and
 * returns a binding only if all four are present. fragmentStoreCoordinator is not looked up: it is
 * the root view itself, so that field and getRoot return the same object.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentStoreCoordinator;

  @NonNull
  public final RecyclerView fragmentStoreList;

  @NonNull
  public final RelativeLayout fragmentStoreLoading;

  @NonNull
  public final ProgressBar fragmentStoreLoadingProgressbar;

  @NonNull
  public final SwipeRefreshLayout fragmentStoreRefreshlayout;

  private FragmentStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentStoreCoordinator, @NonNull RecyclerView fragmentStoreList,
      @NonNull RelativeLayout fragmentStoreLoading,
      @NonNull ProgressBar fragmentStoreLoadingProgressbar,
      @NonNull SwipeRefreshLayout fragmentStoreRefreshlayout) {
    this.rootView = rootView;
    this.fragmentStoreCoordinator = fragmentStoreCoordinator;
    this.fragmentStoreList = fragmentStoreList;
    this.fragmentStoreLoading = fragmentStoreLoading;
    this.fragmentStoreLoadingProgressbar = fragmentStoreLoadingProgressbar;
    this.fragmentStoreRefreshlayout = fragmentStoreRefreshlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout parameters, and attaching is
    // done separately so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    // Passing true with a null parent ends in a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root doubles as the coordinator, so a cast, not a lookup, provides this field. A root
      // that is not a ConstraintLayout throws a ClassCastException here, before any ID is checked.
      ConstraintLayout fragmentStoreCoordinator = (ConstraintLayout) rootView;

      id = R.id.fragment_store_list;
      RecyclerView fragmentStoreList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStoreList == null) {
        break missingId;
      }

      id = R.id.fragment_store_loading;
      RelativeLayout fragmentStoreLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStoreLoading == null) {
        break missingId;
      }

      id = R.id.fragment_store_loading_progressbar;
      ProgressBar fragmentStoreLoadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStoreLoadingProgressbar == null) {
        break missingId;
      }

      id = R.id.fragment_store_refreshlayout;
      SwipeRefreshLayout fragmentStoreRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStoreRefreshlayout == null) {
        break missingId;
      }

      // The root and coordinator arguments are the same rootView object.
      return new FragmentStoreBinding((ConstraintLayout) rootView, fragmentStoreCoordinator,
          fragmentStoreList, fragmentStoreLoading, fragmentStoreLoadingProgressbar,
          fragmentStoreRefreshlayout);
    }
    // id holds the last ID tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
