/*
 * Shows a queue of congratulation screens after a lesson. onCreate checks the extras, loads the
 * lesson and builds the queue. showFragment then takes one state at a time and replaces the
 * fragment container with it. Every screen except the last chains onComplete back to showFragment,
 * and the back key also moves the queue on. Once a chapter or class screen is shown, the
 * category's congratsShown flag is saved, so later runs add only the lesson screen. lessonId and
 * justLeveledUp are @State fields that the Icepick injector saves and restores.
 */
package at.lanrotix.app.ui.parts.congratulations

import android.os.Bundle
import android.view.View
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.ActivityLessonCongratulationsBinding
import at.lanrotix.app.entity.lesson.LessonStudentStatus
import at.lanrotix.app.entity.ui.UILesson
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.local.CategoryService
import at.lanrotix.app.service.local.UILessonService
import at.lanrotix.app.ui.parts.BaseActivity
import at.lanrotix.app.ui.parts.congratulations.CongratsFragment.CongratsState
import at.lanrotix.app.ui.parts.congratulations.CongratsFragment.CongratsState.CHAPTER
import at.lanrotix.app.ui.parts.congratulations.CongratsFragment.CongratsState.LESSON_BRONZE
import at.lanrotix.app.ui.parts.congratulations.CongratsFragment.CongratsState.LESSON_EPIC
import at.lanrotix.app.ui.parts.congratulations.CongratsFragment.CongratsState.LESSON_GOLD
import at.lanrotix.app.ui.parts.congratulations.CongratsFragment.CongratsState.LESSON_SILVER
import at.lanrotix.app.ui.util.MissingEntityException
import at.lanrotix.app.util.LoggerFactory
import icepick.State
import java.util.LinkedList
import javax.inject.Inject

class CongratsActivity : BaseActivity() {
    companion object {
        const val EXTRA_LESSON_ID = "lesson_id"
        const val EXTRA_LEVELED_UP = "leveled_up"

        private val logger = LoggerFactory.getLogger(CongratsActivity::class.java)
    }

    @Inject
    internal lateinit var categoryService: CategoryService

    @Inject
    @JvmField
    var analytics: Analytics? = null

    @Inject
    @JvmField
    var uiLessonService: UILessonService? = null

    @State
    @JvmField
    var lessonId: Long = 0

    @State
    @JvmField
    var justLeveledUp: Boolean = false

    private lateinit var lesson: UILesson

    private lateinit var congratsStates: LinkedList<CongratsState>
    private lateinit var binding: ActivityLessonCongratulationsBinding
    override fun getBindingRoot(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding has to exist before super.onCreate, because getBindingRoot reads the
        // lateinit binding, and reading it unset throws.
        binding = ActivityLessonCongratulationsBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        // A -1 default marks a missing extra, and any negative id closes the activity before a
        // lesson is loaded.
        lessonId = intent.getLongExtra(EXTRA_LESSON_ID, -1)

        if (lessonId < 0) {
            // error, we got no lesson id
            logger.error("lessonId must be set in extras")
            finish()
            return
        }

        // getBooleanExtra alone cannot tell an absent extra from false, so presence is checked
        // first.
        if (!intent.hasExtra(EXTRA_LEVELED_UP)) {
            logger.error("leveledUp must be set in extras")
            finish()
            return
        }

        justLeveledUp = intent.getBooleanExtra(EXTRA_LEVELED_UP, false)

        logger.debug("Lesson ID: $lessonId")
        // If no lesson is found, MissingEntityException is thrown out of onCreate; only
        // showFragment catches it.
        lesson = uiLessonService!!.findById(lessonId)
            .orElseThrow { MissingEntityException("Missing local lesson") }!!

        // A null result leaves congratsStates uninitialized and shows no fragment, which is why
        // onBackPressed checks isInitialized.
        congratsStates = calculateCongratsStates() ?: return

        showFragment()
    }

    private fun showFragment() {
        try {
            // The queue is never empty here: calculateCongratsStates always adds the lesson state,
            // and the later calls come only after an isNotEmpty check.
            val congratsState = congratsStates.removeFirst()

            if (CHAPTER == congratsState || CongratsState.CLASS == congratsState) {
                // in this case we are finished with the congrats and the chapter!
                // so lets update the category in order we have a save state, to not show the congrats two times
                val category = lesson.category
                // The flag is saved before the screen appears, so a later run does not add CHAPTER
                // or CLASS again.
                category.congratsShown = true
                categoryService.remoteChildDAO.save(category)
            }

            // For a queue of [LESSON_GOLD, CHAPTER], removing LESSON_GOLD leaves one entry, so its
            // onComplete shows CHAPTER, and CHAPTER's fragment gets no onComplete.
            CongratsFragmentBuilder(congratsState, justLeveledUp, lessonId).build()
                .apply {
                    // the last one leaves through its own exit: feedback request, tutorials, course
                    if (congratsStates.isNotEmpty()) onComplete = { showFragment() }
                }
                .let { congratsFragment ->
                    supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fragment_container, congratsFragment)
                        .commitAllowingStateLoss()
                }

        } catch (e: MissingEntityException) {
            // The failure is logged and reported, and the fragment already shown stays in place.
            logger.error("Missing entity", e)
            analytics!!.logException(e)
        }
    }

    override fun onBackPressed() {
        // While screens remain, back moves to the next one instead of closing the activity.
        if (::congratsStates.isInitialized && congratsStates.isNotEmpty()) {
            showFragment()
        } else {
            super.onBackPressed()
        }
    }

    private fun calculateCongratsStates(): LinkedList<CongratsState>? {
        val uiLessonService = uiLessonService ?: return null
        // Fetches every lesson of the lesson's course; a null course id throws here.
        val lessons = uiLessonService.findByCourseId(lesson.course.id!!)
        // The lesson screen always comes first. After it comes at most one more: CLASS when all
        // course lessons are DONE, or else CHAPTER when all lessons in the same category are DONE,
        // and only while congratsShown is false. Example: the lesson is DONE, 3 of 5 course
        // lessons are DONE, and both lessons of its category are DONE, giving [LESSON_EPIC,
        // CHAPTER].
        val states = LinkedList<CongratsState>()

        // Any other student state returns null, so no congratulation screens are shown.
        val lessonState = when (lesson.studentStatus.state) {
            LessonStudentStatus.State.BRONZE -> LESSON_BRONZE
            LessonStudentStatus.State.SILVER -> LESSON_SILVER
            LessonStudentStatus.State.GOLD -> LESSON_GOLD
            LessonStudentStatus.State.DONE -> LESSON_EPIC
            else -> return null // DO NOT SHOW CONGRATS
        }
        // always first congrats the lessonState
        states.add(lessonState)

        // only if not already done
        if (!lesson.category.congratsShown) {
            // second request for the class, or the chapter
            if (lessons.all { it.studentStatus.state == LessonStudentStatus.State.DONE }) {
                // if all lessons are done, show congrats for class
                states.add(CongratsState.CLASS)
            } else if (lessons.filter { it.category == lesson.category }
                    .all { it.studentStatus.state == LessonStudentStatus.State.DONE }) {
                // if all lessons of the current chapter are done, show congrats for the chapter
                states.add(CHAPTER)
            }
        }

        for (congratsState in states) {
            logger.info("Congrats status: ${congratsState.title}")
        }
        return states
    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_lesson_congratulations
    }

}
