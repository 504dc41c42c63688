/*
 * Wraps the help screen layout so its LinearLayout root and three child views can be used as typed
 * fields. Either inflate overload builds the view tree from R.layout.fragment_help and hands its
 * root to bind. bind looks up each required child by id and throws if any is absent, and it can
 * also be called directly on a tree inflated elsewhere. Once built, the object only holds
 * references and does no further lookups.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentHelpBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout fragmentHelpCoordinator;

  @NonNull
  public final FloatingActionButton fragmentHelpFab;

  @NonNull
  public final RecyclerView fragmentHelpFaqList;

  private FragmentHelpBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout fragmentHelpCoordinator,
      @NonNull FloatingActionButton fragmentHelpFab,
      @NonNull RecyclerView fragmentHelpFaqList) {
    this.rootView = rootView;
    this.fragmentHelpCoordinator = fragmentHelpCoordinator;
    this.fragmentHelpFab = fragmentHelpFab;
    this.fragmentHelpFaqList = fragmentHelpFaqList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root still gets layout parameters from
   * parent, then adds it by hand when attachToParent is set; in that case parent must not be null,
   * or addView throws.
   */
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_help_coordinator;
      CoordinatorLayout fragmentHelpCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpCoordinator == null) {
        break missingId;
      }

      id = R.id.fragment_help_fab;
      FloatingActionButton fragmentHelpFab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpFab == null) {
        break missingId;
      }

      id = R.id.fragment_help_faq_list;
      RecyclerView fragmentHelpFaqList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpFaqList == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views, so every field the constructor
      // receives is non-null.
      return new FragmentHelpBinding((LinearLayout) rootView, fragmentHelpCoordinator,
          fragmentHelpFab, fragmentHelpFaqList);
    }
    // Reached only by a break, with id holding the first missing view's id: if the fab lookup
    // returns null, the message names fragment_help_fab and the list is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
