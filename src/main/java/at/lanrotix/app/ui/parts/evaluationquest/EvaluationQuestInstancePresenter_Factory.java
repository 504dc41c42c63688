/*
 * Creates EvaluationQuestInstancePresenter objects from five services. The factory keeps one
 * provider per constructor argument. Each get call resolves all five providers in parameter order
 * and passes the values to newInstance, which calls the presenter's constructor. Nothing is
 * cached, so every get call on this factory returns a newly constructed presenter built from
 * whatever the providers return at that moment.
 */
package at.lanrotix.app.ui.parts.evaluationquest;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.local.EvaluationQuestInstanceAttemptService;
import at.lanrotix.app.service.local.EvaluationQuestionService;
import at.lanrotix.app.service.local.UIEvaluationQuestInstanceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluationQuestInstancePresenter_Factory implements Factory<EvaluationQuestInstancePresenter> {
  /**
   * Provider fields are final and set once in the constructor. They are read only inside get, so
   * the factory holds no service values of its own.
   */
  private final Provider<UIEvaluationQuestInstanceService> uiEvaluationQuestInstanceServiceProvider;

  private final Provider<EvaluationQuestionService> evaluationQuestionServiceProvider;

  private final Provider<EvaluationQuestInstanceAttemptService> evaluationQuestInstanceAttemptServiceProvider;

  private final Provider<EventFacade> eventFacadeProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider only
   * surfaces as a NullPointerException on the first call to get.
   */
  public EvaluationQuestInstancePresenter_Factory(
      Provider<UIEvaluationQuestInstanceService> uiEvaluationQuestInstanceServiceProvider,
      Provider<EvaluationQuestionService> evaluationQuestionServiceProvider,
      Provider<EvaluationQuestInstanceAttemptService> evaluationQuestInstanceAttemptServiceProvider,
      Provider<EventFacade> eventFacadeProvider, Provider<Analytics> analyticsProvider) {
    this.uiEvaluationQuestInstanceServiceProvider = uiEvaluationQuestInstanceServiceProvider;
    this.evaluationQuestionServiceProvider = evaluationQuestionServiceProvider;
    this.evaluationQuestInstanceAttemptServiceProvider = evaluationQuestInstanceAttemptServiceProvider;
    this.eventFacadeProvider = eventFacadeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EvaluationQuestInstancePresenter get() {
    // Arguments are resolved left to right: UI instance service, question service, attempt
    // service, event facade, analytics. If one provider throws, the ones after it are not asked
    // and no presenter is built.
    return newInstance(uiEvaluationQuestInstanceServiceProvider.get(), evaluationQuestionServiceProvider.get(), evaluationQuestInstanceAttemptServiceProvider.get(), eventFacadeProvider.get(), analyticsProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the five providers in the same order. It returns
   * a factory that has resolved nothing yet.
   */
  public static EvaluationQuestInstancePresenter_Factory create(
      Provider<UIEvaluationQuestInstanceService> uiEvaluationQuestInstanceServiceProvider,
      Provider<EvaluationQuestionService> evaluationQuestionServiceProvider,
      Provider<EvaluationQuestInstanceAttemptService> evaluationQuestInstanceAttemptServiceProvider,
      Provider<EventFacade> eventFacadeProvider, Provider<Analytics> analyticsProvider) {
    return new EvaluationQuestInstancePresenter_Factory(uiEvaluationQuestInstanceServiceProvider, evaluationQuestionServiceProvider, evaluationQuestInstanceAttemptServiceProvider, eventFacadeProvider, analyticsProvider);
  }

  /**
   * Builds a presenter from ready values without any providers. Argument order must match the
   * presenter's constructor, and since all five parameters have different types, a wrong order
   * fails to compile rather than silently swapping services.
   */
  public static EvaluationQuestInstancePresenter newInstance(
      UIEvaluationQuestInstanceService uiEvaluationQuestInstanceService,
      EvaluationQuestionService evaluationQuestionService,
      EvaluationQuestInstanceAttemptService evaluationQuestInstanceAttemptService,
      EventFacade eventFacade, Analytics analytics) {
    return new EvaluationQuestInstancePresenter(uiEvaluationQuestInstanceService, evaluationQuestionService, evaluationQuestInstanceAttemptService, eventFacade, analytics);
  }
}
