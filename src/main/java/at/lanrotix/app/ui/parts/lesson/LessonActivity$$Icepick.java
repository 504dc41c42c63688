package at.lanrotix.app.ui.parts.lesson;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LessonActivity$$Icepick<T extends LessonActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("at.lanrotix.app.ui.parts.lesson.LessonActivity$$Icepick.", BUNDLERS);

  /**
   * A null state means there is nothing to restore, so lessonId keeps the value onCreate read from
   * the intent.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.lessonId = H.getLong(state, "lessonId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Save writes the superclass state first. Restore reads this class's key before calling super.
    super.save(target, state);
    H.putLong(state, "lessonId", target.lessonId);
  }
}
