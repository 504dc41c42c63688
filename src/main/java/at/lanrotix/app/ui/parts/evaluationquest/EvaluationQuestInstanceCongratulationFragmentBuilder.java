/*
 * Packs a chapter color and two ids into a Bundle and attaches it to an
 * EvaluationQuestInstanceCongratulationFragment. The constructor fills the Bundle, and build or
 * build(F) sets it as the fragment's arguments. Later, injectArguments reads each key back and
 * calls the matching fragment setter. The key strings appear both in the constructor and in
 * injectArguments, so renaming one without the other makes injectArguments throw.
 */
package at.lanrotix.app.ui.parts.evaluationquest;

import android.os.Bundle;

public final class EvaluationQuestInstanceCongratulationFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public EvaluationQuestInstanceCongratulationFragmentBuilder(int chapterColor,
      long evaluationQuestId, long evaluationQuestInstanceLeveledUpId) {
    mArguments.putInt("chapterColor", chapterColor);
    mArguments.putLong("evaluationQuestId", evaluationQuestId);
    mArguments.putLong("evaluationQuestInstanceLeveledUpId", evaluationQuestInstanceLeveledUpId);
  }

  public static EvaluationQuestInstanceCongratulationFragment newEvaluationQuestInstanceCongratulationFragment(
      int chapterColor, long evaluationQuestId, long evaluationQuestInstanceLeveledUpId) {
    return new EvaluationQuestInstanceCongratulationFragmentBuilder(chapterColor, evaluationQuestId, evaluationQuestInstanceLeveledUpId)
        .build();
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or any of the three keys is
   * absent. Keys are checked in the order evaluationQuestId, chapterColor,
   * evaluationQuestInstanceLeveledUpId, and each setter runs as soon as its key passes. So if
   * chapterColor is missing, the quest id is already set when the exception is thrown.
   */
  public static final void injectArguments(EvaluationQuestInstanceCongratulationFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // containsKey is checked first because Bundle.getLong returns 0 for an absent key. Without
    // this check, a missing id would look like a real id of 0.
    if (!args.containsKey("evaluationQuestId")) {
      throw new IllegalStateException("required argument evaluationQuestId is not set");
    }
    fragment.setEvaluationQuestId(args.getLong("evaluationQuestId"));
    if (!args.containsKey("chapterColor")) {
      throw new IllegalStateException("required argument chapterColor is not set");
    }
    fragment.setChapterColor(args.getInt("chapterColor"));
    if (!args.containsKey("evaluationQuestInstanceLeveledUpId")) {
      throw new IllegalStateException("required argument evaluationQuestInstanceLeveledUpId is not set");
    }
    fragment.setEvaluationQuestInstanceLeveledUpId(args.getLong("evaluationQuestInstanceLeveledUpId"));

  }

  public EvaluationQuestInstanceCongratulationFragment build() {
    EvaluationQuestInstanceCongratulationFragment fragment = new EvaluationQuestInstanceCongratulationFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the same arguments to a fragment supplied by the caller, such as a subclass instance,
   * and returns it with its own type.
   */
  public <F extends EvaluationQuestInstanceCongratulationFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
