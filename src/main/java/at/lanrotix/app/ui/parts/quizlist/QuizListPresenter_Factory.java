/*
 * Builds QuizListPresenter for Dagger from three providers: schedulers, quiz service and account
 * service, passed in that order to the presenter's constructor. get makes a new presenter on every
 * call from fresh provider values. create wraps the providers, and newInstance builds a presenter
 * from instances the caller already holds.
 */
package at.lanrotix.app.ui.parts.quizlist;

import at.lanrotix.app.service.external.QuizService;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.rx.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizListPresenter_Factory implements Factory<QuizListPresenter> {
  private final Provider<Schedulers> schedulersProvider;
  private final Provider<QuizService> quizServiceProvider;
  private final Provider<AccountService> accountServiceProvider;

  public QuizListPresenter_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<QuizService> quizServiceProvider,
      Provider<AccountService> accountServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.quizServiceProvider = quizServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  /**
   * Nothing is cached here, so any reuse of one presenter has to come from outside this factory.
   */
  @Override
  public QuizListPresenter get() {
    return newInstance(
        schedulersProvider.get(), quizServiceProvider.get(), accountServiceProvider.get());
  }

  public static QuizListPresenter_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<QuizService> quizServiceProvider,
      Provider<AccountService> accountServiceProvider) {
    return new QuizListPresenter_Factory(
        schedulersProvider, quizServiceProvider, accountServiceProvider);
  }

  public static QuizListPresenter newInstance(
      Schedulers schedulers, QuizService quizService, AccountService accountService) {
    return new QuizListPresenter(schedulers, quizService, accountService);
  }
}
