/*
 * Sets a QuizFragment's schedulers field from a provider, asking the provider for a value each
 * time injectMembers runs.
 */
package at.lanrotix.app.ui.parts.quiz;

import at.lanrotix.app.service.rx.Schedulers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizFragment_MembersInjector implements MembersInjector<QuizFragment> {

	private final Provider<Schedulers> schedulersProvider;

	public QuizFragment_MembersInjector(Provider<Schedulers> schedulersProvider) {
		this.schedulersProvider = schedulersProvider;
	}

	public static MembersInjector<QuizFragment> create(Provider<Schedulers> schedulersProvider) {
		return new QuizFragment_MembersInjector(schedulersProvider);
	}

	@Override
	public void injectMembers(QuizFragment instance) {
		injectSchedulers(instance, schedulersProvider.get());
	}

	/**
	 * Can be called on its own to set the field without a provider.
	 */
	public static void injectSchedulers(QuizFragment instance, Schedulers schedulers) {
		instance.schedulers = schedulers;
	}
}
