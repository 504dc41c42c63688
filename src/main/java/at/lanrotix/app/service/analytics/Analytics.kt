/*
 * Records app events to Firebase Analytics, and exceptions and custom keys to Firebase
 * Crashlytics. init must run first: it creates both lateinit clients and sets their collection
 * flags. Every other method uses one of those clients, so a call before init throws
 * UninitializedPropertyAccessException. Each log method fills a Bundle with parameter keys from
 * the companion and sends it under a fixed event name. Event collection needs both the user's
 * consent preference and the tenant config flag, while crash collection depends on consent alone.
 */
package at.lanrotix.app.service.analytics

import android.content.Context
import android.os.Bundle

import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.entity.lesson.LessonStudentStatus
import at.lanrotix.app.service.local.android.PreferenceService
import at.lanrotix.app.service.tenant.TenantService
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.AndroidUtil
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

@AllOpen
class Analytics(
    private val context: Context,
    private val preferenceService: PreferenceService,
    private val tenantService: TenantService
) {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var crashlytics: FirebaseCrashlytics

    /**
     * Both flags are read only here, so later changes to consent or to the tenant config take
     * effect only when init runs again.
     */
    fun init() {
        val consentEnabled: Boolean = preferenceService.analyticsEnabled
        val tenantAnalyticsEnabled: Boolean = tenantService.tenantConfig.analyticsEnabled
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setAnalyticsCollectionEnabled(consentEnabled && tenantAnalyticsEnabled)
        crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(consentEnabled)
    }

    /**
     * Exceptions go to Crashlytics only; no analytics event is logged for them.
     */
    fun logException(t: Throwable) {
        crashlytics.recordException(t)
    }

    /**
     * Attaches a custom key/value pair to Firebase Crashlytics reports.
     */
    fun breadcrumb(key: String, data: String) {
        crashlytics.setCustomKey(key, data)
    }

    fun logSyncEnd(success: Boolean) {
        val params = Bundle()
        params.putBoolean(SYNC_END_SUCCESS_KEY, success)
        firebaseAnalytics.logEvent(SYNC_END_NAME, params)
    }

    /**
     * The event name differs from both parameter keys: add_email_popup carries
     * add_email_popup_added and email_popup_count_shown.
     */
    fun logAddEmailPopup(added: Boolean, count: Int) {
        val params = Bundle()
        params.putBoolean(ADD_EMAIL_POPUP_ADDED, added)
        params.putInt(ADD_EMAIL_POPUP_COUNT, count)
        firebaseAnalytics.logEvent(ADD_EMAIL_POPUP, params)
    }

    /**
     * The sync_start event is sent only from here, always with the reason user_initiated.
     */
    fun logManualSync() {
        val params = Bundle()
        params.putString(SYNC_START_REASON_KEY, SYNC_START_REASON_USER_INITIATED)
        firebaseAnalytics.logEvent(SYNC_START_NAME, params)
    }

    @JvmOverloads
    fun logLogin(success: Boolean, method: String = LOGIN_METHOD_FORM) {
        val params = Bundle()
        params.putString(LOGIN_METHOD_KEY, method)
        firebaseAnalytics.logEvent(LOGIN_NAME, params)
    }

    /**
     * method is meant to be one of the SIGNUP_METHOD_ constants, but any string is sent exactly as
     * given.
     */
    fun logSignUp(success: Boolean, method: String) {
        val params = Bundle()
        params.putString(SIGNUP_METHOD_KEY, method)
        firebaseAnalytics.logEvent(SIGNUP_NAME, params)
    }

    /**
     * The lesson parameter is the slash-joined path from getLessonIdentifier, for example
     * "12/3/45".
     */
    fun logLessonStart(lesson: Lesson) {
        val params = Bundle()
        params.putString(LESSON_START_LESSON_KEY, getLessonIdentifier(lesson))
        firebaseAnalytics.logEvent(LESSON_START_NAME, params)
    }

    fun logLessonEnd(lesson: Lesson, nuts: Float, achievedState: LessonStudentStatus.State) {
        // Connectivity is checked at the moment this method is called and is sent as the online
        // parameter.
        val isOnline: Boolean = AndroidUtil.isNetworkAvailable(context)
        val params = Bundle()
        params.putString(LESSON_END_LESSON_KEY, getLessonIdentifier(lesson))
        // The nuts value goes out under the score key.
        params.putFloat(LESSON_END_SCORE_KEY, nuts)
        // The state is sent as its toString text.
        params.putString(LESSON_END_STATE_KEY, achievedState.toString())
        params.putBoolean(LESSON_END_ONLINE_KEY, isOnline)
        firebaseAnalytics.logEvent(LESSON_END_NAME, params)
    }

    fun logDemoPurchase(productId: String) {
        val params = Bundle()
        params.putString(IN_APP_PURCHASE_DEMO_PRODUCT_KEY, productId)
        firebaseAnalytics.logEvent(IN_APP_PURCHASE_DEMO_NAME, params)
    }

    fun logFreePurchase(productId: String) {
        val params = Bundle()
        params.putString(IN_APP_PURCHASE_FREE_PRODUCT_KEY, productId)
        firebaseAnalytics.logEvent(IN_APP_PURCHASE_FREE_NAME, params)
    }

    /**
     * Joins the course remote id, the category remote id and the lesson remote id with slashes,
     * outermost first. Course 12, category 3 and lesson 45 give "12/3/45". The Pair and its
     * destructuring only give names to the two parts of the lesson key.
     */
    private fun getLessonIdentifier(lesson: Lesson): String =
        (lesson.key.categoryKey to lesson.key.remoteId).let { (courseCategoryKey, remoteId) ->
            "${courseCategoryKey.courseKey.remoteId}/${courseCategoryKey.remoteId}/${remoteId}"
        }

    companion object {

        private val logger: Logger = LoggerFactory.getLogger(Analytics::class.java)

        /**
         * The SIGNUP_ and LOGIN_ method values are public so callers can pass them as the method
         * argument. Event names and parameter keys stay private.
         */
        private const val SIGNUP_NAME = "signup"
        private const val SIGNUP_METHOD_KEY = "method"
        const val SIGNUP_METHOD_EMAIL = "app_form_email"
        const val SIGNUP_METHOD_PHONE = "app_form_phone"
        const val SIGNUP_METHOD_NICKNAME = "app_form_nickname"
        const val SIGNUP_METHOD_GOOGLE = "app_google"
        const val SIGNUP_METHOD_FACEBOOK = "app_facebook"
        const val SIGNUP_METHOD_APPLE = "app_apple"
        const val SIGNUP_METHOD_UNKNOWN = "app_form_unknown"

        private const val LOGIN_NAME = "login"
        private const val LOGIN_METHOD_KEY = "method"
        const val LOGIN_METHOD_EMAIL = "app_email"
        const val LOGIN_METHOD_SMS = "app_sms"
        const val LOGIN_METHOD_FORM = "app_form"
        const val LOGIN_METHOD_FORM_CODE = "app_form_code"
        const val LOGIN_METHOD_GOOGLE = "app_google"
        const val LOGIN_METHOD_FACEBOOK = "app_facebook"
        const val LOGIN_METHOD_APPLE = "app_apple"


        /**
         * lesson_start and lesson_end both use the key "lesson", so the two events can be matched
         * on the same lesson path.
         */
        private const val LESSON_START_NAME = "lesson_start"
        private const val LESSON_START_LESSON_KEY = "lesson"
        private const val LESSON_END_NAME = "lesson_end"
        private const val LESSON_END_LESSON_KEY = "lesson"
        private const val LESSON_END_SCORE_KEY = "score"
        private const val LESSON_END_STATE_KEY = "state"
        private const val LESSON_END_ONLINE_KEY = "online"

        private const val SYNC_START_NAME = "sync_start"
        private const val SYNC_START_REASON_KEY = "reason"
        private const val SYNC_START_REASON_USER_INITIATED = "user_initiated"
        private const val SYNC_END_NAME = "sync_end"
        private const val SYNC_END_SUCCESS_KEY = "success"

        private const val ADD_EMAIL_POPUP = "add_email_popup"
        private const val ADD_EMAIL_POPUP_ADDED = "add_email_popup_added"
        private const val ADD_EMAIL_POPUP_COUNT = "email_popup_count_shown"

        /**
         * Both purchase events use product_id as their key and differ only in the event name.
         */
        private const val IN_APP_PURCHASE_DEMO_NAME = "in_app_purchase_demo"
        private const val IN_APP_PURCHASE_DEMO_PRODUCT_KEY = "product_id"
        private const val IN_APP_PURCHASE_FREE_NAME = "in_app_purchase_free"
        private const val IN_APP_PURCHASE_FREE_PRODUCT_KEY = "product_id"

    }
}
