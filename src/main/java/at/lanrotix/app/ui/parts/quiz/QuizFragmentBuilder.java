/*
 * Carries a QuizFragment's quiz id through its arguments Bundle: the builder stores it under the
 * key quizId and attaches the Bundle to a fragment, and injectArguments later reads it back into
 * the fragment.
 */
package at.lanrotix.app.ui.parts.quiz;

import android.os.Bundle;

public final class QuizFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public static QuizFragment newQuizFragment(long quizId) {
    return new QuizFragmentBuilder(quizId).build();
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or they lack quizId, so a
   * fragment not set up through this builder fails here.
   */
  public static final void injectArguments(QuizFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    } else {
      if (!args.containsKey("quizId")) {
        throw new IllegalStateException("required argument quizId is not set");
      } else {
        target.setQuizId(args.getLong("quizId"));
      }
    }
  }

  public QuizFragmentBuilder(long quizId) {
    mArguments.putLong("quizId", quizId);
  }

  public QuizFragment build() {
    QuizFragment fragment = new QuizFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * One builder passes the same Bundle instance to every fragment it builds.
   */
  public <F extends QuizFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
