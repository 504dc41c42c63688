package at.lanrotix.app.ui.parts.courseadd;

import android.os.Bundle;

/**
 * Builder to create proper {@link CourseAddFragment} instances.
 */
public final class CourseAddFragmentBuilder {
  /**
   * Every build call hands this same Bundle object to its fragment, so codes set later reach
   * fragments already built.
   */
  private final Bundle mArguments = new Bundle();

  /**
   * Constructor which can be used to create instances of the fragment.
   */
  public CourseAddFragmentBuilder() {
  }

  /**
   * Sets the parameter initialClassCode.
   *
   * @param initialClassCode the parameter.
   * @return the builder.
   */
  public CourseAddFragmentBuilder initialClassCode(String initialClassCode) {
    // The key must match the one read in injectArguments. A null code is stored as well and later
    // applied as null.
    mArguments.putString("initialClassCode", initialClassCode);
    return this;
  }

  /**
   * Injects the arguments into the given fragment.
   *
   * @param fragment the fragment into which the arguments should be injected into.
   */
  public static final void injectArguments(CourseAddFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args != null) {
      // With no arguments, or no key in them, the fragment's initial class code is left as it was.
      if (args.containsKey("initialClassCode")) {
        fragment.setInitialClassCode(args.getString("initialClassCode"));
      }
    }
  }

  /**
   * Builds a new instance of the {@link CourseAddFragment} with the specified arguments.
   *
   * @return the fragment instance.
   */
  public CourseAddFragment build() {
    CourseAddFragment fragment = new CourseAddFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Builds a new instance of the {@link CourseAddFragment} with the specified arguments.
   *
   * @param fragment the fragment instance which should be created.
   * @return the same fragment instance as given through parameter.
   */
  public <F extends CourseAddFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
