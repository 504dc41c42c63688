/*
 * Binds the pairing table onto PairingQuestionView.questionContainer after the base binding has
 * run, and clears it again on unbind, where a second unbind throws IllegalStateException.
 */
package at.lanrotix.app.ui.parts.question;

import android.view.View;
import android.widget.TableLayout;

import at.lanrotix.app.R;

import butterknife.internal.Utils;

public class PairingQuestionView_ViewBinding
    extends BasePairingQuestionView_ViewBinding {

    private PairingQuestionView target;

    public PairingQuestionView_ViewBinding(PairingQuestionView target) {
        // The target view itself serves as the root that is searched for child views.
        this(target, target);
    }


    public PairingQuestionView_ViewBinding(PairingQuestionView target, View view) {
        super(target, view);
        this.target = target;
        // Throws if the layout has no view with this id or the view is not a TableLayout.
        target.questionContainer = Utils.findRequiredViewAsType(view, R.id.fragment_pairing_question, "field 'questionContainer'", TableLayout.class);
    }


    @Override
    public void unbind() {
        PairingQuestionView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field reset, so any repeated unbind hits the check above.
        this.target = null;

        target.questionContainer = null;

        super.unbind();
    }
}
