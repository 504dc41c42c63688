/*
 * Shows the about screen by hosting an AboutFragment built with empty arguments, and injects
 * itself through the application component.
 */
package at.lanrotix.app.ui.parts.about;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.ui.parts.ContainerActivity;

public class AboutActivity extends ContainerActivity<AboutFragment> {

    @Override
    protected AboutFragment buildFragment() {
        return new AboutFragmentBuilder().build();
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }
}
