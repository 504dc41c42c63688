/*
 * Declares the entry point that fills a HomeActivity's fields within activity scope.
 */
package at.lanrotix.app.ui.parts.home;

import at.lanrotix.app.ui.ActivityScope;

@ActivityScope
public interface HomeComponent {
    void inject(HomeActivity activity);
}
