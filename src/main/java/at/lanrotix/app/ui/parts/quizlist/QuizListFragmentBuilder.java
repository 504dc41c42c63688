/*
 * Carries the quiz list fragment's one required argument, courseRemoteId, in a Bundle. The
 * constructor stores it, and build attaches the bundle to a new or given fragment. injectArguments
 * copies it back into the fragment's field, throwing if the fragment has no arguments or the key
 * is missing.
 */
package at.lanrotix.app.ui.parts.quizlist;

import android.os.Bundle;

public final class QuizListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * The Long is unboxed for putLong, so a null id throws here.
   */
  public QuizListFragmentBuilder(Long courseRemoteId) {
    mArguments.putLong("courseRemoteId", courseRemoteId);
  }

  public static QuizListFragment newQuizListFragment(Long courseRemoteId) {
    return new QuizListFragmentBuilder(courseRemoteId).build();
  }

  public static final void injectArguments(QuizListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("courseRemoteId")) {
      throw new IllegalStateException("required argument courseRemoteId is not set");
    }
    fragment.courseRemoteId = args.getLong("courseRemoteId");
  }

  public QuizListFragment build() {
    QuizListFragment fragment = new QuizListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller supply a QuizListFragment subclass and get it back with its own type.
   */
  public <F extends QuizListFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
