/*
 * Fills five service fields of an EvaluationQuestInstanceCongratulationFragment from Dagger
 * providers. The providers are stored at construction, either directly or through create.
 * injectMembers fetches one value from each, in a fixed order, and passes it to the matching
 * static setter. Each setter assigns the fragment's field directly, and any of them can be called
 * alone to set one field without touching the other four.
 */
package at.lanrotix.app.ui.parts.evaluationquest;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.local.CourseService;
import at.lanrotix.app.service.local.EvaluationQuestService;
import at.lanrotix.app.service.local.EvaluationQuestionService;
import at.lanrotix.app.service.local.UIEvaluationQuestInstanceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationQuestInstanceCongratulationFragment_MembersInjector implements MembersInjector<EvaluationQuestInstanceCongratulationFragment> {
    /**
     * One provider per fragment field. None of them is called until injectMembers runs, so the
     * services are looked up at injection time rather than when the injector is built.
     */
    private final Provider<EvaluationQuestService> evaluationQuestServiceProvider;

    private final Provider<UIEvaluationQuestInstanceService> uiEvaluationQuestInstanceServiceProvider;

    private final Provider<EvaluationQuestionService> evaluationQuestionServiceProvider;

    private final Provider<CourseService> courseServiceProvider;

    private final Provider<Analytics> analyticsProvider;

    /**
     * Stores the five providers in the order given. There are no null checks here, so a missing
     * provider only shows up as a NullPointerException when injectMembers calls get on it.
     */
    public EvaluationQuestInstanceCongratulationFragment_MembersInjector(
            Provider<EvaluationQuestService> evaluationQuestServiceProvider,
            Provider<UIEvaluationQuestInstanceService> uiEvaluationQuestInstanceServiceProvider,
            Provider<EvaluationQuestionService> evaluationQuestionServiceProvider,
            Provider<CourseService> courseServiceProvider,
            Provider<Analytics> analyticsProvider) {
        this.evaluationQuestServiceProvider = evaluationQuestServiceProvider;
        this.uiEvaluationQuestInstanceServiceProvider = uiEvaluationQuestInstanceServiceProvider;
        this.evaluationQuestionServiceProvider = evaluationQuestionServiceProvider;
        this.courseServiceProvider = courseServiceProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order and returning
     * the injector under its MembersInjector interface.
     */
    public static MembersInjector<EvaluationQuestInstanceCongratulationFragment> create(
            Provider<EvaluationQuestService> evaluationQuestServiceProvider,
            Provider<UIEvaluationQuestInstanceService> uiEvaluationQuestInstanceServiceProvider,
            Provider<EvaluationQuestionService> evaluationQuestionServiceProvider,
            Provider<CourseService> courseServiceProvider,
            Provider<Analytics> analyticsProvider) {
        return new EvaluationQuestInstanceCongratulationFragment_MembersInjector(
                evaluationQuestServiceProvider, uiEvaluationQuestInstanceServiceProvider, evaluationQuestionServiceProvider, courseServiceProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(EvaluationQuestInstanceCongratulationFragment instance) {
        // Order is quest service, UI instance service, question service, course service,
        // analytics. Each value is fetched right before it is assigned, so if a provider throws
        // partway, the earlier fields are set and the later ones stay null.
        injectEvaluationQuestService(instance, evaluationQuestServiceProvider.get());
        injectUiEvaluationQuestInstanceService(instance, uiEvaluationQuestInstanceServiceProvider.get());
        injectEvaluationQuestionService(instance, evaluationQuestionServiceProvider.get());
        injectCourseService(instance, courseServiceProvider.get());
        // Unlike the activity injector, analytics is written by this class's own setter rather
        // than a base-class injector, so the fragment itself must expose an analytics field to
        // this package.
        injectAnalytics(instance, analyticsProvider.get());
    }

    public static void injectEvaluationQuestService(
            EvaluationQuestInstanceCongratulationFragment instance,
            EvaluationQuestService evaluationQuestService) {
        // Direct field write. The fragment must keep evaluationQuestService non-private, or this
        // line no longer compiles.
        instance.evaluationQuestService = evaluationQuestService;
    }

    public static void injectUiEvaluationQuestInstanceService(
            EvaluationQuestInstanceCongratulationFragment instance,
            UIEvaluationQuestInstanceService uiEvaluationQuestInstanceService) {
        // Overwrites any value already in the field. Calling injectMembers a second time replaces
        // every service with fresh values from the providers.
        instance.uiEvaluationQuestInstanceService = uiEvaluationQuestInstanceService;
    }

    public static void injectEvaluationQuestionService(
            EvaluationQuestInstanceCongratulationFragment instance,
            EvaluationQuestionService evaluationQuestionService) {
        instance.evaluationQuestionService = evaluationQuestionService;
    }

    public static void injectCourseService(
            EvaluationQuestInstanceCongratulationFragment instance,
            CourseService courseService) {
        // Takes the value as given without a null check, so passing null here leaves the
        // fragment's courseService null.
        instance.courseService = courseService;
    }

    public static void injectAnalytics(
            EvaluationQuestInstanceCongratulationFragment instance,
            Analytics analytics) {
        instance.analytics = analytics;
    }
}
