/*
 * Pairs a deadline indicator with a line of text. Each constructor inflates the layout and binds
 * the child views. The deadlineIndicator and text properties keep no state of their own and read
 * and write the child views directly, so they only work after init has bound those views.
 */
package at.lanrotix.app.ui.parts.statistics

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import at.lanrotix.app.R
import at.lanrotix.app.ui.parts.course.DeadlineIndicator
import at.lanrotix.app.ui.parts.course.DeadlineIndicatorView
import butterknife.BindView
import butterknife.ButterKnife

class StatisticsDeadlineView : LinearLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    @BindView(R.id.statistics_deadline_container)
    internal lateinit var container: ViewGroup

    @BindView(R.id.statistics_deadline_indicator)
    internal lateinit var indicator: DeadlineIndicatorView

    @BindView(R.id.statistics_deadline_text)
    internal lateinit var textView: TextView

    /**
     * Reads and writes the indicator child view directly.
     */
    var deadlineIndicator: DeadlineIndicator
        get() = indicator.deadlineIndicator
        set(value) { indicator.deadlineIndicator = value }

    /**
     * Reads and writes the text of the bound TextView.
     */
    var text: CharSequence
        get() = textView.text
        set(value) { textView.text = value }


    private fun init(context: Context) {
        inflate(context, R.layout.view_statistics_deadline, this)
        ButterKnife.bind(this)
    }

}
