/*
 * Passes a required course id to a DetailStatisticsFragment through its argument Bundle, under the
 * key courseId. injectArguments reads it back into the fragment's courseId field.
 */
package at.lanrotix.app.ui.parts.statistics;

import android.os.Bundle;

public final class DetailStatisticsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public DetailStatisticsFragmentBuilder(long courseId) {
    mArguments.putLong("courseId", courseId);
  }

  public static DetailStatisticsFragment newDetailStatisticsFragment(long courseId) {
    return new DetailStatisticsFragmentBuilder(courseId).build();
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or lacks courseId. A fragment
   * created with plain new and no builder fails here.
   */
  public static final void injectArguments(DetailStatisticsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("courseId")) {
      throw new IllegalStateException("required argument courseId is not set");
    }
    fragment.courseId = args.getLong("courseId");
  }

  public DetailStatisticsFragment build() {
    DetailStatisticsFragment fragment = new DetailStatisticsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends DetailStatisticsFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
