/*
 * Shows a clickable banner whose text and background color can be changed at any time: each
 * property setter stores the value and at once pushes both values to the inflated layout. Clicks
 * on the inner container are emitted as Unit events on a subject, exposed to callers only as a
 * read-only Observable.
 */
package at.lanrotix.app.ui.parts.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import at.lanrotix.app.R
import at.lanrotix.app.ui.AppStyleKit
import rx.Observable
import rx.subjects.PublishSubject

class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    var text = ""
        set(value) {
            field = value
            update()
        }
    var color = -1
        set(value) {
            field = value
            update()
        }

    private val clickSubject = PublishSubject.create<Unit>()

    /**
     * Observable to get notified when the banner has been clicked
     */
    val clickObservable: Observable<Unit>
        get() = clickSubject

    init {
        View.inflate(context, R.layout.banner, this)
        findViewById<LinearLayout>(R.id.banner_container).setOnClickListener { clickSubject.onNext(Unit) }
        // These assignments run after inflate and go through the setters, so update() finds
        // banner_text. The property initializers above only set the backing fields and never reach
        // the views.
        text = context.getString(R.string.banner_warning_unsynchronized_progress)
        color = AppStyleKit.failColor
    }

    private fun update() {
        this.setBackgroundColor(color)
        findViewById<TextView>(R.id.banner_text).text = text
    }
}
