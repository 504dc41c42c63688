/*
 * Exposes HomeModule.provideActivity as a Dagger Factory. get() forwards to the static
 * provideActivity, which returns the module's stored activity. If that activity is null, it throws
 * NullPointerException through Preconditions.checkNotNullFromProvides.
 */
package at.lanrotix.app.ui.parts.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideActivityFactory implements Factory<HomeActivity> {
    private final HomeModule module;

    public HomeModule_ProvideActivityFactory(HomeModule module) {
        this.module = module;
    }

    @Override
    public HomeActivity get() {
        return provideActivity(module);
    }

    public static HomeModule_ProvideActivityFactory create(HomeModule module) {
        return new HomeModule_ProvideActivityFactory(module);
    }

    public static HomeActivity provideActivity(HomeModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideActivity());
    }
}
