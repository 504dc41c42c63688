/*
 * Connects the card, name and content fields of FaqAdapter.ViewHolder to views in a row by their
 * ids, and clears them again on unbind.
 */
package at.lanrotix.app.ui.parts.help;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class FaqAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FaqAdapter.ViewHolder target;

    public FaqAdapter$ViewHolder_ViewBinding(FaqAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name appears in that error message.
        target.card = Utils.findRequiredViewAsType(source, R.id.row_faq_card, "field 'card'", CardView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.row_faq_header, "field 'name'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.row_faq_content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        FaqAdapter.ViewHolder target = this.target;
        // unbind works only once. target is set to null below, so a second call reaches this check
        // and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.card = null;
        target.name = null;
        target.content = null;
    }
}
