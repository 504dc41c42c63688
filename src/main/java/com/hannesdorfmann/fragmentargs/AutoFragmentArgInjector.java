/*
 * Maps a fragment's class name to a static injectArguments call on the class with the same name
 * plus Builder, in the same package. inject runs one chain of string comparisons. The first match
 * casts the target, calls its builder and returns. A target whose class is not listed passes every
 * comparison and is left unchanged, with no error.
 */
package com.hannesdorfmann.fragmentargs;

/**
 * Hands each fragment to its FragmentArgs builder, which fills the fragment's @Arg fields from its
 * arguments. FragmentArgs.inject finds this class by its name.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

  /**
   * target must not be null, because getClass() would throw a NullPointerException before any
   * comparison. Matching uses the runtime class, whatever type the caller holds the target as.
   */
  @Override
  public void inject(Object target) {
    // getCanonicalName is null for anonymous and local classes, so such a target matches none of
    // the names below. For nested classes it joins names with dots, not with the dollar sign that
    // getName uses.
    String targetName = target.getClass().getCanonicalName();
    // Each check puts the literal first, so a null targetName gives false instead of throwing.
    // Matching is by exact name, not instanceof: a subclass of AboutFragment has its own name and
    // gets no builder call unless it is listed too.
    if ("at.lanrotix.app.ui.parts.about.AboutFragment".equals(targetName)) {
      // Here, as in every branch, the call is qualified by a type name, so it is static and no
      // builder object is created.
      at.lanrotix.app.ui.parts.about.AboutFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.about.AboutFragment) target);
      // The names all differ, so at most one branch can match; returning here only skips the
      // comparisons that are left.
      return;
    }
    if ("at.lanrotix.app.ui.parts.about.LicenseFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.about.LicenseFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.about.LicenseFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.congratulations.CongratsFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.congratulations.CongratsFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.congratulations.CongratsFragment) target);
      return;
    }
    // The package is part of the compared string. Moving or renaming one of these fragments
    // silently stops its branch from matching until the literal is changed to the new name.
    if ("at.lanrotix.app.ui.parts.course.CourseFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.course.CourseFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.course.CourseFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.courseadd.CourseAddFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.courseadd.CourseAddFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.courseadd.CourseAddFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.courselist.CourseListFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.courselist.CourseListFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.courselist.CourseListFragment) target);
      return;
    }
    // The two evaluation quest fragments share a package but are matched separately, and each gets
    // only its own builder call.
    if ("at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceCongratulationFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceCongratulationFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceCongratulationFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.followus.FollowUsFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.followus.FollowUsFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.followus.FollowUsFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.help.HelpFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.help.HelpFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.help.HelpFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.leaderboard.LeaderboardFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.leaderboard.LeaderboardFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.leaderboard.LeaderboardFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.lesson.LessonFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.lesson.LessonFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.lesson.LessonFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.profile.ProfileFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.profile.ProfileFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.profile.ProfileFragment) target);
      return;
    }
    // An unlisted class is compared against all 34 names before inject returns, so the cost grows
    // with the length of the list.
    if ("at.lanrotix.app.ui.parts.question.QuestionFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.question.QuestionFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.question.QuestionFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.quiz.QuizFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.quiz.QuizFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.quiz.QuizFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.quizlist.QuizListFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.quizlist.QuizListFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.quizlist.QuizListFragment) target);
      return;
    }
    // The registration pages from here to RegularLoginFragment sit in one package, yet each needs
    // its own branch, because nothing here matches by package.
    if ("at.lanrotix.app.ui.parts.registration.pages.AuthenticationCodeLoginFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.registration.pages.AuthenticationCodeLoginFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.registration.pages.AuthenticationCodeLoginFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.registration.pages.MailRegistrationConfirmationStartedFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.registration.pages.MailRegistrationConfirmationStartedFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.registration.pages.MailRegistrationConfirmationStartedFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.registration.pages.PhoneRegistrationConfirmationFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.registration.pages.PhoneRegistrationConfirmationFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.registration.pages.PhoneRegistrationConfirmationFragment) target);
      return;
    }
    // The three privacy fragments share the prefix RegistrationDataPrivacy, but only the full name
    // selects a branch.
    if ("at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyParentFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyParentFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyParentFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyRegularFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyRegularFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyRegularFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyRequireParentFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyRequireParentFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyRequireParentFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.registration.pages.RegistrationIdentifierFormFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.registration.pages.RegistrationIdentifierFormFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.registration.pages.RegistrationIdentifierFormFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.registration.pages.RegistrationNicknameCompletedFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.registration.pages.RegistrationNicknameCompletedFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.registration.pages.RegistrationNicknameCompletedFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.registration.pages.RegistrationNicknameFormFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.registration.pages.RegistrationNicknameFormFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.registration.pages.RegistrationNicknameFormFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.registration.pages.RegistrationProfileFormFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.registration.pages.RegistrationProfileFormFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.registration.pages.RegistrationProfileFormFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.registration.pages.RegularLoginFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.registration.pages.RegularLoginFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.registration.pages.RegularLoginFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.settings.SettingsFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.settings.SettingsFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.settings.SettingsFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.statistics.DetailStatisticsFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.statistics.DetailStatisticsFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.statistics.DetailStatisticsFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.store.StoreFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.store.StoreFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.store.StoreFragment) target);
      return;
    }
    // StoreFragment and StorePageFragment are separate classes, and each gets only its own builder
    // call.
    if ("at.lanrotix.app.ui.parts.store.StorePageFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.store.StorePageFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.store.StorePageFragment) target);
      return;
    }
    if ("at.lanrotix.app.ui.parts.voucher.RedeemVoucherFragment".equals(targetName)) {
      at.lanrotix.app.ui.parts.voucher.RedeemVoucherFragmentBuilder.injectArguments((at.lanrotix.app.ui.parts.voucher.RedeemVoucherFragment) target);
      return;
    }
    // "ImagePopupFragment" does not equal "ImagePopupFragment2", so checking this one first does
    // not catch the other popup, and swapping the two branches would change nothing.
    if ("at.lanrotix.app.ui.util.popups.ImagePopupFragment2".equals(targetName)) {
      at.lanrotix.app.ui.util.popups.ImagePopupFragment2Builder.injectArguments((at.lanrotix.app.ui.util.popups.ImagePopupFragment2) target);
      return;
    }
    // This is the last branch. An unmatched target falls off the end of inject with nothing done
    // and no exception, so a fragment left off this list gets no argument injection and no
    // warning.
    if ("at.lanrotix.app.ui.util.popups.ImagePopupFragment".equals(targetName)) {
      at.lanrotix.app.ui.util.popups.ImagePopupFragmentBuilder.injectArguments((at.lanrotix.app.ui.util.popups.ImagePopupFragment) target);
      return;
    }
  }
}
