/*
 * Binds the four views shared by every question view to the fields of a BaseQuestionView: the base
 * container, the text block, the image and the audio player. The binding holds the target until
 * unbind, which nulls those fields and the stored target. Subclasses extend it and must call
 * unbind on it, as @CallSuper requires.
 */
package at.lanrotix.app.ui.parts.question;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseQuestionView_ViewBinding implements Unbinder {
  private BaseQuestionView target;

  @UiThread
  public BaseQuestionView_ViewBinding(BaseQuestionView target) {
    // Passing the target twice makes the view its own lookup root.
    this(target, target);
  }

  @UiThread
  public BaseQuestionView_ViewBinding(BaseQuestionView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, so the layout must
    // hold all four views.
    target.questionBaseContainer = Utils.findRequiredViewAsType(source, R.id.fragment_question_base_container, "field 'questionBaseContainer'", ViewGroup.class);
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'questionTextView'", TextBlockView.class);
    target.questionImageView = Utils.findRequiredViewAsType(source, R.id.question_image, "field 'questionImageView'", ImageView.class);
    target.questionAudioView = Utils.findRequiredViewAsType(source, R.id.question_audio, "field 'questionAudioView'", QuestionAudioPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseQuestionView target = this.target;
    // Guards against a double unbind, because target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionBaseContainer = null;
    target.questionTextView = null;
    target.questionImageView = null;
    target.questionAudioView = null;
  }
}
