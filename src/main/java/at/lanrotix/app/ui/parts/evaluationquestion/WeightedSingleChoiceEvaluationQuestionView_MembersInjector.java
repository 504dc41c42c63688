/*
 * Dagger members injector for WeightedSingleChoiceEvaluationQuestionView, filling its
 * evaluationQuestionService field after construction. injectMembers pulls a value from the
 * provider each time it runs, while the static injectEvaluationQuestionService lets a caller hand
 * in an existing service without a provider.
 */
package at.lanrotix.app.ui.parts.evaluationquestion;

import at.lanrotix.app.service.local.EvaluationQuestionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeightedSingleChoiceEvaluationQuestionView_MembersInjector implements MembersInjector<WeightedSingleChoiceEvaluationQuestionView> {
  private final Provider<EvaluationQuestionService> evaluationQuestionServiceProvider;

  public WeightedSingleChoiceEvaluationQuestionView_MembersInjector(
      Provider<EvaluationQuestionService> evaluationQuestionServiceProvider) {
    this.evaluationQuestionServiceProvider = evaluationQuestionServiceProvider;
  }

  public static MembersInjector<WeightedSingleChoiceEvaluationQuestionView> create(
      Provider<EvaluationQuestionService> evaluationQuestionServiceProvider) {
    return new WeightedSingleChoiceEvaluationQuestionView_MembersInjector(evaluationQuestionServiceProvider);
  }

  @Override
  public void injectMembers(WeightedSingleChoiceEvaluationQuestionView instance) {
    // Provider.get runs per injected instance, not once when the injector is built.
    injectEvaluationQuestionService(instance, evaluationQuestionServiceProvider.get());
  }

  public static void injectEvaluationQuestionService(WeightedSingleChoiceEvaluationQuestionView instance,
      EvaluationQuestionService evaluationQuestionService) {
    instance.evaluationQuestionService = evaluationQuestionService;
  }
}
