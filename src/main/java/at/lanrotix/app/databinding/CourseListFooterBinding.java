/*
 * Inflates the course_list_footer layout, or wraps an already inflated one, and resolves its store
 * Button by ID into a final field. Both inflate methods end in bind. Only bind calls the private
 * constructor, so every instance holds a non-null button and a RelativeLayout root.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class CourseListFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button courseListFooterStore;

  private CourseListFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button courseListFooterStore) {
    this.rootView = rootView;
    this.courseListFooterStore = courseListFooterStore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards. The parent still supplies
    // layout parameters, and attachToParent true needs a non-null parent because addView is called
    // on it.
    View root = inflater.inflate(R.layout.course_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListFooterBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.course_list_footer_store;
      Button courseListFooterStore = ViewBindings.findChildViewById(rootView, id);
      if (courseListFooterStore == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CourseListFooterBinding((RelativeLayout) rootView, courseListFooterStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
