/*
 * Inflates or wraps the view_question_audio_player layout and finds its one required child, a
 * PlayerControlView from the ExoPlayer UI library. A missing child makes bind throw a
 * NullPointerException that names the child's resource. Otherwise the root, cast to LinearLayout,
 * and the controller are stored.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class ViewQuestionAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayerControlView questionAudioPlayerController;

  private ViewQuestionAudioPlayerBinding(@NonNull final LinearLayout rootView,
      @NonNull final PlayerControlView questionAudioPlayerController) {
    this.rootView = rootView;
    this.questionAudioPlayerController = questionAudioPlayerController;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionAudioPlayerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionAudioPlayerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated unattached so bind sees its root; a true attachToParent then adds it
    // and requires a non-null parent.
    final View root = inflater.inflate(R.layout.view_question_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionAudioPlayerBinding bind(@NonNull final View rootView) {
    final PlayerControlView questionAudioPlayerController;
    int id;
    // A failed lookup sets id and breaks to the throw after the block; a successful one falls
    // through to the return.
    missingId: {
      questionAudioPlayerController = ViewBindings.findChildViewById(rootView, R.id.question_audio_player_controller);
      if (questionAudioPlayerController == null) {
        id = R.id.question_audio_player_controller;
        break missingId;
      }
      
      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewQuestionAudioPlayerBinding((LinearLayout) rootView, questionAudioPlayerController);
    }
    // getResourceName gives the readable name of the missing ID for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
