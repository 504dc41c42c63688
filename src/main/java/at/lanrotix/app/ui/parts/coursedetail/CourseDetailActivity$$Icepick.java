/*
 * Saves and restores CourseDetailActivity's courseId through a Bundle, under a key that H builds
 * from this class name plus "courseId".
 */
package at.lanrotix.app.ui.parts.coursedetail;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CourseDetailActivity$$Icepick<T extends CourseDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("at.lanrotix.app.ui.parts.coursedetail.CourseDetailActivity$$Icepick.", BUNDLERS);
  /**
   * A null state means there is nothing to restore. The method returns early, so courseId keeps
   * its current value and the superclass restore is skipped.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.courseId = H.getLong(state, "courseId");
    super.restore(target, state);
  }

  /**
   * The superclass entries are written first, then courseId as a long.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "courseId", target.courseId);
  }
}
