package at.lanrotix.app.ui.parts.registration;

import android.view.View;
import android.widget.TextView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class CountryAdapter$CountryViewHolder_ViewBinding implements Unbinder {
    private CountryAdapter.CountryViewHolder target;

    /**
     * The lookup throws if the id is absent or the view is not a TextView. The quoted field name
     * appears in that error.
     */
    public CountryAdapter$CountryViewHolder_ViewBinding(CountryAdapter.CountryViewHolder target, View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, R.id.row_country_name, "field 'name'", TextView.class);
    }

    /**
     * Unbinding works only once: a second call throws. The target reference is cleared first, then
     * its view field.
     */
    @Override
    public void unbind() {
        CountryAdapter.CountryViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.name = null;
    }
}
