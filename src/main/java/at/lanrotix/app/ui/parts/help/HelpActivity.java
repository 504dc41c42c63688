package at.lanrotix.app.ui.parts.help;

import android.view.Menu;

import androidx.appcompat.widget.SearchView;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.ContainerActivity;

/**
 * Hosts a HelpFragment, which takes no arguments, in the shared container layout; the search in its
 * action bar filters the fragment's FAQs as the user types.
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        SearchView search = (SearchView) menu.findItem(R.id.action_help_search).getActionView();
        search.setQueryHint(getString(R.string.help_search));
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getFragment().setFilter(newText);
                return true;
            }
        });
        return true;
    }
}
