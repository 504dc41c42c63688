/*
 * Builds LessonFragment instances that carry a lessonId in their argument bundle, and
 * injectArguments reads that id back into a fragment.
 */
package at.lanrotix.app.ui.parts.lesson;

import android.os.Bundle;

public final class LessonFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public LessonFragmentBuilder(long lessonId) {
    mArguments.putLong("lessonId", lessonId);
  }

  public static LessonFragment newLessonFragment(long lessonId) {
    return new LessonFragmentBuilder(lessonId).build();
  }

  public static final void injectArguments(LessonFragment fragment) {
    Bundle args = fragment.getArguments();
    // A fragment created without this builder has no arguments and fails here instead of running
    // with a default id.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("lessonId")) {
      throw new IllegalStateException("required argument lessonId is not set");
    }
    fragment.setLessonId(args.getLong("lessonId"));
  }

  public LessonFragment build() {
    LessonFragment fragment = new LessonFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Gives an instance of a subclass the same arguments and returns it with its own type.
   */
  public <F extends LessonFragment> F build(F destination) {
    destination.setArguments(mArguments);
    return destination;
  }
}
