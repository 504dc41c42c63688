/*
 * Keeps the Application given at construction and hands it out as the Context; every call returns
 * that same instance.
 */
package at.lanrotix.app;

import android.app.Application;
import android.content.Context;

public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    Context provideApplicationContext() {
        return this.application;
    }
}
