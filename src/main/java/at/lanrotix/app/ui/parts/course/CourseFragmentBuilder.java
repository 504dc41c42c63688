package at.lanrotix.app.ui.parts.course;

import android.os.Bundle;

/**
 * Builds a CourseFragment for one course. courseId is required; the four ids set through the
 * optional setters are only stored when given, and injectArguments leaves a missing one null.
 */
public final class CourseFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CourseFragmentBuilder(long courseId) {
    mArguments.putLong("courseId", courseId);
  }

  public static CourseFragment newCourseFragment(long courseId) {
    return new CourseFragmentBuilder(courseId).build();
  }

  /**
   * Each Long is unboxed by putLong, so passing null throws NullPointerException here.
   */
  public CourseFragmentBuilder focusedCategoryId(Long focusedCategoryId) {
    mArguments.putLong("focusedCategoryId", focusedCategoryId);
    return this;
  }

  public CourseFragmentBuilder lessonForPopupId(Long lessonForPopupId) {
    mArguments.putLong("lessonForPopupId", lessonForPopupId);
    return this;
  }

  public CourseFragmentBuilder lessonLeveledUpId(Long lessonLeveledUpId) {
    mArguments.putLong("lessonLeveledUpId", lessonLeveledUpId);
    return this;
  }

  public CourseFragmentBuilder evaluationQuestInstanceLeveledUpId(
      Long evaluationQuestInstanceLeveledUpId) {
    mArguments.putLong("evaluationQuestInstanceLeveledUpId", evaluationQuestInstanceLeveledUpId);
    return this;
  }

  public static final void injectArguments(CourseFragment fragment) {
    Bundle args = fragment.getArguments();
    // Fails fast when the fragment was created without arguments, for example through its
    // constructor instead of this builder.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // containsKey is checked first because getLong returns 0 for a missing key, which would hide
    // the missing argument.
    if (!args.containsKey("courseId")) {
      throw new IllegalStateException("required argument courseId is not set");
    }
    fragment.setCourseId(args.getLong("courseId"));
    // The optional ids are boxed on purpose: CourseFragment also has setters taking a primitive
    // long that ask the presenter to reload, and only the property setters must run here.
    if (args.containsKey("focusedCategoryId")) {
      fragment.setFocusedCategoryId(Long.valueOf(args.getLong("focusedCategoryId")));
    }
    if (args.containsKey("lessonForPopupId")) {
      fragment.setLessonForPopupId(Long.valueOf(args.getLong("lessonForPopupId")));
    }
    if (args.containsKey("lessonLeveledUpId")) {
      fragment.setLessonLeveledUpId(Long.valueOf(args.getLong("lessonLeveledUpId")));
    }
    if (args.containsKey("evaluationQuestInstanceLeveledUpId")) {
      fragment.setEvaluationQuestInstanceLeveledUpId(Long.valueOf(args.getLong("evaluationQuestInstanceLeveledUpId")));
    }
  }

  public CourseFragment build() {
    CourseFragment fragment = new CourseFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Both build methods hand over the same mArguments instance, so fragments built from one builder
   * share a single Bundle.
   */
  public <F extends CourseFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
