package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

/**
 * Binding for R.layout.activity_home. The root is the DrawerLayout, whose content is the container
 * with the toolbar, the fragment area and the bottom navigation, and whose drawer is the slider.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView activityHomeBottomNavigation;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialDrawerSliderView slider;

  /**
   * Binding of the included toolbar layout, not a view. The toolbar itself is its root.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView activityHomeBottomNavigation,
      @NonNull ConstraintLayout container, @NonNull MaterialDrawerSliderView slider,
      @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.activityHomeBottomNavigation = activityHomeBottomNavigation;
    this.container = container;
    this.slider = slider;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.activity_home_bottom_navigation;
      BottomNavigationView activityHomeBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (activityHomeBottomNavigation == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.slider;
      MaterialDrawerSliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Views inside the include are checked by ToolbarBinding.bind, not by this block.
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      // The root must be the DrawerLayout, or this cast throws ClassCastException.
      return new ActivityHomeBinding((DrawerLayout) rootView, activityHomeBottomNavigation,
          container, slider, binding_toolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
