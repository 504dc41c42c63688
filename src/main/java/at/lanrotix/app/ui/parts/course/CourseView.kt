/*
 * Declares what a course screen must offer to its Mosby MvpView presenter: loading and refresh
 * indicators, sync and leave-course errors, lesson and evaluation-quest states, banners,
 * tutorials, the score and exits to login or the course list. The course content comes in through
 * showEntries as entries grouped by category.
 */
package at.lanrotix.app.ui.parts.course

import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.entity.ui.UICourse
import at.lanrotix.app.entity.ui.UIEvaluationQuestInstance
import at.lanrotix.app.entity.ui.UILesson
import at.lanrotix.app.service.entity.SyncError

import com.hannesdorfmann.mosby.mvp.MvpView

interface CourseView : MvpView {

  fun showLoading()

  fun hideLoading()

  fun showRefreshing()

  fun hideRefreshing()

  fun showSyncError(syncError: SyncError)

  fun showLessonLockedByTeacher(lesson: UILesson)

  fun showLessonNotReady(lesson: UILesson)

  fun showLessonNotInDemo(lesson: UILesson)

  fun showLessonInfo(lesson: UILesson)

  fun showWarningBanner()

  fun hideWarningBanner()

  fun showEntries(categorizedEntries: Map<Category, List<Entry>>)

  fun showReadyToRepeatTutorial(lesson: UILesson)

  fun showHomeworkTutorial()

  fun showLesson(lesson: UILesson)

  fun showEvaluationQuestInstance(instance: UIEvaluationQuestInstance)

  fun showEvaluationQuestInstanceResult(instance: UIEvaluationQuestInstance)

  fun showEvaluationQuestInstanceLockedByTeacher(instance: UIEvaluationQuestInstance)

  fun showClassNotActive(course: UICourse)

  fun showLeaveCourseInProgress()

  fun hideLeaveCourseInProgress()

  fun showLeaveCourseError()

  fun showScore(actualScore: Float, maxScore: Float)

  fun exitToLogin()

  fun exitToCourseList()

  /**
   * Lets one list per category mix lessons and evaluation quest instances. Because Entry is
   * sealed, a when over it can cover both cases without an else branch.
   */
  sealed class Entry {
    data class Lesson(val lesson: UILesson) : Entry()
    data class EvaluationQuestInstance(val instance: UIEvaluationQuestInstance) : Entry()
  }

}
