/*
 * Dagger members injector for a BasePairingQuestionView that fills its solver field from a
 * PairingSolver provider. create wraps a provider in a new injector. injectMembers takes one
 * solver from the provider per call and passes it to the static injectSolver, which writes the
 * field directly.
 */
package at.lanrotix.app.ui.parts.question;

import at.lanrotix.app.entity.question.BasePairingQuestion;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePairingQuestionView_MembersInjector<T extends BasePairingQuestion>
        implements MembersInjector<BasePairingQuestionView<T>> {
  private final Provider<PairingSolver> solverProvider;

  public BasePairingQuestionView_MembersInjector(Provider<PairingSolver> solverProvider) {
    this.solverProvider = solverProvider;
  }

  public static <T extends BasePairingQuestion> MembersInjector<BasePairingQuestionView<T>> create(
      Provider<PairingSolver> solverProvider) {
    return new BasePairingQuestionView_MembersInjector<T>(solverProvider);
  }

  @Override
  public void injectMembers(BasePairingQuestionView<T> instance) {
    // get() is called on every injection, so whether several views share one solver depends on how
    // the provider is scoped.
    injectSolver(instance, solverProvider.get());
  }

  public static <T extends BasePairingQuestion> void injectSolver(
      BasePairingQuestionView<T> instance, PairingSolver solver) {
    instance.solver = solver;
  }
}
