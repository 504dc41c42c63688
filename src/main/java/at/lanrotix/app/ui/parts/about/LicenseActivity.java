/*
 * Shows the license screen by hosting a LicenseFragment built with empty arguments, and injects
 * itself through the application component.
 */
package at.lanrotix.app.ui.parts.about;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.ui.parts.ContainerActivity;

public class LicenseActivity extends ContainerActivity<LicenseFragment> {

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected LicenseFragment buildFragment() {
        return new LicenseFragmentBuilder().build();
    }

}
