/*
 * Starts the application process: it installs multidex, builds the Dagger component and publishes
 * it through Injector, then sets up debug tooling, analytics, third-party SDKs, schedulers and
 * services. Every later step reads the component through component(), so the injector must be set
 * first. After setup, the version manager decides whether a post-upgrade full sync runs, an FCM
 * token update is tried when a token exists, and a demo course add is attempted.
 */
package at.lanrotix.app

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.logErrors
import at.lanrotix.app.util.RxUtil

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.stetho.Stetho
import com.google.firebase.FirebaseApp

import io.branch.referral.Branch

import kotlin.jvm.JvmStatic

import net.danlew.android.joda.JodaTimeAndroid

class SquirrelApplication : Application() {
    /**
     * Reads the component from the global injector, so it is only usable after onCreate has set
     * the injector.
     */
    fun component(): ApplicationComponent = Injector.get().component

    override fun attachBaseContext(base: Context) {
        // Installed before super so that classes in secondary dex files can be loaded by the rest
        // of startup.
        MultiDex.install(base)
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        logger.debug("Application starting")

        // single injector has to be set before the component is used
        Injector.set(SimpleInjector(buildComponent()))
        logger.debug("Dagger initialization done")

        // initialize debug features
        if (component().configuration().featureConfig.debugFeaturesEnabled) {
            Stetho.initializeWithDefaults(this)
            logger.debug("Stetho initialization done")
        }

        // initialize analytics
        component().analytics().init()
        logger.debug("Analytics initialization done")

        // joda time
        try {
            // Each SDK gets its own try, so a failing library is logged and reported without
            // stopping the rest of startup.
            JodaTimeAndroid.init(this)
            logger.debug("JodaTime initialization done")
        } catch (e: Exception) {
            logger.error("Unable to initialize JodaTime", e)
            component().analytics().logException(e)
        }

        // branch
        try {
            Branch.enableLogging()
            Branch.getAutoInstance(this)
            // Passing false leaves Branch tracking switched on.
            Branch.getInstance().disableTracking(false)
            logger.debug("Branch initialization done")
        } catch (e: Exception) {
            logger.error("Unable to initialize Branch.io", e)
            component().analytics().logException(e)
        }

        // firebase
        try {
            FirebaseApp.initializeApp(this)
            logger.debug("Firebase initialization done")
        } catch (e: Exception) {
            logger.error("Unable to initialize Firebase", e)
            component().analytics().logException(e)
        }

        // facebook
        try {
            // The app id and client token come from the tenant config and are set before
            // sdkInitialize reads them.
            FacebookSdk.setApplicationId(component().tenantService().tenantConfig.ssoFacebookAppId)
            FacebookSdk.setClientToken(component().tenantService().tenantConfig.ssoFacebookClientToken)
            FacebookSdk.sdkInitialize(this)
            FacebookSdk.fullyInitialize()
            AppEventsLogger.activateApp(this)
            logger.debug("Facebook initialization done")
        } catch (e: Exception) {
            logger.error("Unable to initialize Facebook", e)
            component().analytics().logException(e)
        }

        // initialize singletons and receivers
        initialize(component())
        logger.debug("Singleton initialization done")

        // handle software updates
        val manager = component().versionManager()
        manager.onApplicationStart()

        // verify sync after update
        val fullSync = UpgradeAction.FULL_SYNC
        // Example: on a start where FULL_SYNC is ready, one full sync is triggered and both
        // FULL_SYNC and FORCE_RELOAD_COURSES are then marked done.
        if (manager.isActionReady(fullSync)) {
            logger.info("Triggering sync after version upgrade")

            // a version upgrade always performs a forced course reload
            val forceCoursePull = UpgradeAction.FORCE_RELOAD_COURSES
            manager.isActionReady(forceCoursePull)
            component().eventFacade().triggerFullSync()
            manager.setActionDone(forceCoursePull)
            manager.setActionDone(fullSync)
        }

        // execute action at application start
        component().accountService().authToken
                .ifPresent { token ->
                    logger.debug("Triggering FCM token update")
                    // Runs only when the account service holds an auth token; otherwise no token
                    // update is attempted.
                    component().fcmTokenUpdateService().tryUpdateCurrentToken(token)
                }

        // add demo course
        component().demoCourseManager().tryAddDemoCourse()
        // Marked done on every start, whether or not tryAddDemoCourse actually added a course.
        manager.setActionDone(UpgradeAction.ADD_DEMO_COURSE)
        logger.debug("Application started")
    }

    private fun buildComponent(): ApplicationComponent {
        return DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(this))
                .build()
    }

    /**
     * The event dispatcher is only requested from the component, so it is created here. The other
     * services are initialized or scheduled. The store course load runs on the io scheduler, with
     * errors logged and its result discarded.
     */
    private fun initialize(component: ApplicationComponent) {
        component.eventDispatcher()
        component.notificationService()
                .init()
        component.lessonCheckScheduler()
                .schedule()
        component.updateCheckScheduler()
                .schedule()
        component.syncScheduler()
                .scheduleRegularSync()
        component.syncWorker()
                .start()

        // perform cache load request
        component.storeService()
                .getStoreCourses()
                .subscribeOn(component.schedulers().io())
                .logErrors()
                .subscribe(RxUtil.nullSubscriber())
    }

    companion object {
        private val logger = LoggerFactory.getLogger(SquirrelApplication::class.java)

        val component: ApplicationComponent
            @JvmStatic get() = Injector.component
    }
}
