/*
 * Fills MCQuestionView's package-visible questionService field. create only wraps the provider.
 * injectMembers asks the provider for a service on each call and hands it to
 * injectQuestionService, which writes the field directly.
 */
package at.lanrotix.app.ui.parts.question;

import at.lanrotix.app.service.local.QuestionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MCQuestionView_MembersInjector implements MembersInjector<MCQuestionView> {
  private final Provider<QuestionService> questionServiceProvider;

  public MCQuestionView_MembersInjector(Provider<QuestionService> questionServiceProvider) {
    this.questionServiceProvider = questionServiceProvider;
  }

  public static MembersInjector<MCQuestionView> create(
      Provider<QuestionService> questionServiceProvider) {
    return new MCQuestionView_MembersInjector(questionServiceProvider);
  }

  @Override
  public void injectMembers(MCQuestionView instance) {
    injectQuestionService(instance, questionServiceProvider.get());
  }

  public static void injectQuestionService(MCQuestionView instance,
      QuestionService questionService) {
    instance.questionService = questionService;
  }
}
