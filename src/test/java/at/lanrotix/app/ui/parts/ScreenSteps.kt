package at.lanrotix.app.ui.parts

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.ui.parts.home.HomeActivity
import at.lanrotix.app.ui.util.Dispatcher
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Steps the screen tests share: open a started intent, take the next one, home for a user, drawer rows. */
object ScreenSteps {

    private val app get() = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    fun next(): Intent = shadowOf(app).nextStartedActivity

    /** Runs the main looper until [done] holds (answers of the stand-in arrive on the app's io thread). */
    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Home for the user of [code], with what it started itself already taken. */
    fun home(code: String = "lena-2b2b-0001"): HomeActivity {
        val auth = SquirrelApplication.component.authService()
        auth.loginUser(auth.authenticateUserByCode(code).toBlocking().first().forceLeft())
        val home = open<HomeActivity>(Dispatcher.getHomeIntent(app)).get()
        while (shadowOf(app).nextStartedActivity != null) { /* what the home screen started itself */ }
        return home
    }

    /** Lays the list out tall enough for every row, so each row is a real view. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 10000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Whether [view] is laid out at a real size inside its window, where a user sees and taps it. */
    fun onScreen(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return view.isShown && view.width > 0 && view.height > 0 && at[1] >= 0 && at[1] + view.height <= view.rootView.height
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the drawer row named [name] and returns the intent it started. */
    fun HomeActivity.drawerClick(name: Int): Intent {
        val drawer = findViewById<MaterialDrawerSliderView>(R.id.slider)
        rows(drawer.recyclerView).first { texts(it).contains(app.getString(name)) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return next()
    }
}
