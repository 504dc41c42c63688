/*
 * Holds typed references to the views of the statistics layout so callers can reach them without
 * repeated ID lookups. A caller gets an instance through inflate, which builds
 * R.layout.fragment_statistics and hands its root to bind, or by calling bind directly on a view
 * tree that is already inflated. bind resolves each required child ID in turn and calls the
 * private constructor only when every one is found, so each public field of a returned instance is
 * set, final and non-null. If any ID is absent, no binding is produced and a NullPointerException
 * names that ID.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.course.LessonNutView;
import at.lanrotix.app.ui.parts.statistics.NutsView;
import at.lanrotix.app.ui.parts.statistics.StatisticsDeadlineView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

/**
 * Each field must have the same class as the view declared under its ID. findChildViewById is
 * generic, so a view of another class fails with a ClassCastException at its assignment in bind,
 * not with the missing-view error.
 */
public final class FragmentStatisticsBinding implements ViewBinding {
  /**
   * The top of the inflated tree, exposed only through getRoot. bind requires it to be a
   * ScrollView and searches for every other field's view beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, this is written once in the constructor and cannot be null on an
   * instance returned by bind.
   */
  @NonNull
  public final TextView fragmentStatisticsCategoriesScore;

  @NonNull
  public final LinearLayout fragmentStatisticsCategoriesScoreContainer;

  @NonNull
  public final StatisticsDeadlineView fragmentStatisticsDeadlinesCompletedAfterDeadline;

  @NonNull
  public final StatisticsDeadlineView fragmentStatisticsDeadlinesCompletedBeforeDeadline;

  @NonNull
  public final LinearLayout fragmentStatisticsDeadlinesContainer;

  @NonNull
  public final StatisticsDeadlineView fragmentStatisticsDeadlinesIncompletePassed;

  @NonNull
  public final StatisticsDeadlineView fragmentStatisticsDeadlinesIncompleteUpcoming;

  @NonNull
  public final ImageView fragmentStatisticsHeader;

  @NonNull
  public final TextView fragmentStatisticsLessonScore;

  @NonNull
  public final LinearLayout fragmentStatisticsLessonsScoreContainer;

  @NonNull
  public final LessonNutView fragmentStatisticsLessonsScoreIcon;

  @NonNull
  public final NutsView fragmentStatisticsNutsBronze;

  @NonNull
  public final LinearLayout fragmentStatisticsNutsContainer;

  @NonNull
  public final NutsView fragmentStatisticsNutsDone;

  @NonNull
  public final NutsView fragmentStatisticsNutsGold;

  @NonNull
  public final TextView fragmentStatisticsNutsScore;

  @NonNull
  public final LinearLayout fragmentStatisticsNutsScoreContainer;

  @NonNull
  public final NutsView fragmentStatisticsNutsSilver;

  @NonNull
  public final RelativeLayout fragmentStatisticsScoreContainer;

  @NonNull
  public final RoundCornerProgressBar fragmentStatisticsScorebar;

  @NonNull
  public final RelativeLayout fragmentStatisticsScorebarContainer;

  @NonNull
  public final TextView fragmentStatisticsScorebarText;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after all 22 lookups have succeeded. It just stores the arguments and checks nothing itself.
   */
  private FragmentStatisticsBinding(@NonNull ScrollView rootView,
      @NonNull TextView fragmentStatisticsCategoriesScore,
      @NonNull LinearLayout fragmentStatisticsCategoriesScoreContainer,
      @NonNull StatisticsDeadlineView fragmentStatisticsDeadlinesCompletedAfterDeadline,
      @NonNull StatisticsDeadlineView fragmentStatisticsDeadlinesCompletedBeforeDeadline,
      @NonNull LinearLayout fragmentStatisticsDeadlinesContainer,
      @NonNull StatisticsDeadlineView fragmentStatisticsDeadlinesIncompletePassed,
      @NonNull StatisticsDeadlineView fragmentStatisticsDeadlinesIncompleteUpcoming,
      @NonNull ImageView fragmentStatisticsHeader, @NonNull TextView fragmentStatisticsLessonScore,
      @NonNull LinearLayout fragmentStatisticsLessonsScoreContainer,
      @NonNull LessonNutView fragmentStatisticsLessonsScoreIcon,
      @NonNull NutsView fragmentStatisticsNutsBronze,
      @NonNull LinearLayout fragmentStatisticsNutsContainer,
      @NonNull NutsView fragmentStatisticsNutsDone, @NonNull NutsView fragmentStatisticsNutsGold,
      @NonNull TextView fragmentStatisticsNutsScore,
      @NonNull LinearLayout fragmentStatisticsNutsScoreContainer,
      @NonNull NutsView fragmentStatisticsNutsSilver,
      @NonNull RelativeLayout fragmentStatisticsScoreContainer,
      @NonNull RoundCornerProgressBar fragmentStatisticsScorebar,
      @NonNull RelativeLayout fragmentStatisticsScorebarContainer,
      @NonNull TextView fragmentStatisticsScorebarText) {
    // To add a view, add a field, a parameter here, a lookup in bind and an argument in bind's
    // constructor call, all in matching positions.
    this.rootView = rootView;
    this.fragmentStatisticsCategoriesScore = fragmentStatisticsCategoriesScore;
    this.fragmentStatisticsCategoriesScoreContainer = fragmentStatisticsCategoriesScoreContainer;
    this.fragmentStatisticsDeadlinesCompletedAfterDeadline = fragmentStatisticsDeadlinesCompletedAfterDeadline;
    this.fragmentStatisticsDeadlinesCompletedBeforeDeadline = fragmentStatisticsDeadlinesCompletedBeforeDeadline;
    this.fragmentStatisticsDeadlinesContainer = fragmentStatisticsDeadlinesContainer;
    this.fragmentStatisticsDeadlinesIncompletePassed = fragmentStatisticsDeadlinesIncompletePassed;
    this.fragmentStatisticsDeadlinesIncompleteUpcoming = fragmentStatisticsDeadlinesIncompleteUpcoming;
    this.fragmentStatisticsHeader = fragmentStatisticsHeader;
    this.fragmentStatisticsLessonScore = fragmentStatisticsLessonScore;
    this.fragmentStatisticsLessonsScoreContainer = fragmentStatisticsLessonsScoreContainer;
    this.fragmentStatisticsLessonsScoreIcon = fragmentStatisticsLessonsScoreIcon;
    this.fragmentStatisticsNutsBronze = fragmentStatisticsNutsBronze;
    this.fragmentStatisticsNutsContainer = fragmentStatisticsNutsContainer;
    this.fragmentStatisticsNutsDone = fragmentStatisticsNutsDone;
    this.fragmentStatisticsNutsGold = fragmentStatisticsNutsGold;
    this.fragmentStatisticsNutsScore = fragmentStatisticsNutsScore;
    this.fragmentStatisticsNutsScoreContainer = fragmentStatisticsNutsScoreContainer;
    this.fragmentStatisticsNutsSilver = fragmentStatisticsNutsSilver;
    this.fragmentStatisticsScoreContainer = fragmentStatisticsScoreContainer;
    this.fragmentStatisticsScorebar = fragmentStatisticsScorebar;
    this.fragmentStatisticsScorebarContainer = fragmentStatisticsScorebarContainer;
    this.fragmentStatisticsScorebarText = fragmentStatisticsScorebarText;
  }

  /**
   * Returns the same ScrollView that was passed to bind. This is the view to attach or hand back
   * as the layout's content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so LayoutInflater gives the root
   * no layout parameters from one, and nothing is attached.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the method then
   * calls parent.addView on it.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutInflater can create matching layout parameters for
    // the root. attachToRoot is always false, so the call returns the layout root. With true,
    // LayoutInflater would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      // The root is attached after inflation but still before bind runs, so the lookups see the
      // same tree whether or not it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as every ID below exists under rootView. The
   * final cast requires rootView itself to be a ScrollView, and a ClassCastException is thrown
   * there only after all lookups have passed.
   */
  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block is the exit path for a failed lookup. break jumps past the return to the
    // error code with id still holding the ID that failed. For example, if the header image is
    // missing, id equals R.id.fragment_statistics_header and the 14 lookups after it never run.
    missingId: {
      // id is set before each lookup so that, when a check breaks out, the error names exactly
      // this view. If several views are missing, only the first one in this order is reported.
      id = R.id.fragment_statistics_categories_score;
      TextView fragmentStatisticsCategoriesScore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsCategoriesScore == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_categories_score_container;
      LinearLayout fragmentStatisticsCategoriesScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsCategoriesScoreContainer == null) {
        break missingId;
      }

      // The four deadline fields share the StatisticsDeadlineView type, as the NutsView fields do
      // further down. A view with this ID but another class makes this assignment throw a
      // ClassCastException.
      id = R.id.fragment_statistics_deadlines_completed_after_deadline;
      StatisticsDeadlineView fragmentStatisticsDeadlinesCompletedAfterDeadline = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsDeadlinesCompletedAfterDeadline == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_deadlines_completed_before_deadline;
      StatisticsDeadlineView fragmentStatisticsDeadlinesCompletedBeforeDeadline = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsDeadlinesCompletedBeforeDeadline == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_deadlines_container;
      LinearLayout fragmentStatisticsDeadlinesContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsDeadlinesContainer == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_deadlines_incomplete_passed;
      StatisticsDeadlineView fragmentStatisticsDeadlinesIncompletePassed = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsDeadlinesIncompletePassed == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_deadlines_incomplete_upcoming;
      StatisticsDeadlineView fragmentStatisticsDeadlinesIncompleteUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsDeadlinesIncompleteUpcoming == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_header;
      ImageView fragmentStatisticsHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsHeader == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_lesson_score;
      TextView fragmentStatisticsLessonScore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsLessonScore == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_lessons_score_container;
      LinearLayout fragmentStatisticsLessonsScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsLessonsScoreContainer == null) {
        break missingId;
      }

      // This lookup follows the same pattern for a custom view class: a null result breaks out,
      // and a view of the wrong class throws at the assignment.
      id = R.id.fragment_statistics_lessons_score_icon;
      LessonNutView fragmentStatisticsLessonsScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsLessonsScoreIcon == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_nuts_bronze;
      NutsView fragmentStatisticsNutsBronze = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsNutsBronze == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_nuts_container;
      LinearLayout fragmentStatisticsNutsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsNutsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_nuts_done;
      NutsView fragmentStatisticsNutsDone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsNutsDone == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_nuts_gold;
      NutsView fragmentStatisticsNutsGold = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsNutsGold == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_nuts_score;
      TextView fragmentStatisticsNutsScore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsNutsScore == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_nuts_score_container;
      LinearLayout fragmentStatisticsNutsScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsNutsScoreContainer == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_nuts_silver;
      NutsView fragmentStatisticsNutsSilver = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsNutsSilver == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_score_container;
      RelativeLayout fragmentStatisticsScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsScoreContainer == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_scorebar;
      // The progress bar class comes from an external library. Like any other lookup, a null
      // result breaks out with this ID recorded.
      RoundCornerProgressBar fragmentStatisticsScorebar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsScorebar == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_scorebar_container;
      RelativeLayout fragmentStatisticsScorebarContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsScorebarContainer == null) {
        break missingId;
      }

      id = R.id.fragment_statistics_scorebar_text;
      TextView fragmentStatisticsScorebarText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatisticsScorebarText == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null, so every argument honours its @NonNull
      // parameter. Several neighbouring arguments share a type, such as the four deadline views or
      // the NutsView group, so a swapped pair would still compile. The order must therefore match
      // the constructor's parameter list exactly.
      return new FragmentStatisticsBinding((ScrollView) rootView, fragmentStatisticsCategoriesScore,
          fragmentStatisticsCategoriesScoreContainer, fragmentStatisticsDeadlinesCompletedAfterDeadline,
          fragmentStatisticsDeadlinesCompletedBeforeDeadline, fragmentStatisticsDeadlinesContainer,
          fragmentStatisticsDeadlinesIncompletePassed, fragmentStatisticsDeadlinesIncompleteUpcoming,
          fragmentStatisticsHeader, fragmentStatisticsLessonScore,
          fragmentStatisticsLessonsScoreContainer, fragmentStatisticsLessonsScoreIcon,
          fragmentStatisticsNutsBronze, fragmentStatisticsNutsContainer, fragmentStatisticsNutsDone,
          fragmentStatisticsNutsGold, fragmentStatisticsNutsScore,
          fragmentStatisticsNutsScoreContainer, fragmentStatisticsNutsSilver,
          fragmentStatisticsScoreContainer, fragmentStatisticsScorebar,
          fragmentStatisticsScorebarContainer, fragmentStatisticsScorebarText);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so the message shows the ID as the layout names it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no binding with unset fields ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
