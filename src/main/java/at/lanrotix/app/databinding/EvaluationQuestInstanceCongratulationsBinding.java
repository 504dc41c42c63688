/*
 * Binds the congratulations screen shown for an evaluation quest: a ConstraintLayout root with top
 * and bottom sections, a radar chart, a mascot image with a speech bubble title and text, and a
 * back button. inflate builds the views and passes the root to bind. bind checks all eight child
 * IDs in a fixed order before creating the object, so callers can fill the chart and bubble text
 * without null checks.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.github.mikephil.charting.charts.RadarChart;

public final class EvaluationQuestInstanceCongratulationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSection;

  @NonNull
  public final Button evaluationQuestInstanceCongratulationsBack;

  @NonNull
  public final RadarChart evaluationQuestInstanceCongratulationsChart;

  @NonNull
  public final ImageView mascot;

  @NonNull
  public final LinearLayout mascotSpeechBubble;

  @NonNull
  public final TextView mascotSpeechBubbleContent;

  @NonNull
  public final TextView mascotSpeechBubbleTitle;

  @NonNull
  public final ConstraintLayout topSection;

  /**
   * Private, so the only way in is bind, which has already rejected any null child.
   */
  private EvaluationQuestInstanceCongratulationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSection, @NonNull Button evaluationQuestInstanceCongratulationsBack,
      @NonNull RadarChart evaluationQuestInstanceCongratulationsChart, @NonNull ImageView mascot,
      @NonNull LinearLayout mascotSpeechBubble, @NonNull TextView mascotSpeechBubbleContent,
      @NonNull TextView mascotSpeechBubbleTitle, @NonNull ConstraintLayout topSection) {
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.evaluationQuestInstanceCongratulationsBack = evaluationQuestInstanceCongratulationsBack;
    this.evaluationQuestInstanceCongratulationsChart = evaluationQuestInstanceCongratulationsChart;
    this.mascot = mascot;
    this.mascotSpeechBubble = mascotSpeechBubble;
    this.mascotSpeechBubbleContent = mascotSpeechBubbleContent;
    this.mascotSpeechBubbleTitle = mascotSpeechBubbleTitle;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationQuestInstanceCongratulationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot() to a container and give it
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationQuestInstanceCongratulationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root even when a parent is given; attaching is
    // handled by the addView step below.
    View root = inflater.inflate(R.layout.evaluation_quest_instance_congratulations, parent, false);
    // A true flag requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationQuestInstanceCongratulationsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The order here decides which ID is reported when several are missing; for example, if both
    // the chart and the mascot are absent, the chart's ID is named, because its lookup breaks out
    // first.
    missingId: {
      id = R.id.bottom_section;
      ConstraintLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.evaluation_quest_instance_congratulations_back;
      Button evaluationQuestInstanceCongratulationsBack = ViewBindings.findChildViewById(rootView, id);
      if (evaluationQuestInstanceCongratulationsBack == null) {
        break missingId;
      }

      id = R.id.evaluation_quest_instance_congratulations_chart;
      RadarChart evaluationQuestInstanceCongratulationsChart = ViewBindings.findChildViewById(rootView, id);
      if (evaluationQuestInstanceCongratulationsChart == null) {
        break missingId;
      }

      // Here id moves from the chart to the mascot's ID; because id is reassigned before every
      // lookup, the value left after a break always belongs to the failed check.
      id = R.id.mascot;
      ImageView mascot = ViewBindings.findChildViewById(rootView, id);
      if (mascot == null) {
        break missingId;
      }

      id = R.id.mascot_speech_bubble;
      LinearLayout mascotSpeechBubble = ViewBindings.findChildViewById(rootView, id);
      if (mascotSpeechBubble == null) {
        break missingId;
      }

      id = R.id.mascot_speech_bubble_content;
      TextView mascotSpeechBubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (mascotSpeechBubbleContent == null) {
        break missingId;
      }

      id = R.id.mascot_speech_bubble_title;
      TextView mascotSpeechBubbleTitle = ViewBindings.findChildViewById(rootView, id);
      if (mascotSpeechBubbleTitle == null) {
        break missingId;
      }

      id = R.id.top_section;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      // The root is cast rather than found by ID, because the child search only covers the root's
      // descendants; the cast requires a ConstraintLayout root.
      return new EvaluationQuestInstanceCongratulationsBinding((ConstraintLayout) rootView,
          bottomSection, evaluationQuestInstanceCongratulationsBack,
          evaluationQuestInstanceCongratulationsChart, mascot, mascotSpeechBubble,
          mascotSpeechBubbleContent, mascotSpeechBubbleTitle, topSection);
    }
    // Reached only through a break. id still holds the last ID assigned, and getResourceName turns
    // it into a name such as package:id/mascot_speech_bubble_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
