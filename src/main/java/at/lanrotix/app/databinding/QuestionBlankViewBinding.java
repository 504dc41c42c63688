/*
 * Binds the question_blank_view layout, whose root is a CardView holding one TextView. Unlike the
 * other lookups, the card is not searched for: bind takes the root itself as
 * questionBlankViewCard, so getRoot and that field return the same object. inflate creates the
 * tree and defers to bind, which throws when the text view is absent.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class QuestionBlankViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView questionBlankViewCard;

    @NonNull
    public final TextView questionBlankViewText;

    private QuestionBlankViewBinding(@NonNull CardView rootView,
            @NonNull CardView questionBlankViewCard, @NonNull TextView questionBlankViewText) {
        this.rootView = rootView;
        this.questionBlankViewCard = questionBlankViewCard;
        this.questionBlankViewText = questionBlankViewText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionBlankViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionBlankViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters; addView below attaches the view when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.question_blank_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionBlankViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The root doubles as the card, so a root that is not a CardView throws
            // ClassCastException here, before any lookup.
            CardView questionBlankViewCard = (CardView) rootView;

            id = R.id.question_blank_view_text;
            TextView questionBlankViewText = ViewBindings.findChildViewById(rootView, id);
            if (questionBlankViewText == null) {
                break missingId;
            }

            return new QuestionBlankViewBinding((CardView) rootView, questionBlankViewCard,
                    questionBlankViewText);
        }
        // Only question_blank_view_text can be missing, so id always holds that id at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
