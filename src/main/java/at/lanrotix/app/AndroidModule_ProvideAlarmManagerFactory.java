/*
 * Supplies an AlarmManager on request by passing a Context from contextProvider to
 * AndroidModule.provideAlarmManager and rejecting a null result.
 */
package at.lanrotix.app;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
    private final Provider<Context> contextProvider;
    private final AndroidModule module;

    public AndroidModule_ProvideAlarmManagerFactory(AndroidModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public AlarmManager get() {
        // Each get() asks contextProvider for a Context anew and makes a fresh module call;
        // nothing is cached here.
        return provideAlarmManager(this.module, this.contextProvider.get());
    }

    public static AndroidModule_ProvideAlarmManagerFactory create(AndroidModule module, Provider<Context> contextProvider) {
        return new AndroidModule_ProvideAlarmManagerFactory(module, contextProvider);
    }

    public static AlarmManager provideAlarmManager(AndroidModule instance, Context context) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null AlarmManager.
        return Preconditions.checkNotNullFromProvides(instance.provideAlarmManager(context));
    }
}
