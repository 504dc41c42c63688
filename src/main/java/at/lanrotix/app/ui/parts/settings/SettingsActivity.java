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
        // The binding is created before super.onCreate. If the base class calls getBindingRoot
        // during its own onCreate, it finds a binding instead of null.
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);

        SettingsFragment settingsFragment = new SettingsFragmentBuilder().build();
        // This uses the platform fragment manager, not the support one. The replace runs on every
        // onCreate, so after recreation any restored fragment is swapped for a new one.
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, settingsFragment)
                .commit();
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
