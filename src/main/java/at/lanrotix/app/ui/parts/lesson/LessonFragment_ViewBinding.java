/*
 * ButterKnife binding that finds the lesson fragment's views in the source view, stores them in
 * the fragment's fields, and wires the next and video buttons to the fragment's click handlers.
 * unbind reverses this: it nulls every field and detaches both listeners through the
 * nextButtonView and videoButtonView references. The constructor needs the inflated source view,
 * and unbind can run only once.
 */
package at.lanrotix.app.ui.parts.lesson;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.util.VideoIconView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LessonFragment_ViewBinding implements Unbinder {
  private LessonFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's own nextButton field is
   * cleared.
   */
  private View nextButtonView;

  private View videoButtonView;

  public LessonFragment_ViewBinding(final LessonFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.fragment_lesson_container, "field 'container'", ViewGroup.class);
    target.questionContainer = Utils.findRequiredView(source, R.id.fragment_lesson_question_container, "field 'questionContainer'");
    target.footer = Utils.findRequiredViewAsType(source, R.id.fragment_lesson_footer, "field 'footer'", ViewGroup.class);
    // Required lookups throw when the id is missing, and the description string names the field
    // and the method in that error.
    View view = Utils.findRequiredView(source, R.id.fragment_lesson_button, "field 'nextButton' and method 'onButtonClick'");
    target.nextButton = Utils.castView(view, R.id.fragment_lesson_button, "field 'nextButton'", ImageButton.class);
    nextButtonView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap runs onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    target.lessonProgressView = Utils.findRequiredViewAsType(source, R.id.fragment_lesson_progress, "field 'lessonProgressView'", ProgressView.class);
    target.nutsAtStake = Utils.findRequiredViewAsType(source, R.id.fragment_lesson_nuts_stake, "field 'nutsAtStake'", NutsAtStakeView.class);
    target.collectedNutsText = Utils.findRequiredViewAsType(source, R.id.fragment_lesson_nuts_overall_txt, "field 'collectedNutsText'", TextView.class);
    target.collectedNutsImage = Utils.findRequiredViewAsType(source, R.id.fragment_lesson_nuts_overall_img, "field 'collectedNutsImage'", ImageView.class);
    // overlay is looked up with plain findViewById rather than a required lookup, so it stays null
    // if the layout has no view with this id.
    target.overlay = source.findViewById(R.id.fragment_lesson_overlay);
    view = Utils.findRequiredView(source, R.id.fragment_lesson_overlay_video, "field 'videoButton' and method 'onVideoClick'");
    target.videoButton = Utils.castView(view, R.id.fragment_lesson_overlay_video, "field 'videoButton'", FrameLayout.class);
    videoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClick();
      }
    });
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.fragment_lesson_overlay_video_icon, "field 'videoIcon'", VideoIconView.class);
    target.loadingIndicator = Utils.findRequiredView(source, R.id.fragment_lesson_loading, "field 'loadingIndicator'");
  }

  @Override
  public void unbind() {
    LessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    this.target = null;

    target.container = null;
    target.questionContainer = null;
    target.footer = null;
    target.nextButton = null;
    target.lessonProgressView = null;
    target.nutsAtStake = null;
    target.collectedNutsText = null;
    target.collectedNutsImage = null;
    target.overlay = null;
    target.videoButton = null;
    target.videoIcon = null;
    target.loadingIndicator = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    videoButtonView.setOnClickListener(null);
    videoButtonView = null;
  }
}
