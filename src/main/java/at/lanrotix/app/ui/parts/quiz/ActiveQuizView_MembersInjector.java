/*
 * Assigns Schedulers and Analytics instances from their providers into an ActiveQuizView's fields,
 * asking each provider for a value on every injectMembers call.
 */
package at.lanrotix.app.ui.parts.quiz;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.rx.Schedulers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveQuizView_MembersInjector implements MembersInjector<ActiveQuizView> {

	private final Provider<Schedulers> schedulersProvider;
	private final Provider<Analytics> analyticsProvider;

	public ActiveQuizView_MembersInjector(Provider<Schedulers> schedulersProvider,
                                          Provider<Analytics> analyticsProvider) {
		this.schedulersProvider = schedulersProvider;
		this.analyticsProvider = analyticsProvider;
	}

	public static MembersInjector<ActiveQuizView> create(Provider<Schedulers> schedulersProvider,
                                                         Provider<Analytics> analyticsProvider) {
		return new ActiveQuizView_MembersInjector(schedulersProvider, analyticsProvider);
	}

	/**
	 * Schedulers is set before Analytics.
	 */
	@Override
	public void injectMembers(ActiveQuizView instance) {
		injectSchedulers(instance, schedulersProvider.get());
		injectAnalytics(instance, analyticsProvider.get());
	}

	/**
	 * The static setters can also be called directly to set one field without a provider.
	 */
	public static void injectSchedulers(ActiveQuizView instance, Schedulers schedulers) {
		instance.schedulers = schedulers;
	}

	public static void injectAnalytics(ActiveQuizView instance, Analytics analytics) {
		instance.analytics = analytics;
	}
}
