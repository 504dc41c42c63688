/*
 * Injects the QuestionService into an EliminationQuestionView by writing its field directly.
 * injectMembers asks the provider for an instance on every call, so whether views share one
 * service depends on the provider's scope. injectQuestionService lets a caller set the field with
 * an instance it already holds.
 */
package at.lanrotix.app.ui.parts.question;

import at.lanrotix.app.service.local.QuestionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EliminationQuestionView_MembersInjector implements MembersInjector<EliminationQuestionView> {
  private final Provider<QuestionService> questionServiceProvider;

  public EliminationQuestionView_MembersInjector(Provider<QuestionService> questionServiceProvider) {
    this.questionServiceProvider = questionServiceProvider;
  }

  public static MembersInjector<EliminationQuestionView> create(
      Provider<QuestionService> questionServiceProvider) {
    return new EliminationQuestionView_MembersInjector(questionServiceProvider);
  }

  @Override
  public void injectMembers(EliminationQuestionView instance) {
    injectQuestionService(instance, questionServiceProvider.get());
  }

  public static void injectQuestionService(EliminationQuestionView instance,
      QuestionService questionService) {
    instance.questionService = questionService;
  }
}
