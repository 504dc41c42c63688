/*
 * Binds the view_store_header layout: a ConstraintLayout root holding two card views and a text
 * input layout. Both inflate methods end in bind, which resolves the three children by id in a
 * fixed order. It either returns the binding or throws, naming the first absent child.
 * headerContainer and the root are the same object.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewStoreHeaderBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final MaterialCardView storeButtonFilter;

  @NonNull
  public final MaterialCardView storeButtonRedeem;

  @NonNull
  public final TextInputLayout storeSearch;

  private ViewStoreHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerContainer, @NonNull MaterialCardView storeButtonFilter,
      @NonNull MaterialCardView storeButtonRedeem, @NonNull TextInputLayout storeSearch) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.storeButtonFilter = storeButtonFilter;
    this.storeButtonRedeem = storeButtonRedeem;
    this.storeSearch = storeSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own top view rather than
    // the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_store_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    ConstraintLayout headerContainer = (ConstraintLayout) rootView;

    int id;
    // Checks run in the order filter, redeem, search. If redeem and search are both absent, the
    // message names store_button_redeem, because the block exits at the first null.
    missingId: {
      id = R.id.store_button_filter;
      MaterialCardView storeButtonFilter = ViewBindings.findChildViewById(rootView, id);
      if (storeButtonFilter == null) {
        break missingId;
      }

      id = R.id.store_button_redeem;
      MaterialCardView storeButtonRedeem = ViewBindings.findChildViewById(rootView, id);
      if (storeButtonRedeem == null) {
        break missingId;
      }

      id = R.id.store_search;
      TextInputLayout storeSearch = ViewBindings.findChildViewById(rootView, id);
      if (storeSearch == null) {
        break missingId;
      }

      return new ViewStoreHeaderBinding((ConstraintLayout) rootView, headerContainer,
          storeButtonFilter, storeButtonRedeem, storeSearch);
    }
    // Reached only when a break fired, so id still holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
