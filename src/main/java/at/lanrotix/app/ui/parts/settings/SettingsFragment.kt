/*
 * Preference screen that binds two switches to values held by the injected preference service, and
 * keeps a Play Billing connection open for its lifetime. onCreate first injects the services, then
 * builds and connects the billing client, then inflates the preference XML and wires each switch
 * to write changes back. onDestroy closes the client. The private helpers use it and the lesson
 * and notification services to consume in-app purchases and to post lesson notifications built
 * from back-dated attempts.
 */
package at.lanrotix.app.ui.parts.settings

import android.os.Bundle
import android.preference.PreferenceFragment
import android.preference.SwitchPreference
import android.widget.Toast

import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.entity.lesson.LessonAttempt
import at.lanrotix.app.entity.lesson.LessonStudentStatus
import at.lanrotix.app.service.event.EventFacade
import at.lanrotix.app.service.local.AudioStorageService
import at.lanrotix.app.service.local.LessonService
import at.lanrotix.app.service.local.android.NotificationService
import at.lanrotix.app.service.local.android.PreferenceService
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Maybe

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.QueryPurchasesParams
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import org.joda.time.DateTime

@FragmentWithArgs
class SettingsFragment : PreferenceFragment() {
    companion object {
        private val logger = LoggerFactory.getLogger(SettingsFragment::class.java)
    }

    /**
     * These fields are filled by the injection component in onCreate, and every use dereferences
     * them with !!, so none may be read before injection.
     */
    @JvmField
    var eventFacade: EventFacade? = null
    @JvmField
    var preferenceService: PreferenceService? = null
    @JvmField
    var audioStorageService: AudioStorageService? = null
    @JvmField
    var notificationService: NotificationService? = null
    @JvmField
    var lessonService: LessonService? = null

    /**
     * The Billing Client is used to communicate with the Google Play Billing API.
     */
    private var billingClient: BillingClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val app = this.getActivity().application as SquirrelApplication
        // Injection has to come before the switches below are bound, because they read
        // preferenceService right away.
        app.component().inject(this)

        // The purchases-updated listener is empty, so purchase updates delivered to it are
        // dropped.
        billingClient = BillingClient.newBuilder(activity)
            .enablePendingPurchases()
            .setListener { _, _ -> }
            .build()

        // Start the setup. This is asynchronous and the specified listener will be called
        // once setup completes.
        // It also starts to report all the new purchases through onPurchasesUpdated() callback.
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                logger.trace("Billing setup finished")
            }
            override fun onBillingServiceDisconnected() {
                logger.trace("Billing service disconnected")
            }
        })


        addPreferencesFromResource(R.xml.preferences)

        (this.findPreference("notifications_lessons") as SwitchPreference).let {
            // Each switch starts from the stored value. Its listener returns true so the
            // preference accepts the new checked state.
            it.isChecked = this.preferenceService!!.notificationsEnabled
            it.setOnPreferenceChangeListener { _, newValue ->
                this.preferenceService!!.notificationsEnabled = newValue as Boolean
                true
            }
        }

        (this.findPreference("analytics_all") as SwitchPreference).let {
            it.isChecked= this.preferenceService!!.analyticsEnabled
            it.setOnPreferenceChangeListener { _, newValue ->
                this.preferenceService!!.analyticsEnabled = newValue as Boolean
                true
            }
        }
    }

    override fun onDestroy() {
        // This uses ?. because billingClient stays null until onCreate builds it.
        billingClient?.endConnection()
        super.onDestroy()
    }

    private fun consumeAllIAPs() {
        // The field is copied into a local so the callbacks below use this client; if none was
        // built, the method returns without doing anything.
        val billingClient = billingClient ?: return

        // Queries owned one-time products, then sends a consume request for each product of each
        // purchase, using that purchase's token, and logs each result.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) { _, purchases ->
            purchases.forEach { purchase ->
                purchase.products.forEach { product ->
                    billingClient.consumeAsync(
                        ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                    ) { billingResult, _ ->
                        logger.debug("Consumed purchase $product (${purchase.purchaseToken}) with result: ${billingResult.toString()}")
                    }
                }
            }
            // The toast counts purchases, not products, and appears as soon as the requests are
            // sent, before their results arrive.
            Toast.makeText(activity, "Consumed ${purchases.size} purchases", Toast.LENGTH_LONG).show()
        }
    }

    private fun triggerNotifications() {
        val lessons = hashMapOf<Lesson, LessonStudentStatus>()
        val allLessons = this.lessonService!!.all()

        // Lessons are taken two at a time. The first of each pair gets a BRONZE attempt from 19
        // hours ago and the second one from 35 hours ago, with the same attempt filling all four
        // status slots. With 5 lessons the loop runs while index < 4, filling indices 0 to 3 and
        // leaving index 4 out. With no lessons, size - 1 is -1 and an empty map is posted.
        var index = 0
        while (index < allLessons.size - 1) { // odd number not supported
            val lesson1 = allLessons[index++]
            val firstAttempt = LessonAttempt(
                synced = true,
                timestamp = DateTime.now().minusHours(19),
                state = LessonStudentStatus.State.BRONZE,
                key = LessonAttempt.Key(0L, lesson1.key),
                userTag = Maybe.absent()
            )
            lessons[lesson1] = LessonStudentStatus(firstAttempt, firstAttempt, firstAttempt, firstAttempt)

            val lesson2 = allLessons[index++]
            val secondAttempt = LessonAttempt(
                synced = true,
                timestamp = DateTime.now().minusHours(35),
                state = LessonStudentStatus.State.BRONZE,
                key = LessonAttempt.Key(0L, lesson2.key),
                userTag = Maybe.absent()
            )
            lessons[lesson2] = LessonStudentStatus(secondAttempt, secondAttempt, secondAttempt, secondAttempt)
        }

        notificationService!!.postLessonStateNotifications(lessons, DateTime.now())
    }

    private fun test() {
        throw RuntimeException("TODO")
    }
}
