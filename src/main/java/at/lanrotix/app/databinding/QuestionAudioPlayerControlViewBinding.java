/*
 * Binds the three views of the question_audio_player_control_view layout under a LinearLayout
 * root: pause and play ImageButtons and a DefaultTimeBar from the ExoPlayer UI library. inflate
 * builds the view tree and calls bind. bind resolves exo_pause, exo_play and exo_progress in that
 * order and throws a NullPointerException naming the first id it cannot find. The fields are final
 * and public, so once a binding exists callers read the views directly.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class QuestionAudioPlayerControlViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton exoPause;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final DefaultTimeBar exoProgress;

    private QuestionAudioPlayerControlViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
            @NonNull DefaultTimeBar exoProgress) {
        this.rootView = rootView;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoProgress = exoProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionAudioPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionAudioPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens below, and only when
        // asked.
        View root = inflater.inflate(R.layout.question_audio_player_control_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionAudioPlayerControlViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run pause, then play, then progress; if the layout lacks both exo_play and
            // exo_progress, the error names exo_play because it is checked first.
            id = R.id.exo_pause;
            ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
            if (exoPause == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
            if (exoPlay == null) {
                break missingId;
            }

            id = R.id.exo_progress;
            DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
            if (exoProgress == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; a root that is not a LinearLayout
            // fails the cast.
            return new QuestionAudioPlayerControlViewBinding((LinearLayout) rootView, exoPause,
                    exoPlay, exoProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
