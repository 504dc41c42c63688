/*
 * Handles Firebase Cloud Messaging callbacks. A new token is uploaded when the user has an auth
 * token, and a data message of type sync triggers a one-off sync. Dependencies are injected in the
 * initializer, so they are set before either callback runs.
 */
package at.lanrotix.app.service.local.android

import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.service.external.FcmTokenUpdateService
import at.lanrotix.app.service.external.android.SyncScheduler
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.util.LoggerFactory

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

class SquirrelFirebaseMessagingService : FirebaseMessagingService() {

    private val logger = LoggerFactory.getLogger(SquirrelFirebaseMessagingService::class.java)

    companion object {
        // keys in messages
        private const val MESSAGE_KEY_TYPE = "type"

        // possible values for MESSAGE_KEY_TYPE
        private const val MESSAGE_TYPE_SYNC = "sync"
    }

    init {
        // The system creates this service, so the fields are injected here rather than by a
        // constructor.
        SquirrelApplication.component.inject(this)
    }

    @Inject
    internal lateinit var accountService: AccountService

    @Inject
    internal lateinit var fcmTokenUpdateService: FcmTokenUpdateService

    @Inject
    internal lateinit var fcmTokenService: FcmTokenService

    @Inject
    internal lateinit var syncScheduler: SyncScheduler

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        logger.debug("New FCM token available")

        // try to upload the new token directly if an auth token is present
        accountService.authToken.ifPresent {
            // Without an auth token, nothing is uploaded from this callback.
            fcmTokenUpdateService.tryUpdateCurrentToken(it)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        logger.debug("Received FCM message ${message.messageId}")

        // A message with no type key yields null and is logged as unknown, like any value other
        // than sync.
        val type = message.data[MESSAGE_KEY_TYPE]
        if (type == MESSAGE_TYPE_SYNC) {
            syncScheduler.scheduleOneOffSync()
        } else {
            logger.error("Unknown FCM message type: $type")
        }
    }
}
