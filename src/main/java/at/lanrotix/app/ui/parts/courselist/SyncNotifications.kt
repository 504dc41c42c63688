/*
 * Reports sync outcomes as Material snackbars on a CoordinatorLayout. showSyncError maps each
 * SyncError to a message. The not-logged-in message offers a login action, and the generic case
 * offers retry. Success and the generic error share showSyncSnackbar.
 */
package at.lanrotix.app.ui.parts.courselist

import android.app.Activity

import androidx.coordinatorlayout.widget.CoordinatorLayout

import at.lanrotix.app.R
import at.lanrotix.app.service.entity.SyncError
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.util.exhaustive

import com.google.android.material.snackbar.Snackbar

import kotlin.NotImplementedError

object SyncNotifications {

	fun showSyncError(activity: Activity, coordinatorLayout: CoordinatorLayout,
		full: Boolean, type: SyncError, retry: () -> Unit) {
		// The when is an expression, so exhaustive makes every SyncError value require a
		// branch.
		return when (type) {
			SyncError.NOT_LOGGED_IN -> showNotLoggedInError(activity, coordinatorLayout)
			SyncError.NETWORK_ERROR -> showNetworkError(activity, coordinatorLayout)
			SyncError.UNAUTHORIZED -> throw NotImplementedError()
			// full picks the full-sync or the upsync wording, and retry becomes the snackbar
			// action.
			SyncError.OTHER -> showSyncSnackbar(
				activity,
				coordinatorLayout,
				activity.getString(if (full) R.string.sync_error_full else R.string.sync_error_upsync),
				retry
			)
		}.exhaustive
	}

	/**
	 * Passing null leaves the success message without a retry button.
	 */
	fun showSyncSuccess(activity: Activity, coordinatorLayout: CoordinatorLayout) {
		val text = activity.getString(R.string.sync_success_full)
		showSyncSnackbar(activity, coordinatorLayout, text, null)
	}

	private fun showNotLoggedInError(activity: Activity, coordinatorLayout: CoordinatorLayout) {
		// LENGTH_INDEFINITE keeps this message until the user takes the login action or it is
		// dismissed.
		val ownSnackbar = Snackbar.make(coordinatorLayout, R.string.courselist_error_not_logged_in,
			Snackbar.LENGTH_INDEFINITE)
		ownSnackbar.setAction(R.string.loginaction) {
			Dispatcher.showLoginHome(activity)
		}
		ownSnackbar.show()
	}

	private fun showNetworkError(activity: Activity, coordinatorLayout: CoordinatorLayout) {
		val ownSnackbar = Snackbar.make(coordinatorLayout, R.string.sync_error_network,
			Snackbar.LENGTH_LONG)
		ownSnackbar.show()
	}

	fun showSyncSnackbar(activity: Activity, coordinatorLayout: CoordinatorLayout,
		str: String, retry: (() -> Unit)?) {
		val ownSnackbar = Snackbar.make(coordinatorLayout, str, Snackbar.LENGTH_LONG)
		// A null retry gives a plain snackbar with no action button.
		if (retry != null) {
			ownSnackbar
				.setAction(activity.resources.getString(R.string.retryaction)) {
					retry()
				}
		}
		ownSnackbar.show()
	}
}
