/*
 * Builds Intents for the app's screens and starts them, holding no state beyond a logger. Most
 * screens have a show method that starts the activity at once; several also have a matching get
 * method that only builds the Intent, which the show method reuses so both paths carry identical
 * extras. Arguments travel as Intent extras under string keys, so the receiving activity finds a
 * value only under exactly the same key. The home screens all go through getHomeIntent and differ
 * only in the tab extra. The registration and login entries need an Activity because they launch
 * with startActivityForResult.
 */
package at.lanrotix.app.ui.util

import android.app.Activity
import android.content.Context
import android.content.Intent

import at.lanrotix.app.ui.parts.about.AboutActivity
import at.lanrotix.app.ui.parts.congratulations.CongratsActivity
import at.lanrotix.app.ui.parts.course.CourseActivity
import at.lanrotix.app.ui.parts.courseadd.CourseAddActivity
import at.lanrotix.app.ui.parts.coursedetail.CourseDetailActivity
import at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceActivity
import at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceCongratulationActivity
import at.lanrotix.app.ui.parts.followus.FollowUsActivity
import at.lanrotix.app.ui.parts.help.HelpActivity
import at.lanrotix.app.ui.parts.home.HomeActivity
import at.lanrotix.app.ui.parts.intro.IntroLoginActivity
import at.lanrotix.app.ui.parts.intro.LoginHomeActivity
import at.lanrotix.app.ui.parts.leaderboard.LeaderboardActivity
import at.lanrotix.app.ui.parts.lesson.LessonActivity
import at.lanrotix.app.ui.parts.profile.ProfileActivity
import at.lanrotix.app.ui.parts.quiz.QuizActivity
import at.lanrotix.app.ui.parts.quizlist.QuizListActivity
import at.lanrotix.app.ui.parts.registration.DeepLinkConfirmationActivity
import at.lanrotix.app.ui.parts.registration.RegistrationActivity
import at.lanrotix.app.ui.parts.registration.RegistrationMethod
import at.lanrotix.app.ui.parts.registration.RegistrationReturnType
import at.lanrotix.app.ui.parts.registration.UserIdentifierInputState
import at.lanrotix.app.ui.parts.settings.SettingsActivity
import at.lanrotix.app.ui.parts.statistics.DetailStatisticsActivity
import at.lanrotix.app.ui.parts.store.StorePageActivity
import at.lanrotix.app.ui.parts.voucher.RedeemVoucherActivity
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory

object Dispatcher {

    private val logger: Logger = LoggerFactory.getLogger(Dispatcher::class.java)

    /**
     * showHome, showHomeCourseAdd and showStore all build on this method, so a change to the flag
     * handling affects all three. Assigning flags replaces any earlier flags, which is harmless
     * here only because the Intent was just created.
     */
    @JvmStatic
    fun getHomeIntent(context: Context, bringToFront: Boolean = false): Intent {
        val intent = Intent(context, HomeActivity::class.java)
        if(bringToFront) {
            // bring an existing HomeActivity to the front instead of starting a new one
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        return intent
    }

    @JvmStatic
    @JvmOverloads
    fun showHome(context: Context, bringToFront: Boolean = false) {
        context.startActivity(getHomeIntent(context, bringToFront))
    }

    /**
     * The tab is a HomeActivity.Tab enum, which goes into the Intent through the Serializable
     * putExtra overload. A null classCode is still stored under class_code, so the key is present
     * with a null value rather than absent.
     */
    @JvmStatic
    @JvmOverloads
    fun showHomeCourseAdd(context: Context, classCode: String?, bringToFront: Boolean = false) {
        val homeIntent = getHomeIntent(context, bringToFront)

        homeIntent.putExtra("active_tab", HomeActivity.Tab.COURSE_ADD)
        homeIntent.putExtra("class_code", classCode)
        context.startActivity(homeIntent)
    }

    /**
     * Same mechanism as showHomeCourseAdd, but with the STORE tab and no class code.
     */
    @JvmStatic
    @JvmOverloads
    fun showStore(context: Context, bringToFront: Boolean = false) {
        val homeIntent = getHomeIntent(context, bringToFront)

        homeIntent.putExtra("active_tab", HomeActivity.Tab.STORE)
        context.startActivity(homeIntent)
    }

    @JvmStatic
    fun showStorePageForClassCourseId(context: Context, classCourseId: Long) {
        context.startActivity(getStorePageIntentForClassCourseId(context, classCourseId))
    }

    @JvmStatic
    fun getStorePageIntentForClassCourseId(context: Context, classCourseId: Long): Intent {
        val intent = Intent(context, StorePageActivity::class.java)
        intent.putExtra("class_course_id", classCourseId)
        return intent
    }

    @JvmStatic
    fun showCourse(context: Context, courseId: Long) {
        context.startActivity(getCourseIntent(context, courseId))
    }

    @JvmStatic
    fun getCourseIntent(context: Context, courseId: Long, lessonForPopupId: Long? = null) : Intent {
        val intent = Intent(context, CourseActivity::class.java)
        intent.putExtra("course_id", courseId)
        if(lessonForPopupId != null) {
            intent.putExtra("lesson_for_popup_id", lessonForPopupId)
        }
        return intent
    }

    /**
     * Uses the same course_id key as getCourseIntent, but targets CourseDetailActivity.
     */
    @JvmStatic
    fun showCourseDetail(context: Context, courseId: Long) {
        val intent = Intent(context, CourseDetailActivity::class.java)
        intent.putExtra("course_id", courseId)
        context.startActivity(intent)
    }

    @JvmStatic
    fun showCourseAdd(context: Context) {
        context.startActivity(Intent(context, CourseAddActivity::class.java))
    }

    @JvmStatic
    fun showCourseLeaderbord(context: Context, courseId: Long) {
        val intent = Intent(context, LeaderboardActivity::class.java)
        intent.putExtra("course_id", courseId)
        context.startActivity(intent)
    }

    @JvmStatic
    fun showCourseStatistics(context: Context, courseId: Long) {
        val intent = Intent(context, DetailStatisticsActivity::class.java)
        intent.putExtra("course_id", courseId)
        context.startActivity(intent)
    }

    /**
     * Targets the same CourseActivity as getCourseIntent, with course_id plus focused_category_id
     * in place of the lesson popup extra.
     */
    @JvmStatic
    fun getCategoryIntent(context: Context, courseId: Long, categoryId: Long) : Intent {
        val intent = Intent(context, CourseActivity::class.java)
        intent.putExtra("course_id", courseId)
        intent.putExtra("focused_category_id", categoryId)
        return intent
    }

    @JvmStatic
    fun showLesson(context: Context, lessonId: Long) {
        context.startActivity(getLessonIntent(context, lessonId))
    }

    @JvmStatic
    fun getLessonIntent(context: Context, lessonId: Long): Intent {
        val intent = Intent(context, LessonActivity::class.java)
        intent.putExtra("lesson_id", lessonId)
        return intent
    }

    @JvmStatic
    fun showSettings(context: Context) {
        context.startActivity(Intent(context, SettingsActivity::class.java))
    }

    @JvmStatic
    fun showHelp(context: Context) {
        context.startActivity(Intent(context, HelpActivity::class.java))
    }

    @JvmStatic
    fun showAbout(context: Context) {
        context.startActivity(Intent(context, AboutActivity::class.java))
    }

    /**
     * Passes identifier and password as named arguments, so method and returnType fall back to
     * IDENTIFIER and CONTINUE. The default requestCode of -1 is negative, and
     * startActivityForResult then behaves like startActivity, so no result comes back. A Kotlin
     * call with only an Activity resolves to this overload, because the other one requires a
     * method.
     */
    @JvmStatic
    @JvmOverloads
    fun showRegistration(context: Activity, identifier: UserIdentifierInputState? = null, password: String? = null, requestCode: Int = -1) {
        context.startActivityForResult(
            getRegistrationIntent(context, identifier = identifier, password = password), requestCode
        )
    }

    @JvmStatic
    @JvmOverloads
    fun showRegistration(context: Activity, method: RegistrationMethod, returnType: RegistrationReturnType = RegistrationReturnType.CONTINUE, requestCode: Int = -1) {
        context.startActivityForResult(
            getRegistrationIntent(context, method, returnType), requestCode
        )
    }

    /**
     * Same requestCode rule as showRegistration: with the default -1, no result is delivered to
     * the calling Activity.
     */
    @JvmStatic
    @JvmOverloads
    fun showLoginHome(context: Activity, requestCode: Int = -1) {
        context.startActivityForResult(Intent(context, LoginHomeActivity::class.java), requestCode)
    }

    /**
     * method and return_type are always written. id and password are written only when non-null,
     * so the registration screen can test for their presence. For example,
     * showRegistration(activity, method = EMAIL) would yield method and return_type only.
     */
    @JvmStatic
    @JvmOverloads
    fun getRegistrationIntent(context: Context, method: RegistrationMethod = RegistrationMethod.IDENTIFIER, returnType: RegistrationReturnType = RegistrationReturnType.CONTINUE, identifier: UserIdentifierInputState? = null, password: String? = null): Intent {
        val intent = Intent(context, RegistrationActivity::class.java)
        intent.putExtra("method", method)
        intent.putExtra("return_type", returnType)
        if(null != identifier) intent.putExtra("id", identifier)
        if(null != password) intent.putExtra("password", password)
        return intent
    }

    /**
     * The key comes from QuizListActivity's own constant rather than a literal. putExtra returns
     * the same Intent, which allows building it inline.
     */
    @JvmStatic
    fun showQuizList(context: Context, courseRemoteId: Long) {
        context.startActivity(Intent(context, QuizListActivity::class.java).putExtra(QuizListActivity.EXTRA_COURSE_REMOTE_ID, courseRemoteId))
    }

    @JvmStatic
    fun showQuiz(context: Context, quizId: Long) {
        val intent = Intent(context, QuizActivity::class.java)
        intent.putExtra("quiz_id", quizId)
        context.startActivity(intent)
    }

    /**
     * Both tokens may be null and are stored regardless, so the keys always exist. Only
     * confirmationLink is guaranteed non-null.
     */
    @JvmStatic
    fun showMailRegistrationConfirmation(context: Context, registrationToken: String?, mailToken: String?, confirmationLink: String) {
        val intent = Intent(context, DeepLinkConfirmationActivity::class.java)
        intent.putExtra("registration_token", registrationToken)
        intent.putExtra("mail_token", mailToken)
        intent.putExtra("confirmation_link", confirmationLink)
        context.startActivity(intent)
    }

    /**
     * course_id is added only when a course is given, so the voucher screen can run with or
     * without a course.
     */
    @JvmStatic
    fun showRedeemVoucher(context: Context, courseId: Long?) {
        val intent = Intent(context, RedeemVoucherActivity::class.java)
        if(null != courseId) intent.putExtra("course_id", courseId)
        context.startActivity(intent)
    }

    @JvmStatic
    fun showFollowUs(context: Context) {
        context.startActivity(Intent(context, FollowUsActivity::class.java))
    }

    /**
     * Carries the lesson id and a leveled_up flag for CongratsActivity to read.
     */
    @JvmStatic
    fun showLessonCongratulations(context: Context, lessonId: Long, justLeveledUp: Boolean) {
        val intent = Intent(context, CongratsActivity::class.java)
        intent.putExtra("lesson_id", lessonId)
        intent.putExtra("leveled_up", justLeveledUp)
        context.startActivity(intent)
    }

    @JvmStatic
    fun showProfile(context: Context) {
        context.startActivity(Intent(context, ProfileActivity::class.java))
    }

    /**
     * Only builds the Intent, leaving the caller to start it or combine it with other intents.
     */
    @JvmStatic
    fun getIntroLoginIntent(context: Context): Intent {
        return Intent(context, IntroLoginActivity::class.java)
    }

    fun showEvaluationQuestInstance(context: Activity, evaluationQuestInstanceId: Long) {
        val intent = Intent(context, EvaluationQuestInstanceActivity::class.java)

        intent.putExtra(
            EvaluationQuestInstanceActivity.EXTRA_EVALUATION_QUEST_INSTANCE_ID,
            evaluationQuestInstanceId
        )

        context.startActivity(intent)
    }

    /**
     * All three values use key constants from the receiving activity. chapterColor is passed as a
     * plain Int, unchanged.
     */
    fun showEvaluationQuestInstanceCongratulations(
        context: Activity,
        evaluationQuestId: Long,
        evaluationQuestInstanceLeveledUpId: Long,
        chapterColor: Int
    ) {
        val intent = Intent(context, EvaluationQuestInstanceCongratulationActivity::class.java)

        intent.putExtra(
            EvaluationQuestInstanceCongratulationActivity.EXTRA_EVALUATION_QUEST_ID,
            evaluationQuestId
        )

        intent.putExtra(
            EvaluationQuestInstanceCongratulationActivity.EXTRA_EVALUATION_QUEST_INSTANCE_LEVELED_UP_ID,
            evaluationQuestInstanceLeveledUpId
        )

        intent.putExtra(
            EvaluationQuestInstanceCongratulationActivity.EXTRA_CHAPTER_COLOR,
            chapterColor
        )

        context.startActivity(intent)
    }
}
