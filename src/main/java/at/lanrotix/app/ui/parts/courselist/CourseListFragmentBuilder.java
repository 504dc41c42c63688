/*
 * Packs the required display type into an argument Bundle, attaches that Bundle to a
 * CourseListFragment and later reads the value back into the fragment's displayType field. The
 * constructor stores the value under the key "displayType", build hands the Bundle to a fragment,
 * and injectArguments expects a fragment whose arguments were set this way.
 */
package at.lanrotix.app.ui.parts.courselist;

import android.os.Bundle;

public final class CourseListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CourseListFragmentBuilder(
      CourseListView.DisplayType displayType) {
    mArguments.putSerializable("displayType", displayType);
  }

  public static CourseListFragment newCourseListFragment(
      CourseListView.DisplayType displayType) {
    return new CourseListFragmentBuilder(displayType)
        .build();
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or they lack the key; a key
   * that is present but holds null leaves displayType null.
   */
  public static final void injectArguments(CourseListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("displayType")) {
      throw new IllegalStateException("required argument displayType is not set");
    }
    fragment.displayType = (CourseListView.DisplayType) args.getSerializable("displayType");
  }

  public CourseListFragment build() {
    CourseListFragment fragment = new CourseListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller supply an instance of a CourseListFragment subclass and get it back with its own
   * type, carrying the same arguments.
   */
  public <F extends CourseListFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
