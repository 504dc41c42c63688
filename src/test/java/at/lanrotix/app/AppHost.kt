/*
 * Runs the app under Robolectric with native graphics, so drawing the decor view gives real
 * pixels. Each activity goes through full setup and an idled main looper before the next hop, and
 * the last activity shown is the one printed and saved.
 */
package at.lanrotix.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command's host part (README "Start"): starts the launcher activity of the manifest, follows
 * the activities it starts, prints the screen that shows with its visible texts and saves a PNG of it
 * (-Dat.lanrotix.app.screenshot, default target/screen.png). Not a test: run it by name.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost : AppTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws NoSuchElementException when no activity answers the launcher intent.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        var activity = show(launch.setClassName(app, launcher.name))
        // At most five more activities are followed. A null skips that round, and since nothing
        // new is shown, later rounds find none either.
        repeat(5) {
            val next = shadowOf(app).nextStartedActivity ?: return@repeat
            activity = show(next)
        }
        println("Screen: ${activity.javaClass.simpleName} \"${activity.title}\"")
        texts(activity.window.decorView).forEach { println("  $it") }
        val file = File(System.getProperty("at.lanrotix.app.screenshot", "target/screen.png"))
        val view = activity.window.decorView
        // createBitmap throws IllegalArgumentException if the decor view has zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 is ignored. The output directory must already
        // exist, or outputStream throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun show(intent: Intent): Activity {
        // The intent must name a component, or !! throws a NullPointerException.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Moves the main looper's clock forward two seconds and runs the tasks posted for that
        // span, so a delayed start of the next activity is queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity
    }

    /**
     * A view that is not shown is skipped along with its children. Texts are collected depth-first
     * in child order, with blank ones dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
