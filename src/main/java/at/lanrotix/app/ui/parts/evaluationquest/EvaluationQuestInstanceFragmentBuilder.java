/*
 * Stores one evaluation quest instance id in a Bundle and attaches it to a new
 * EvaluationQuestInstanceFragment. injectArguments later reads the id back and passes it to the
 * fragment's setter. The key string is written in both places and must stay identical.
 */
package at.lanrotix.app.ui.parts.evaluationquest;

import android.os.Bundle;

public final class EvaluationQuestInstanceFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public EvaluationQuestInstanceFragmentBuilder(long evaluationQuestInstanceId) {
    mArguments.putLong("evaluationQuestInstanceId", evaluationQuestInstanceId);
  }

  public static EvaluationQuestInstanceFragment newEvaluationQuestInstanceFragment(
      long evaluationQuestInstanceId) {
    return new EvaluationQuestInstanceFragmentBuilder(evaluationQuestInstanceId)
        .build();
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or the id key is absent. The
   * containsKey check is needed because getLong would otherwise return 0 for a missing key, which
   * looks like a real id.
   */
  public static final void injectArguments(EvaluationQuestInstanceFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("evaluationQuestInstanceId")) {
      throw new IllegalStateException("required argument evaluationQuestInstanceId is not set");
    }
    fragment.setEvaluationQuestInstanceId(args.getLong("evaluationQuestInstanceId"));

  }

  public EvaluationQuestInstanceFragment build() {
    EvaluationQuestInstanceFragment fragment = new EvaluationQuestInstanceFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the same arguments to a caller-supplied fragment, for example a subclass, and returns
   * it with its own type.
   */
  public <F extends EvaluationQuestInstanceFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
