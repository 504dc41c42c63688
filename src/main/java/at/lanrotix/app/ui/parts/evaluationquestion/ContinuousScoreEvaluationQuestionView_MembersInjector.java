/*
 * Dagger members injector that sets the evaluationQuestionService field of an already constructed
 * ContinuousScoreEvaluationQuestionView. injectMembers asks the provider for a value on every
 * call, so whether views share one service depends on the provider. The static
 * injectEvaluationQuestionService assigns a service the caller already holds.
 */
package at.lanrotix.app.ui.parts.evaluationquestion;

import at.lanrotix.app.service.local.EvaluationQuestionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContinuousScoreEvaluationQuestionView_MembersInjector implements MembersInjector<ContinuousScoreEvaluationQuestionView> {
  private final Provider<EvaluationQuestionService> evaluationQuestionServiceProvider;

  public ContinuousScoreEvaluationQuestionView_MembersInjector(
      Provider<EvaluationQuestionService> evaluationQuestionServiceProvider) {
    this.evaluationQuestionServiceProvider = evaluationQuestionServiceProvider;
  }

  public static MembersInjector<ContinuousScoreEvaluationQuestionView> create(
      Provider<EvaluationQuestionService> evaluationQuestionServiceProvider) {
    return new ContinuousScoreEvaluationQuestionView_MembersInjector(evaluationQuestionServiceProvider);
  }

  @Override
  public void injectMembers(ContinuousScoreEvaluationQuestionView instance) {
    injectEvaluationQuestionService(instance, evaluationQuestionServiceProvider.get());
  }

  public static void injectEvaluationQuestionService(ContinuousScoreEvaluationQuestionView instance,
      EvaluationQuestionService evaluationQuestionService) {
    // Direct field write, so the field has to stay visible to this package; the view cannot use it
    // in its constructor.
    instance.evaluationQuestionService = evaluationQuestionService;
  }
}
