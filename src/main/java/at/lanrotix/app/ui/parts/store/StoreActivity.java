/*
 * Hosts a single StoreFragment inside the shared ContainerActivity frame. The base class asks
 * buildFragment for the fragment, and this activity builds it with empty arguments and hands it
 * the container layout from the inherited binding. Results from started activities go through the
 * base handling first and are then passed on to that fragment, so the fragment can react to
 * screens it launched.
 */
package at.lanrotix.app.ui.parts.store;

import android.content.Intent;
import android.os.Bundle;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.databinding.ViewStoreFilterBinding;
import at.lanrotix.app.ui.parts.ContainerActivity;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;

public class StoreActivity
    extends ContainerActivity<StoreFragment>
{

    private static final Logger logger = LoggerFactory.getLogger(StoreActivity.class);

    /*
     * Bindings
     */

    private ViewStoreFilterBinding filterBinding;

    /*
     * Lifecycle
     */

    public StoreActivity()
    {
        logger.debug("StoreActivity Constructor called!");
    }

    @Override
    protected void inject(ApplicationComponent component)
    {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment only sees these results because of this explicit forward. Removing it would
        // silently drop results that the fragment depends on.
        getFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected StoreFragment buildFragment()
    {
        StoreFragment fragment = new StoreFragmentBuilder().build();
        // binding is the base class's layout binding. Passing its container gives the fragment a
        // parent ConstraintLayout to place views into.
        fragment.setParentConstraintLayout(binding.container);
        return fragment;
    }
}
