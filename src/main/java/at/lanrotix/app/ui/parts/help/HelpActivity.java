package at.lanrotix.app.ui.parts.help;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.ui.parts.ContainerActivity;

/**
 * Hosts a HelpFragment, which takes no arguments, in the shared container layout.
 */
public class HelpActivity extends ContainerActivity<HelpFragment> {

    @Override
    protected HelpFragment buildFragment() {
        return new HelpFragmentBuilder().build();
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }
}
