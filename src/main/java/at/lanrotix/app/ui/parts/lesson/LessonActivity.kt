/*
 * Hosts one lesson. It reads the lesson id from the intent, looks up the lesson, tints the toolbar
 * with the category color, sets the title and places a LessonFragment in fragment_container. The
 * back button and the toolbar's home button both go through exitLesson, which asks for
 * confirmation while a LessonFragment is shown. The fragment can restart itself through its parent
 * interface.
 */
package at.lanrotix.app.ui.parts.lesson

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.ActivityContainerBinding
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.event.EventFacade
import at.lanrotix.app.service.local.LessonService
import at.lanrotix.app.service.local.UILessonService
import at.lanrotix.app.ui.parts.BaseActivity
import at.lanrotix.app.ui.util.coloredNegativeButton
import at.lanrotix.app.ui.util.coloredPositiveButton
import at.lanrotix.app.util.LoggerFactory

import butterknife.BindView

import com.afollestad.materialdialogs.MaterialDialog

import icepick.State

import javax.inject.Inject

import rx.functions.Action0

class LessonActivity: BaseActivity() {
    private var binding: ActivityContainerBinding? = null
    @Inject @JvmField var lessonService: LessonService? = null
    @Inject @JvmField var eventFacade: EventFacade? = null
    @Inject @JvmField var analytics: Analytics? = null
    @Inject @JvmField var uiLessonService: UILessonService? = null
    @BindView(R.id.toolbar) @JvmField var toolbar: Toolbar? = null
    @State @JvmField var lessonId: Long = 0
    /**
     * Holds the category color set by setLessonColor, which the exit dialog buttons reuse. It
     * stays 0 when the lesson is not found.
     */
    private var color: Int = 0

    override fun getBindingRoot(): View = binding!!.root

    override fun onBackPressed() {
        exitLesson { super.onBackPressed() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_lesson, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                exitLesson { finish() }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so that getBindingRoot, which dereferences binding with
        // !!, works even if it is called during the base onCreate.
        binding = ActivityContainerBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        // A missing extra gives -1. For any id, an empty lookup result takes the log-and-finish
        // branch below.
        lessonId = intent.getLongExtra(EXTRA_LESSON_ID, -1)
        val uiLessonOptional = uiLessonService!!.findById(lessonId)
        if (uiLessonOptional.isPresent()) {
            val uiLesson = uiLessonOptional.get()
            setLessonColor(uiLesson.category.color)
            supportActionBar!!.setTitle(uiLesson.lesson.title)
            // On recreation the fragment manager restores the existing fragment. A new one is
            // added only on first creation, because adding again would replace the restored
            // fragment and lose its state.
            if (savedInstanceState == null) {
                addFragment(lessonId)
            }
        } else {
            logger.error("Lesson with id $lessonId not found")
            finish()
        }
    }

    fun addFragment(lessonId: Long) {
        val lessonFragment = LessonFragmentBuilder(lessonId).build()
        // restartLesson calls addFragment again, which replaces the current fragment with a fresh
        // one for the same lessonId.
        lessonFragment.parentInterface = (object : LessonFragment.ParentInterface {
            override fun restartLesson() {
                addFragment(lessonId)
            }
        })

        val manager = supportFragmentManager
        manager
                .beginTransaction()
                .replace(R.id.fragment_container, lessonFragment)
                .commit()
    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    /**
     * While a LessonFragment is in the container, exitContinuation runs only after the positive
     * button is pressed; otherwise it runs at once. For example, pressing back during a lesson
     * shows the dialog, and super.onBackPressed runs only on confirm.
     */
    private fun exitLesson(exitContinuation: Action0) {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (currentFragment is LessonFragment) {
            MaterialDialog(this)
                .title(R.string.lesson_exit_dialog_title)
                .message(R.string.lesson_exit_dialog_text)
                .coloredPositiveButton(color, R.string.lesson_exit_dialog_positive, null) { exitContinuation.call() }
                .coloredNegativeButton(color, R.string.lesson_exit_dialog_negative)
                .show()
        } else {
            // no need to display the exit confirmation
            exitContinuation.call()
        }
    }

    // utils
    private fun setLessonColor(color: Int) {
        // Stored so the exit dialog's buttons use the same color as the toolbar and status bar.
        this.color = color
        LessonUIUtil.setToolbarColor(this, color)
    }

    override fun getLayout() = R.layout.activity_container

    companion object {
        const val EXTRA_LESSON_ID = "lesson_id"
        private val logger = LoggerFactory.getLogger(LessonActivity::class.java)
    }
}
