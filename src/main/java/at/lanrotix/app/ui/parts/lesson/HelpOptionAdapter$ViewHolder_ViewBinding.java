/*
 * Binds a help option row's name and icon into its ViewHolder by looking them up by id in the row
 * view. It clears both again on unbind, so the holder no longer points at them; unbind must come
 * after construction.
 */
package at.lanrotix.app.ui.parts.lesson;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class HelpOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HelpOptionAdapter.ViewHolder target;

    public HelpOptionAdapter$ViewHolder_ViewBinding(HelpOptionAdapter.ViewHolder target, View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, R.id.row_help_option_name, "field 'name'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.row_help_option_icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        HelpOptionAdapter.ViewHolder target = this.target;
        if (target == null) {
            // this.target is nulled on the first unbind, so a second call fails here instead of
            // clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.name = null;
        target.icon = null;
    }
}
