/*
 * Tutorial panel for the homework deadline icons: it inflates its layout into itself, binds the
 * views, gives each icon one deadline state and all five texts one color. Only a context
 * constructor exists, so it is built in code rather than inflated from XML.
 */
package at.lanrotix.app.ui.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.course.DeadlineIndicator;
import at.lanrotix.app.ui.parts.course.DeadlineIndicatorView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class HomeworkTutorialView extends LinearLayout {

    @BindView(R.id.tutorialHomeworkIconTop)
    DeadlineIndicatorView iconTop;
    @BindView(R.id.tutorialHomeworkIconDone)
    DeadlineIndicatorView iconDone;
    @BindView(R.id.tutorialHomeworkIconMissed)
    DeadlineIndicatorView iconMissed;
    @BindView(R.id.tutorialHomeworkIconPastDue)
    DeadlineIndicatorView iconPastDue;
    @BindView(R.id.tutorialHomeworkTitle)
    TextView title;
    @BindView(R.id.tutorialHomeworkBody)
    TextView body;
    @BindView(R.id.tutorialHomeworkLegendDone)
    TextView legendDone;
    @BindView(R.id.tutorialHomeworkLegendMissed)
    TextView legendMissed;
    @BindView(R.id.tutorialHomeworkLegendPastDue)
    TextView legendPastDue;

    public HomeworkTutorialView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Attaches the layout's views under this LinearLayout; this must happen before binding can
        // find them.
        View.inflate(context, R.layout.view_tutorial_homework, this);
        // Fills the @BindView fields through HomeworkTutorialView_ViewBinding; the lines below
        // need those fields set.
        ButterKnife.bind(this);

        // The top icon shows an incomplete upcoming deadline; the other three match the done,
        // missed and past-due legend entries.
        iconTop.setDeadlineIndicator(DeadlineIndicator.INCOMPLETE_UPCOMING);
        iconDone.setDeadlineIndicator(DeadlineIndicator.COMPLETED_BEFORE_DEADLINE);
        iconMissed.setDeadlineIndicator(DeadlineIndicator.COMPLETED_AFTER_DEADLINE);
        iconPastDue.setDeadlineIndicator(DeadlineIndicator.INCOMPLETE_PASSED);

        // The color is resolved once and applied to every text view.
        int textColor = ContextCompat.getColor(context, R.color.text);
        title.setTextColor(textColor);
        body.setTextColor(textColor);
        legendDone.setTextColor(textColor);
        legendMissed.setTextColor(textColor);
        legendPastDue.setTextColor(textColor);
    }
}
