/*
 * Sets the schedulers field on an AuthService that already exists. injectMembers takes the value
 * from a stored provider, and the static injectSchedulers takes it directly, which is how
 * AuthService_Factory uses it.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.service.rx.Schedulers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthService_MembersInjector implements MembersInjector<AuthService> {
    private final Provider<Schedulers> schedulersProvider;

    public AuthService_MembersInjector(Provider<Schedulers> schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    public static MembersInjector<AuthService> create(Provider<Schedulers> schedulersProvider) {
        return new AuthService_MembersInjector(schedulersProvider);
    }

    @Override
    public void injectMembers(AuthService instance) {
        // Calls the provider on each injection, so injecting two instances may give them different
        // Schedulers objects, depending on the provider.
        injectSchedulers(instance, schedulersProvider.get());
    }

    public static void injectSchedulers(AuthService instance, Schedulers schedulers) {
        // Writes the field directly, so AuthService must expose schedulers to this package. Any
        // earlier value is overwritten.
        instance.schedulers = schedulers;
    }
}
