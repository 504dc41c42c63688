/*
 * Hosts the settings screen. It inflates the shared container layout, lets BaseActivity finish
 * creation, and on first creation places a SettingsFragment into fragment_container; the base
 * class is served through the getBindingRoot, inject and getLayout overrides.
 */
package at.lanrotix.app.ui.parts.settings;

import android.os.Bundle;
import android.view.View;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.databinding.ActivityContainerBinding;
import at.lanrotix.app.ui.parts.BaseActivity;

public class SettingsActivity extends BaseActivity {

    private ActivityContainerBinding binding;

    @Override
    protected View getBindingRoot() {
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding must be set before super.onCreate in case the base class calls getBindingRoot
        // there. Otherwise getBindingRoot would throw on a null binding.
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);

        // This uses the platform fragment manager, not the support one. It runs only on first
        // creation; on recreation the framework restores the fragment.
        if (savedInstanceState == null) {
            SettingsFragment settingsFragment = new SettingsFragmentBuilder().build();
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, settingsFragment)
                    .commit();
        }
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_container;
    }

}
