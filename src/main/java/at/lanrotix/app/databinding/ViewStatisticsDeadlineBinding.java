/*
 * Wraps the view_statistics_deadline layout and holds typed references to its indicator and text
 * children. Both inflate methods end in bind. A caller can also pass an existing root to bind
 * directly. bind looks up each required child and either builds the instance or throws if one is
 * absent. The root and statisticsDeadlineContainer end up as the same LinearLayout object.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.course.DeadlineIndicatorView;

public final class ViewStatisticsDeadlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statisticsDeadlineContainer;

  @NonNull
  public final DeadlineIndicatorView statisticsDeadlineIndicator;

  @NonNull
  public final TextView statisticsDeadlineText;

  private ViewStatisticsDeadlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout statisticsDeadlineContainer,
      @NonNull DeadlineIndicatorView statisticsDeadlineIndicator,
      @NonNull TextView statisticsDeadlineText) {
    this.rootView = rootView;
    this.statisticsDeadlineContainer = statisticsDeadlineContainer;
    this.statisticsDeadlineIndicator = statisticsDeadlineIndicator;
    this.statisticsDeadlineText = statisticsDeadlineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticsDeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticsDeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that layout parameters can be built for it, and
    // attaching is done by hand below. So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_statistics_deadline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticsDeadlineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    LinearLayout statisticsDeadlineContainer = (LinearLayout) rootView;

    // The cast above runs before any lookup. A root that is not a LinearLayout therefore fails
    // with ClassCastException, not with the missing-view message.
    int id;
    missingId: {
      id = R.id.statistics_deadline_indicator;
      DeadlineIndicatorView statisticsDeadlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statisticsDeadlineIndicator == null) {
        break missingId;
      }

      id = R.id.statistics_deadline_text;
      TextView statisticsDeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsDeadlineText == null) {
        break missingId;
      }

      return new ViewStatisticsDeadlineBinding((LinearLayout) rootView,
          statisticsDeadlineContainer, statisticsDeadlineIndicator, statisticsDeadlineText);
    }
    // getResourceName turns the numeric id of the first missing child into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
