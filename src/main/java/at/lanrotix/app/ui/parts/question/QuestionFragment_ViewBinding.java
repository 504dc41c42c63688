/*
 * Binds the fragment_question_container view onto QuestionFragment.container and clears it on
 * unbind, where a second unbind throws IllegalStateException.
 */
package at.lanrotix.app.ui.parts.question;

import android.view.View;
import android.widget.FrameLayout;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuestionFragment_ViewBinding implements Unbinder {
    private QuestionFragment target;

    public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
        this.target = target;

        // Throws if the inflated view has no FrameLayout with this id.
        target.container = Utils.findRequiredViewAsType(source, R.id.fragment_question_container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        QuestionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so any later unbind reaches the check above.
        this.target = null;

        target.container = null;
    }
}
