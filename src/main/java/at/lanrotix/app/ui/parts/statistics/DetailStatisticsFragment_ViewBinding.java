/*
 * Connects a DetailStatisticsFragment to the views of its inflated layout. The constructor looks
 * up each id under source, stores the result in the fragment's fields and attaches click listeners
 * that call the fragment's handler methods. unbind() reverses these steps. The constructor must
 * run once the layout exists and before the fragment reads any bound field. After the first
 * unbind() every bound field on the fragment is null again. The binding and the fragment share
 * state only through those fields, plus the ten View references this class keeps for itself.
 */
package at.lanrotix.app.ui.parts.statistics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.course.LessonNutView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

/**
 * Binds the twenty statistics views onto target and wires the ten tappable ones to their help
 * dialogs. unbind() undoes every step, so a field or listener added here needs a matching clear
 * there.
 */
public class DetailStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind(), which uses the null value to detect a
   * repeated call.
   */
  private DetailStatisticsFragment target;

  /**
   * These View references are kept so unbind() can still detach each listener after target's
   * fields have been nulled.
   */
  private View headerImageView;

  private View nutsContainerView;

  private View lessonsScoreContainerView;

  private View incompleteUpcomingView;

  private View completedBeforeDeadlineView;

  private View completedAfterDeadlineView;

  private View incompletePassedView;

  private View nutsScoreContainerView;

  private View categoriesScoreContainerView;

  private View scoreBarContainerView;

  /**
   * Runs every lookup in a fixed order, so a failing lookup throws part way through. The fields
   * set before it stay set, and their listeners stay attached. source is the tree searched for
   * every id; target only receives the results.
   */
  public DetailStatisticsFragment_ViewBinding(final DetailStatisticsFragment target, View source) {
    this.target = target;

    // One local is reused for each tappable view in turn, and its value is stored in the matching
    // View field before the next lookup replaces it.
    View view;
    // Required lookups throw when the id is absent or the view has another type, and the message
    // names the field.
    target.scoreBar = Utils.findRequiredViewAsType(source, R.id.fragment_statistics_scorebar, "field 'scoreBar'", RoundCornerProgressBar.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.fragment_statistics_scorebar_text, "field 'scoreText'", TextView.class);
    target.bronze = Utils.findRequiredViewAsType(source, R.id.fragment_statistics_nuts_bronze, "field 'bronze'", NutsView.class);
    target.silver = Utils.findRequiredViewAsType(source, R.id.fragment_statistics_nuts_silver, "field 'silver'", NutsView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.fragment_statistics_nuts_gold, "field 'gold'", NutsView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.fragment_statistics_nuts_done, "field 'done'", NutsView.class);
    // Tappable views are fetched as a plain View first, so one reference serves the cast, the
    // listener and the later cleanup.
    view = Utils.findRequiredView(source, R.id.fragment_statistics_header, "field 'headerImage' and method 'onCourseMedalClick'");
    // castView checks the type of the view already found, and a mismatch throws with the field
    // name from this description string. The description on findRequiredView names both the field
    // and the handler method.
    target.headerImage = Utils.castView(view, R.id.fragment_statistics_header, "field 'headerImage'", ImageView.class);
    headerImageView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // fast double tap opens one help dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view passed in is ignored. Each listener calls one fixed handler on the
        // fragment with no arguments.
        target.onCourseMedalClick();
      }
    });
    // Display-only fields without listeners are mixed in with the tappable ones. Their order only
    // decides which lookup throws first when the layout is incomplete.
    target.categoriesScore = Utils.findRequiredViewAsType(source, R.id.fragment_statistics_categories_score, "field 'categoriesScore'", TextView.class);
    target.nutsScore = Utils.findRequiredViewAsType(source, R.id.fragment_statistics_nuts_score, "field 'nutsScore'", TextView.class);
    // A tap on the whole nuts container calls onBronzeNutsClick. The bronze, silver, gold and done
    // NutsViews bound above get no listener of their own here.
    view = Utils.findRequiredView(source, R.id.fragment_statistics_nuts_container, "field 'nutsContainer' and method 'onBronzeNutsClick'");
    target.nutsContainer = Utils.castView(view, R.id.fragment_statistics_nuts_container, "field 'nutsContainer'", ViewGroup.class);
    nutsContainerView = view;
    // ButterKnife keeps the debounce flag in a static field shared by all
    // DebouncingOnClickListener instances. A tap here therefore also blocks a tap on any of the
    // other nine views until the main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBronzeNutsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_statistics_lessons_score_container, "field 'lessonsScoreContainer' and method 'onLessonsClick'");
    target.lessonsScoreContainer = Utils.castView(view, R.id.fragment_statistics_lessons_score_container, "field 'lessonsScoreContainer'", ViewGroup.class);
    lessonsScoreContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLessonsClick();
      }
    });
    // The inflated view must be a LessonNutView or a subclass of it, or this lookup throws.
    target.lessonIcon = Utils.findRequiredViewAsType(source, R.id.fragment_statistics_lessons_score_icon, "field 'lessonIcon'", LessonNutView.class);
    view = Utils.findRequiredView(source, R.id.fragment_statistics_deadlines_incomplete_upcoming, "field 'incompleteUpcoming' and method 'onDeadlinesIncompleteUpcomingClick'");
    // The four deadline views share the StatisticsDeadlineView type but each has its own id and
    // handler, so the handler that runs tells the fragment which of the four was tapped.
    target.incompleteUpcoming = Utils.castView(view, R.id.fragment_statistics_deadlines_incomplete_upcoming, "field 'incompleteUpcoming'", StatisticsDeadlineView.class);
    incompleteUpcomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeadlinesIncompleteUpcomingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_statistics_deadlines_completed_before_deadline, "field 'completedBeforeDeadline' and method 'onDeadlinesCompletedBeforeDeadlineClick'");
    target.completedBeforeDeadline = Utils.castView(view, R.id.fragment_statistics_deadlines_completed_before_deadline, "field 'completedBeforeDeadline'", StatisticsDeadlineView.class);
    completedBeforeDeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeadlinesCompletedBeforeDeadlineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_statistics_deadlines_completed_after_deadline, "field 'completedAfterDeadline' and method 'onDeadlinesCompletedAfterDeadlineClick'");
    target.completedAfterDeadline = Utils.castView(view, R.id.fragment_statistics_deadlines_completed_after_deadline, "field 'completedAfterDeadline'", StatisticsDeadlineView.class);
    completedAfterDeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeadlinesCompletedAfterDeadlineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_statistics_deadlines_incomplete_passed, "field 'incompletePassed' and method 'onDeadlinesIncompletePassedClick'");
    target.incompletePassed = Utils.castView(view, R.id.fragment_statistics_deadlines_incomplete_passed, "field 'incompletePassed'", StatisticsDeadlineView.class);
    incompletePassedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeadlinesIncompletePassedClick();
      }
    });
    target.lessonScore = Utils.findRequiredViewAsType(source, R.id.fragment_statistics_lesson_score, "field 'lessonScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_statistics_nuts_score_container, "field 'nutsScoreContainer' and method 'onNutsClick'");
    target.nutsScoreContainer = Utils.castView(view, R.id.fragment_statistics_nuts_score_container, "field 'nutsScoreContainer'", ViewGroup.class);
    nutsScoreContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNutsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_statistics_categories_score_container, "field 'categoriesScoreContainer' and method 'onCategoriesClick'");
    target.categoriesScoreContainer = Utils.castView(view, R.id.fragment_statistics_categories_score_container, "field 'categoriesScoreContainer'", ViewGroup.class);
    categoriesScoreContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoriesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_statistics_scorebar_container, "field 'scoreBarContainer' and method 'onScoreClick'");
    // This is the only tappable view cast to RelativeLayout. The others are cast to ImageView,
    // ViewGroup or StatisticsDeadlineView.
    target.scoreBarContainer = Utils.castView(view, R.id.fragment_statistics_scorebar_container, "field 'scoreBarContainer'", RelativeLayout.class);
    scoreBarContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScoreClick();
      }
    });
  }

  /**
   * Works in two passes: first it nulls the twenty fragment fields, then it removes the ten
   * listeners and drops their View references. A second call throws before touching any view.
   */
  @Override
  public void unbind() {
    DetailStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the remaining steps, so any later call reports the bindings as
    // already cleared rather than repeating the work.
    this.target = null;

    // From here on the fragment must not read these fields, because each one stays null until a
    // new binding is created.
    target.scoreBar = null;
    target.scoreText = null;
    target.bronze = null;
    target.silver = null;
    target.gold = null;
    target.done = null;
    target.headerImage = null;
    target.categoriesScore = null;
    target.nutsScore = null;
    target.nutsContainer = null;
    target.lessonsScoreContainer = null;
    target.lessonIcon = null;
    target.incompleteUpcoming = null;
    target.completedBeforeDeadline = null;
    target.completedAfterDeadline = null;
    target.incompletePassed = null;
    target.lessonScore = null;
    target.nutsScoreContainer = null;
    target.categoriesScoreContainer = null;
    target.scoreBarContainer = null;

    // Clearing the listeners drops the views' hold on target through the anonymous listener
    // classes.
    headerImageView.setOnClickListener(null);
    // Each View reference is nulled right after its listener is removed, so this binding no longer
    // holds the view tree either.
    headerImageView = null;
    nutsContainerView.setOnClickListener(null);
    nutsContainerView = null;
    lessonsScoreContainerView.setOnClickListener(null);
    lessonsScoreContainerView = null;
    incompleteUpcomingView.setOnClickListener(null);
    incompleteUpcomingView = null;
    completedBeforeDeadlineView.setOnClickListener(null);
    completedBeforeDeadlineView = null;
    completedAfterDeadlineView.setOnClickListener(null);
    completedAfterDeadlineView = null;
    incompletePassedView.setOnClickListener(null);
    incompletePassedView = null;
    nutsScoreContainerView.setOnClickListener(null);
    nutsScoreContainerView = null;
    categoriesScoreContainerView.setOnClickListener(null);
    categoriesScoreContainerView = null;
    scoreBarContainerView.setOnClickListener(null);
    scoreBarContainerView = null;
  }
}
