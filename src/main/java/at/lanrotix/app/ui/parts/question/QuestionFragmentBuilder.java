/*
 * Creates QuestionFragment instances whose arguments bundle holds questionId under the key
 * "questionId", and copies it back into the fragment's field through injectArguments. The two
 * build methods differ only in whether they create the fragment or take one from the caller.
 */
package at.lanrotix.app.ui.parts.question;

import android.os.Bundle;

public final class QuestionFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public QuestionFragmentBuilder(long questionId) {

    mArguments.putLong("questionId", questionId);
  }

  public static QuestionFragment newQuestionFragment(long questionId) {
    return new QuestionFragmentBuilder(questionId).build();
  }

  public static final void injectArguments(QuestionFragment fragment) {
    Bundle args = fragment.getArguments();
    // Missing arguments or a missing key each fail fast with IllegalStateException, instead of
    // leaving questionId at 0.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("questionId")) {
      throw new IllegalStateException("required argument questionId is not set");
    }
    fragment.questionId = args.getLong("questionId");

  }

  public QuestionFragment build() {
    QuestionFragment fragment = new QuestionFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the same arguments to a fragment the caller created, such as a subclass instance.
   */
  public <F extends QuestionFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
