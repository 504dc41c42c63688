/*
 * Fills the two dependencies of an EvaluationQuestInstanceActivity from Dagger providers.
 * injectMembers hands the analytics value to BaseActivity_MembersInjector's static setter instead
 * of writing it here. It then sets the UI evaluation quest instance service through this class's
 * own setter.
 */
package at.lanrotix.app.ui.parts.evaluationquest;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.local.UIEvaluationQuestInstanceService;
import at.lanrotix.app.ui.parts.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationQuestInstanceActivity_MembersInjector implements MembersInjector<EvaluationQuestInstanceActivity> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<UIEvaluationQuestInstanceService> uiEvaluationQuestInstanceServiceProvider;

    /**
     * Stores both providers without calling them or checking them for null.
     */
    public EvaluationQuestInstanceActivity_MembersInjector(
            Provider<Analytics> analyticsProvider,
            Provider<UIEvaluationQuestInstanceService> uiEvaluationQuestInstanceServiceProvider) {
        this.analyticsProvider = analyticsProvider;
        this.uiEvaluationQuestInstanceServiceProvider = uiEvaluationQuestInstanceServiceProvider;
    }

    public static MembersInjector<EvaluationQuestInstanceActivity> create(
            Provider<Analytics> analyticsProvider,
            Provider<UIEvaluationQuestInstanceService> uiEvaluationQuestInstanceServiceProvider) {
        return new EvaluationQuestInstanceActivity_MembersInjector(
                analyticsProvider, uiEvaluationQuestInstanceServiceProvider);
    }

    @Override
    public void injectMembers(EvaluationQuestInstanceActivity instance) {
        // Analytics is resolved and set before the service, so if its provider throws, the service
        // field is left unset. Reusing the base injector's setter means the activity must be
        // accepted by that setter's parameter type.
        BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectUiEvaluationQuestInstanceService(instance, uiEvaluationQuestInstanceServiceProvider.get());
    }

    public static void injectUiEvaluationQuestInstanceService(
            EvaluationQuestInstanceActivity instance,
            UIEvaluationQuestInstanceService uiEvaluationQuestInstanceService) {
        // Direct field write, so the activity must keep this field visible to the package.
        instance.uiEvaluationQuestInstanceService = uiEvaluationQuestInstanceService;
    }
}
