/*
 * Supplies QuizPresenter instances for injection. The three Providers are stored at construction,
 * and each get() call asks every Provider for its current value and passes them to newInstance,
 * which calls the constructor. Because the constructor calls newSerialScheduler, each presenter
 * obtained here gets its own serial answer scheduler.
 */
package at.lanrotix.app.ui.parts.quiz;

import at.lanrotix.app.service.external.QuizService;
import at.lanrotix.app.service.local.QuestionService;
import at.lanrotix.app.service.rx.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizPresenter_Factory implements Factory<QuizPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<QuizService> quizServiceProvider;

  private final Provider<QuestionService> questionServiceProvider;

  public QuizPresenter_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<QuizService> quizServiceProvider,
      Provider<QuestionService> questionServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.quizServiceProvider = quizServiceProvider;
    this.questionServiceProvider = questionServiceProvider;
  }

  @Override
  public QuizPresenter get() {
    // No instance is cached, so every call creates a new presenter.
    return newInstance(
        schedulersProvider.get(), quizServiceProvider.get(), questionServiceProvider.get());
  }

  public static QuizPresenter_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<QuizService> quizServiceProvider,
      Provider<QuestionService> questionServiceProvider) {
    return new QuizPresenter_Factory(schedulersProvider, quizServiceProvider, questionServiceProvider);
  }

  /** Proxies {@link QuizPresenter#QuizPresenter(Schedulers, QuizService, QuestionService)}. */
  public static QuizPresenter newInstance(
      Schedulers schedulers, QuizService quizService, QuestionService questionService) {
    return new QuizPresenter(schedulers, quizService, questionService);
  }
}
