/*
 * Dagger factory that builds a new PairingSolver on each get() call, taking a Context and a
 * QuestionService from its providers. create only stores the two providers, and newInstance calls
 * the two-argument constructor directly with ready values.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;

import at.lanrotix.app.service.local.QuestionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingSolver_Factory implements Factory<PairingSolver> {
  private final Provider<Context> contextProvider;

  private final Provider<QuestionService> questionServiceProvider;

  public PairingSolver_Factory(
      Provider<Context> contextProvider,
      Provider<QuestionService> questionServiceProvider) {
    this.contextProvider = contextProvider;
    this.questionServiceProvider = questionServiceProvider;
  }

  @Override
  public PairingSolver get() {
    // The providers are asked at every get, not when the factory is created.
    return newInstance(contextProvider.get(), questionServiceProvider.get());
  }

  public static PairingSolver_Factory create(
      Provider<Context> contextProvider,
      Provider<QuestionService> questionServiceProvider) {
    return new PairingSolver_Factory(contextProvider, questionServiceProvider);
  }

  public static PairingSolver newInstance(
      Context context, QuestionService questionService) {
    return new PairingSolver(context, questionService);
  }
}
