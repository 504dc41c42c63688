/*
 * Chooses the screen to open at startup and returns the choice as a deferred action on an
 * Activity, which MainDispatchActivity invokes. An intent with data goes through a Branch session
 * re-init. Its callback picks, in priority order, a registration or mail confirmation, a
 * class-code course add, or a course, chapter or quest deep link that falls back one level at a
 * time down to the store page. Without data, or when Branch yields no params, the intro tutorial
 * and login gates run before home. Screens opened through continueTo are started for result with a
 * code from SCREENS.
 */
package at.lanrotix.app.ui.parts.dispatch

import android.app.Activity
import android.content.Intent
import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.CategoryService
import at.lanrotix.app.service.local.CourseService
import at.lanrotix.app.service.local.LessonService
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.ui.parts.home.HomeActivity
import at.lanrotix.app.ui.parts.intro.IntroActivity
import at.lanrotix.app.ui.parts.intro.LoginHomeActivity
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Maybe
import io.branch.referral.Branch
import org.json.JSONObject

class StartupDispatcher(
        private val versionManager: VersionManager,
        private val accountService: AccountService,
        private val courseService: CourseService,
        private val categoryService: CategoryService,
        private val lessonService: LessonService,
        internal val analytics: Analytics
) {

    /**
     * Flags applied to the home screen intent in dispatchMain; the shown code leaves it at 0.
     */
    private var clearFlags = 0

    /**
     * Non-null intent data selects the Branch path; otherwise the intro gates run and home is the
     * default. finishedScreens is only read here.
     */
    fun dispatchStartup(intent: Intent, finishedScreens: List<Int>): ((Activity) -> Unit) {
        val intentData = intent.data

        logger.debug("DEBUG_BRANCH SD dispatchStartup\nintentData: $intentData")

        if (intentData != null) {
            return dispatchBranch(intent, finishedScreens)
        } else {
            return checkAndShowIntro(finishedScreens) ?: dispatchMain()
        }
    }

    /**
     * Gates are checked in order: the intro tutorial when the version manager reports SHOW_INTRO
     * ready, then nickname registration for an unauthenticated account. Each gate is skipped once
     * its request code is in finishedScreens. Returns null when no gate applies. Example: an
     * unauthenticated user with finishedScreens [1, 4] gets null, and the caller falls back to
     * home.
     */
    private fun checkAndShowIntro(finishedScreens: List<Int>): ((Activity) -> Unit)? {
        // check intro
        if (versionManager.isActionReady(UpgradeAction.SHOW_INTRO) && !finishedScreens.contains(REQUEST_CODE_INTRO_TUTORIAL)) {
            logger.trace("Showing intro")
            return continueTo(
                    IntroActivity::class.java,
                    REQUEST_CODE_INTRO_TUTORIAL
            )
        }

        if (!accountService.isAuthenticated && !finishedScreens.contains(REQUEST_CODE_INTRO_NICKNAME_REGISTRATION)) {
            logger.trace("Showing intro nickname registration")
            return continueTo(
                    LoginHomeActivity::class.java,
                    REQUEST_CODE_INTRO_NICKNAME_REGISTRATION
            )
        }

        return null
    }

    private fun dispatchBranch(intent: Intent, finishedScreens: List<Int>): ((Activity) -> Unit) {
        // Mutates the intent passed in, which is the activity's current intent.
        intent.putExtra("branch_force_new_session", true)

        val intentData = intent.data
        // Data and extras are read now and captured by the returned lambda, so later changes to
        // the caller's intent field do not affect them. A branch_data extra that is not valid JSON
        // makes the JSONObject constructor throw JSONException here, out of dispatchStartup.
        val branchDataString = intent.extras?.getString("branch_data")
        val branchData = if (branchDataString != null) JSONObject(branchDataString) else null

        // The lambda only starts the Branch session; the screen is chosen later, inside the
        // two-argument callback, with the same activity.
        return { activity ->
            Branch.sessionBuilder(activity)
                    .withData(intentData)
                    .withCallback { branchObject, properties, error ->
                        logger.debug("DEBUG_BRANCH branchUniversalObject:\n" +
                                "canonicalIdentifier: ${branchObject?.canonicalIdentifier}\n" +
                                "canonicalUrl: ${branchObject?.canonicalUrl}\n" +
                                "title: ${branchObject?.title}\n" +
                                "description: ${branchObject?.description}\n" +
                                "imageUrl: ${branchObject?.imageUrl}\n" +
                                "contentMetadata: ${branchObject?.contentMetadata}\n" +
                                "isLocallyIndexable: ${branchObject?.isLocallyIndexable}\n" +
                                "isPublicallyIndexable: ${branchObject?.isPublicallyIndexable}\n" +
                                "keywords: ${branchObject?.keywords}\n" +
                                "keywordsJsonArray: ${branchObject?.keywordsJsonArray}\n" +
                                "expirationTime: ${branchObject?.expirationTime}"
                        )
                        logger.debug("DEBUG_BRANCH linkProperties:\n" +
                                "tags: ${properties?.tags}\n" +
                                "feature: ${properties?.feature}\n" +
                                "alias: ${properties?.alias}\n" +
                                "stage: ${properties?.stage}\n" +
                                "matchDuration: ${properties?.matchDuration}\n" +
                                "controlParams: ${properties?.controlParams}\n" +
                                "channel: ${properties?.channel}\n" +
                                "campaign: ${properties?.campaign}"
                        )
                        // This three-argument callback only logs, including any error; dispatching
                        // is done by the two-argument callback below.
                        if (error != null) {
                            logger.error("DEBUG_BRANCH SD universal referrer error message:\n${error.message}", Throwable(error.message))
                        }
                    }
                    .withCallback { referringParams, error ->
                        if (error == null) {
                            logger.debug("DEBUG_BRANCH SD Branch init success:\nbranchData: ${branchData}\nreferringParams: ${referringParams}\nlatest referringParams: ${Branch.getInstance().latestReferringParams}")
                        } else {
                            // An init error is reported to analytics but does not stop dispatch,
                            // which continues with whatever params are available.
                            analytics.logException(RuntimeException(error.toString()))
                            logger.error("DEBUG_BRANCH SD error message:\n${error.message}", Throwable(error.message))
                        }

                        // data passed with the intent takes precedence over the referring params
                        val mergedReferringParams: JSONObject? = branchData ?: referringParams

                        // When both branchData and referringParams are null, dispatchBranchParams
                        // falls back to the intro gates and home.
                        dispatchBranchParams(mergedReferringParams, finishedScreens)(activity)
                    }
                    .reInit()
        }
    }

    /**
     * A confirmation needs at least one token plus a URL, with $android_url preferred over
     * $fallback_url. Failing that, a classCode adds a course; otherwise the params are read as a
     * deep link. Example: {"classCode":"ab","mailConfirmationToken":"x"} with neither URL opens
     * course add. Null params mean no link, so the intro gates and home apply.
     */
    internal fun dispatchBranchParams(referringParams: JSONObject?, finishedScreens: List<Int>): ((Activity) -> Unit) {
        if (referringParams != null) {
            logger.debug("Branch params JSON: $referringParams")

            val registrationConfirmationToken = referringParams.getStringOrNull("registrationConfirmationToken")
            val mailConfirmationToken = referringParams.getStringOrNull("mailConfirmationToken")
            val classCode = referringParams.getStringOrNull("classCode")
            // Only logged here; dispatchDeepLink reads and parses courseId again.
            val courseId = referringParams.getStringOrNull("courseId")
            // The backslash stops Kotlin from treating $android_url as a template; the JSON key
            // itself starts with $.
            val confirmationAndroidUrl = referringParams.getStringOrNull("\$android_url")
            val confirmationFallbackUrl = referringParams.getStringOrNull("\$fallback_url")
            val confirmationUrl = confirmationAndroidUrl ?: confirmationFallbackUrl

            // Tokens are logged only as present or absent; the other values are logged as they
            // are.
            logger.info("Branch params:" +
                    "\nregistrationConfirmationToken: ${if (registrationConfirmationToken != null) "<hidden>" else null}" +
                    "\nmailConfirmationToken: ${if (mailConfirmationToken != null) "<hidden>" else null}" +
                    "\nclassCode: $classCode" +
                    "\ncourseId: $courseId" +
                    "\nconfirmationAndroidUrl: $confirmationAndroidUrl" +
                    "\nconfirmationFallbackUrl: $confirmationFallbackUrl" +
                    "\nconfirmationUrl: $confirmationUrl"
            )

            return if ((registrationConfirmationToken != null || mailConfirmationToken != null) && confirmationUrl != null) {
                logger.debug("DEBUG_BRANCH SD startConfirmation")
                startConfirmation(registrationConfirmationToken, mailConfirmationToken, confirmationUrl)
            } else if (classCode != null) {
                logger.debug("DEBUG_BRANCH SD startCourseAdd")
                startCourseAdd(classCode)
            } else {
                dispatchDeepLink(referringParams)
            }
        } else {
            logger.debug("DEBUG_BRANCH SD checkAndShowIntro")
            return checkAndShowIntro(finishedScreens) ?: dispatchMain()
        }
    }

    private fun startConfirmation(registrationToken: String?, mailToken: String?, link: String): (Activity) -> Unit {
        return {
            Dispatcher.showMailRegistrationConfirmation(it, registrationToken, mailToken, link)
        }
    }

    private fun startCourseAdd(classCode: String): (Activity) -> Unit {
        return {
            Dispatcher.showHomeCourseAdd(it, classCode, true)
        }
    }

    /**
     * Ids are parsed from strings, and a non-numeric value becomes null. A quest needs a chapter,
     * and a chapter needs a course. Example: {"courseId":"42","quest":"3"} without chapter
     * dispatches course 42, and params with no courseId go to home.
     */
    private fun dispatchDeepLink(referringParams: JSONObject): (Activity) -> Unit {
        val courseId = referringParams.getStringOrNull("courseId")?.toLongOrNull()
        val categoryId = referringParams.getStringOrNull("chapter")?.toIntOrNull()
        val lessonId = referringParams.getStringOrNull("quest")?.toIntOrNull()

        logger.debug("DEBUG_BRANCH SD dispatchDeepLink\n" +
                "courseId: $courseId"
        )

        return if (courseId != null) {
            if (categoryId != null) {
                if (lessonId != null) {
                    dispatchQuest(courseId, categoryId, lessonId)
                } else {
                    dispatchChapter(courseId, categoryId)
                }
            } else {
                dispatchCourse(courseId)
            }
        } else {
            dispatchMain()
        }
    }

    /**
     * Resolves the local course, then its chapter and quest by remote number. If any lookup fails,
     * it falls back to dispatchChapter, which in turn falls back to the course and finally to the
     * store page. Matched course and category must have non-null ids, since the !! calls throw
     * otherwise. Results are widened to Any for the Maybe chain and cast back to the function
     * type.
     */
    private fun dispatchQuest(courseRemoteId: Long, chapterNumber: Int, questNumber: Int): (Activity) -> Unit {
        return findLocalCourse(courseRemoteId)
                .bind { categoryService.findByParentAndRemoteId(it.id!!, chapterNumber.toLong()) }
                .bind { lessonService.findByParentAndRemoteId(it.id!!, questNumber.toLong()) }
                .map { dispatchLessonView(it.key) as Any }
                .orElseCall { dispatchChapter(courseRemoteId, chapterNumber) as Any }
                as ((Activity) -> Unit)
    }

    private fun dispatchChapter(courseRemoteId: Long, chapterNumber: Int): (Activity) -> Unit {
        return findLocalCourse(courseRemoteId)
                .bind { categoryService.findByParentAndRemoteId(it.id!!, chapterNumber.toLong()) }
                .map { dispatchCategoryView(it.key) as Any }
                .orElseCall { dispatchCourse(courseRemoteId) as Any }
                as ((Activity) -> Unit)
    }

    /**
     * A course that is not found locally opens its store page by remote id instead.
     */
    private fun dispatchCourse(courseRemoteId: Long): (Activity) -> Unit {
        return findLocalCourse(courseRemoteId)
                .map { dispatchCourseView(it.key) as Any }
                .orElseCall { dispatchStoreView(courseRemoteId) as Any }
                as ((Activity) -> Unit)
    }

    private fun findLocalCourse(courseRemoteId: Long): Maybe<Course> {
        return Maybe.ofNullable(courseService.findByRemoteId(courseRemoteId))
    }

    /**
     * Launches the lesson with REQUEST_CODE_LESSON so the caller records its return. The key must
     * carry a local id, because !! throws otherwise.
     */
    private fun dispatchLessonView(key: Lesson.Key): (Activity) -> Unit {
        return { activity ->
            val id = key.id!!
            logger.debug("Showing lesson for id: $id")
            val i = Dispatcher.getLessonIntent(activity, id)
            continueTo(i, REQUEST_CODE_LESSON)(activity)
        }
    }

    /**
     * Needs both the course id in the key's courseKey and the category id; either being null
     * throws.
     */
    private fun dispatchCategoryView(key: Category.Key): (Activity) -> Unit {
        return { activity ->
            val courseId = key.courseKey.id!!
            val id = key.id!!
            logger.debug("Showing category for id: $id")
            val i = Dispatcher.getCategoryIntent(activity, courseId, id)
            continueTo(i, REQUEST_CODE_CATEGORY)(activity)
        }
    }

    private fun dispatchCourseView(courseKey: Course.Key): (Activity) -> Unit {
        return { activity ->
            val id = courseKey.id!!
            logger.debug("Showing course for id: $id")
            val i = Dispatcher.getCourseIntent(activity, id)
            continueTo(i, REQUEST_CODE_COURSE)(activity)
        }
    }

    /**
     * Uses the remote id, because no local course exists on this path.
     */
    private fun dispatchStoreView(courseRemoteId: Long): (Activity) -> Unit {
        return { activity ->
            logger.debug("Showing store page for id: $courseRemoteId")
            val i = Dispatcher.getStorePageIntentForClassCourseId(activity, courseRemoteId)
            continueTo(i, REQUEST_CODE_STORE_COURSE)(activity)
        }
    }

    /**
     * Home is started for result like the other continueTo screens, with clearFlags as its intent
     * flags.
     */
    private fun dispatchMain(): (Activity) -> Unit {
        return { activity ->
            logger.debug("Showing home page")
            continueTo(HomeActivity::class.java, REQUEST_CODE_HOME, clearFlags)(activity)
        }
    }

    /**
     * startActivityForResult routes the result back to the dispatching activity's
     * onActivityResult, which matches it against SCREENS.
     */
    internal fun continueTo(intent: Intent, requestCode: Int): (Activity) -> Unit {
        return { activity ->
            logger.debug("DEBUG_BRANCH SD launching ${intent.component?.className}")
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The intent is built inside the lambda because it needs the activity as context. Flags are
     * assigned as a whole, and the default 0 sets none.
     */
    private fun continueTo(cls: Class<out Activity>, requestCode: Int, flags: Int = 0): (Activity) -> Unit {
        return { activity ->
            val intent = Intent(activity, cls)
            intent.flags = flags
            continueTo(intent, requestCode).invoke(activity)
        }
    }

    /**
     * True only for a key that is present and not JSON null. Android's getString coerces other
     * value types, such as numbers, to text, so numeric ids still come back as strings.
     */
    private fun JSONObject.getStringOrNull(key: String): String? {
        return if (has(key) && !isNull(key)) getString(key) else null
    }

    companion object {
        internal val logger: Logger = LoggerFactory.getLogger(StartupDispatcher::class.java)

        private const val REQUEST_CODE_INTRO_TUTORIAL = 1
        private const val REQUEST_CODE_INTRO_PREPARE = 2
        private const val REQUEST_CODE_INTRO_LOGIN = 3
        private const val REQUEST_CODE_INTRO_NICKNAME_REGISTRATION = 4
        private const val REQUEST_CODE_HOME = 10
        private const val REQUEST_CODE_COURSE = 11
        private const val REQUEST_CODE_CATEGORY = 12
        private const val REQUEST_CODE_LESSON = 13
        private const val REQUEST_CODE_STORE_COURSE = 20
        private const val REQUEST_CODE_CONFIRMATION = 30

        /**
         * Every request code the dispatch flow defines. MainDispatchActivity treats a result as a
         * finished dispatch screen only when its code is listed here, and passes other results to
         * the superclass.
         */
        val SCREENS = listOf(
                REQUEST_CODE_INTRO_TUTORIAL,
                REQUEST_CODE_INTRO_PREPARE,
                REQUEST_CODE_INTRO_LOGIN,
                REQUEST_CODE_INTRO_NICKNAME_REGISTRATION,
                REQUEST_CODE_HOME,
                REQUEST_CODE_COURSE,
                REQUEST_CODE_CATEGORY,
                REQUEST_CODE_LESSON,
                REQUEST_CODE_STORE_COURSE,
                REQUEST_CODE_CONFIRMATION
        )

        /**
         * Maps a request code to its constant name for logging; any other code yields UNKNOWN.
         */
        fun screenCodeToString(code: Int): String {
            when (code) {
                REQUEST_CODE_INTRO_TUTORIAL -> return "REQUEST_CODE_INTRO_TUTORIAL"
                REQUEST_CODE_INTRO_PREPARE -> return "REQUEST_CODE_INTRO_PREPARE"
                REQUEST_CODE_INTRO_LOGIN -> return "REQUEST_CODE_INTRO_LOGIN"
                REQUEST_CODE_INTRO_NICKNAME_REGISTRATION -> return "REQUEST_CODE_INTRO_NICKNAME_REGISTRATION"
                REQUEST_CODE_HOME -> return "REQUEST_CODE_HOME"
                REQUEST_CODE_COURSE -> return "REQUEST_CODE_COURSE"
                REQUEST_CODE_CATEGORY -> return "REQUEST_CODE_CATEGORY"
                REQUEST_CODE_LESSON -> return "REQUEST_CODE_LESSON"
                REQUEST_CODE_STORE_COURSE -> return "REQUEST_CODE_STORE_COURSE"
                REQUEST_CODE_CONFIRMATION -> return "REQUEST_CODE_CONFIRMATION"
                else -> return "UNKNOWN"
            }
        }
    }

}
