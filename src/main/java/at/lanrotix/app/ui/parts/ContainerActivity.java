/*
 * Hosts exactly one fragment inside a container layout. onCreate inflates the view binding, lets
 * BaseActivity run its setup, calls the beforeFragment hook, then asks the subclass for the
 * fragment and places it in the container. getFragment returns that same instance afterwards.
 */
package at.lanrotix.app.ui.parts;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import at.lanrotix.app.R;
import at.lanrotix.app.databinding.ActivityContainerBinding;

import butterknife.BindView;

public abstract class ContainerActivity<FRAGMENT extends Fragment> extends BaseActivity {

    @BindView(R.id.fragment_container)
    protected FrameLayout container;

    private FRAGMENT fragment;
    protected ActivityContainerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate so that getBindingRoot never meets a null binding while
        // the base class is setting up.
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);

        beforeFragment();

        fragment = buildFragment();

        // replace, not add: any fragment already in the container, such as one restored after the
        // activity was recreated, is swapped for the new one.
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.fragment_container, fragment)
                                   .commit();
    }

    protected FRAGMENT getFragment() {
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_container;
    }

    /**
     * Called once in each onCreate, after beforeFragment; the result goes straight into the
     * transaction, so it must not be null.
     */
    protected abstract FRAGMENT buildFragment();


    protected void beforeFragment() {
        // nothing to do
    }

    @Override
    protected View getBindingRoot() {
        return binding.getRoot();
    }
}
