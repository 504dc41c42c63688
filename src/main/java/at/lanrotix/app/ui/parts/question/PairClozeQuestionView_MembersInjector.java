/*
 * Fills PairClozeQuestionView's package-visible solver field. create only wraps the provider.
 * injectMembers fetches a PairingSolver from it on every call and hands it to injectSolver, which
 * writes the field directly.
 */
package at.lanrotix.app.ui.parts.question;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairClozeQuestionView_MembersInjector implements MembersInjector<PairClozeQuestionView> {
  private final Provider<PairingSolver> solverProvider;

  public PairClozeQuestionView_MembersInjector(Provider<PairingSolver> solverProvider) {
    this.solverProvider = solverProvider;
  }

  public static MembersInjector<PairClozeQuestionView> create(
      Provider<PairingSolver> solverProvider) {
    return new PairClozeQuestionView_MembersInjector(solverProvider);
  }

  @Override
  public void injectMembers(PairClozeQuestionView instance) {
    injectSolver(instance, solverProvider.get());
  }

  public static void injectSolver(PairClozeQuestionView instance, PairingSolver solver) {
    instance.solver = solver;
  }
}
