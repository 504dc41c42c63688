/*
 * Shared dialog and navigation helpers for store screens. The progress helpers take the caller's
 * current ProgressDialog as a Maybe and return the dialog now showing. The caller keeps that
 * result and passes it back, so an open dialog is reused instead of a second one being stacked.
 * hideCheckoutRunning dismisses the dialog and returns absent. The error helpers turn an error
 * type into a localized message and show it in a dialog with one dismiss button.
 */
package at.lanrotix.app.ui.parts.store

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import at.lanrotix.app.R
import at.lanrotix.app.service.entity.PurchaseError
import at.lanrotix.app.ui.parts.home.HomeActivity
import at.lanrotix.app.ui.util.coloredNegativeButton
import at.lanrotix.app.ui.util.coloredPositiveButton
import at.lanrotix.app.util.UnexpectedDataException
import at.lanrotix.app.util.data.Maybe

import com.afollestad.materialdialogs.MaterialDialog

import rx.functions.Action1

object StoreUtil {
    enum class ErrorType {
        PURCHASE, NETWORK, FREE_ACTIVATION
    }

    fun showDownloadRunning(
        context: Context, maybeCurrent: Maybe<ProgressDialog>
    ): Maybe<ProgressDialog> {
        // Reuses the open dialog if there is one, else opens one with empty texts that the next
        // two lines fill in.
        val dialog = maybeCurrent
            .orElseCall { ProgressDialog.show(context, "", "") }

        dialog.setTitle(context.getString(R.string.store_purchase_download_title))
        dialog.setMessage(context.getString(R.string.store_purchase_loading_text))
        return Maybe.of(dialog)
    }

    fun showCheckoutRunning(
        context: Context, maybeCurrent: Maybe<ProgressDialog>
    ): Maybe<ProgressDialog> {
        // An existing dialog keeps its current title and text here, so a dialog first opened by
        // showDownloadRunning still shows the download title.
        return Maybe.of(maybeCurrent.orElseCall {
            ProgressDialog.show(
                context,
                context.getString(R.string.store_purchase_loading_title),
                context.getString(R.string.store_purchase_loading_text)
            )
        })
    }

    fun hideCheckoutRunning(
        maybeCurrent: Maybe<ProgressDialog>
    ): Maybe<ProgressDialog> {
        maybeCurrent.ifPresent { obj -> obj.dismiss() }
        // Returning absent lets the caller clear its stored dialog in a single assignment.
        return Maybe.absent<ProgressDialog>()
    }

    fun showCheckoutSuccess(
        context: Context?,
        requestMarketingPermission: Boolean,
        onResult: Action1<Maybe<Boolean>>
    ) {
        // The context must be non-null despite its nullable type, as the assertion requires.
        val textColor = ContextCompat.getColor(context!!, R.color.success_text)

        // With cancel turned off, the dialog closes only through a button, so onResult is reached
        // only through a button.
        val dialog: MaterialDialog = MaterialDialog(context)
            .title(R.string.store_success_title)
            .cancelable(false)

        // onResult gets true or false as the answer to the marketing question, or absent when
        // nothing was asked: with requestMarketingPermission false, dismissing sends Maybe.absent.
        val newDialog: MaterialDialog = if (requestMarketingPermission) {
            dialog.message(R.string.store_success_marketing_text)
                .coloredPositiveButton(
                    textColor,
                    R.string.store_success_marketing_yes
                ) { dialog1 ->
                    dialog1.dismiss()
                    onResult.call(Maybe.of(true))
                }
                .coloredNegativeButton(
                    textColor,
                    R.string.rathernotaction
                ) { dialog12 ->
                    dialog12.dismiss()
                    onResult.call(Maybe.of(false))
                }
        } else {
            dialog.message(R.string.store_success_text)
                .positiveButton(R.string.store_success_dismiss) { dialog13 ->
                    dialog13.dismiss()
                    onResult.call(Maybe.absent<Boolean>())
                }
        }

        newDialog.show()
    }

    fun showOverview(context: Context) {
        val intent = Intent(context, HomeActivity::class.java)
        // REORDER_TO_FRONT brings an existing HomeActivity forward rather than stacking a new
        // instance.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        context.startActivity(intent)
    }

    fun showCheckoutError(
        context: Context, type: ErrorType, maybeError: Maybe<PurchaseError>
    ) {
        val message = when (type) {
            ErrorType.PURCHASE -> {
                // A missing purchase error falls back to PurchaseError.OTHER.
                StoreErrorMessages.purchaseErrorToString(
                    maybeError.orElse(PurchaseError.OTHER)
                )
            }
            ErrorType.NETWORK -> {
                // The network message takes the help mail string as its format argument.
                context.getString(
                    R.string.store_activation_error_network,
                    context.getString(R.string.help_mail)
                )
            }
            ErrorType.FREE_ACTIVATION -> {
                context.getString(
                    R.string.store_activation_error_freecourse_already_registered
                )
            }
            else -> throw UnexpectedDataException("Unknown error type: $type")
        }

        showError(context, message)
    }

    fun showDownloadError(context: Context) {
        showError(context, R.string.store_purchase_download_error)
    }

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    private fun showError(context: Context, messageRes: Int) {
        val messageText = context.getString(messageRes)
        showError(context, messageText)
    }

    private fun showError(context: Context, message: String) {
        val textColor = ContextCompat.getColor(context, R.color.error_text)
        MaterialDialog(context)
            .title(R.string.store_error_title)
            .message(null, message, null)
            .coloredPositiveButton(
                textColor,
                R.string.dismissaction
            ) { dialog -> dialog.dismiss() }
            .show()
    }
}
