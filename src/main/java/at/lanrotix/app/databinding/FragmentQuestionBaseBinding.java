/*
 * Binds the base question layout, whose ConstraintLayout root doubles as the container field and
 * holds an audio player view, an image and a text block. bind casts the root first, then looks up
 * the three children in order. It returns a full binding or throws with the name of the first
 * child that is missing.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.question.QuestionAudioPlayerView;
import at.lanrotix.app.ui.parts.question.TextBlockView;

/**
 * Use the {@link FragmentQuestionBaseBinding#inflate} static method
 * to create an instance of this class.
 */
public final class FragmentQuestionBaseBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, exposed under a container name.
     */
    @NonNull
    public final ConstraintLayout fragmentQuestionBaseContainer;

    @NonNull
    public final QuestionAudioPlayerView questionAudio;

    @NonNull
    public final ImageView questionImage;

    @NonNull
    public final TextBlockView questionText;

    private FragmentQuestionBaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout fragmentQuestionBaseContainer,
            @NonNull QuestionAudioPlayerView questionAudio, @NonNull ImageView questionImage,
            @NonNull TextBlockView questionText) {
        this.rootView = rootView;
        this.fragmentQuestionBaseContainer = fragmentQuestionBaseContainer;
        this.questionAudio = questionAudio;
        this.questionImage = questionImage;
        this.questionText = questionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree; the three-argument form attaches it when asked.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that the manual addView below decides;
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_question_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionBaseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // Taken from the root before any lookup, so a root of another type fails with
            // ClassCastException before any missing id is reported.
            ConstraintLayout fragmentQuestionBaseContainer = (ConstraintLayout) rootView;

            id = R.id.question_audio;
            // Lookups run in the order audio, image, text, and that order decides which id the
            // error names when several are absent.
            QuestionAudioPlayerView questionAudio = ViewBindings.findChildViewById(rootView, id);
            if (questionAudio == null) {
                break missingId;
            }

            id = R.id.question_image;
            ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
            if (questionImage == null) {
                break missingId;
            }

            id = R.id.question_text;
            TextBlockView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }

            // Passes the root twice, once as rootView and once as the container.
            return new FragmentQuestionBaseBinding((ConstraintLayout) rootView,
                    fragmentQuestionBaseContainer, questionAudio, questionImage, questionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
