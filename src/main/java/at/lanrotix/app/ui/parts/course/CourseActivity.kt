/*
 * Reads the course id and the optional ids from the launching intent and turns them into
 * CourseFragment arguments. The three injected services are filled when inject passes this
 * activity to the component.
 */
package at.lanrotix.app.ui.parts.course

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.service.config.Configuration
import at.lanrotix.app.service.local.CourseService
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.ui.parts.ContainerActivity

import javax.inject.Inject

/**
 * Hosts one CourseFragment for the course in EXTRA_COURSE_ID. The other extras are optional and
 * are handed to the fragment only when present.
 */
class CourseActivity : ContainerActivity<CourseFragment>() {

    companion object {
        /**
         * If this extra is missing, getLongExtra yields -1 and that becomes the fragment's
         * courseId, because the builder's required argument is still set.
         */
        const val EXTRA_COURSE_ID = "course_id"
        const val EXTRA_FOCUSED_CATEGORY_ID = "focused_category_id"
        const val EXTRA_LESSON_FOR_POPUP_ID = "lesson_for_popup_id"
        const val EXTRA_LESSON_LEVELED_UP_ID = "lesson_leveledUp_id"
        const val EXTRA_EVALUATION_QUEST_INSTANCE_LEVELED_UP_ID = "evaluation_quest_instance_leveledUp_id"
    }

    /**
     * These are lateinit, so reading them before inject has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var versionManager: VersionManager
    @Inject internal lateinit var courseService: CourseService
    @Inject internal lateinit var configuration: Configuration

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun buildFragment(): CourseFragment {
        val builder = CourseFragmentBuilder(intent.getLongExtra(EXTRA_COURSE_ID, -1))
        // Each optional id is passed on only if it is present. Otherwise its key stays out of the
        // arguments, and the fragment's matching property stays unset instead of receiving -1.
        if (intent.hasExtra(EXTRA_FOCUSED_CATEGORY_ID)) {
            builder.focusedCategoryId(intent.getLongExtra(EXTRA_FOCUSED_CATEGORY_ID, -1))
        }
        if (intent.hasExtra(EXTRA_LESSON_FOR_POPUP_ID)) {
            builder.lessonForPopupId(intent.getLongExtra(EXTRA_LESSON_FOR_POPUP_ID, -1))
        }
        if (intent.hasExtra(EXTRA_LESSON_LEVELED_UP_ID)) {
            builder.lessonLeveledUpId(intent.getLongExtra(EXTRA_LESSON_LEVELED_UP_ID, -1))
        }
        if (intent.hasExtra(EXTRA_EVALUATION_QUEST_INSTANCE_LEVELED_UP_ID)) {
            builder.evaluationQuestInstanceLeveledUpId(intent.getLongExtra(EXTRA_EVALUATION_QUEST_INSTANCE_LEVELED_UP_ID, -1))
        }
        return builder.build()
    }
}
