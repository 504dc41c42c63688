/*
 * Redeems a voucher code and reports the outcome in dialogs. redeemVoucher checks the input and
 * the login, opens a progress dialog and calls the voucher service off the main thread. A
 * student-course result keeps that dialog open while a full sync runs, then opens the downloaded
 * course. Course and package results show a teacher success dialog instead. Failures go through
 * buildErrorDialog, which picks a message from the error kind, the HTTP status or the reason
 * strings, and loadingDialogBundle is the state shared by these steps.
 */
package at.lanrotix.app.ui.parts.voucher

import android.app.Activity
import androidx.annotation.StringRes
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.databinding.DialogProgressBinding
import at.lanrotix.app.service.entity.ApiError
import at.lanrotix.app.service.event.EventFacade
import at.lanrotix.app.service.event.entity.SyncStateEvent
import at.lanrotix.app.service.external.VoucherService
import at.lanrotix.app.service.external.api.entity.ApiCourseInfo
import at.lanrotix.app.service.external.api.entity.ApiVoucherRedemptionResult
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.CourseService
import at.lanrotix.app.service.local.PortalService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.ui.FragmentScope
import at.lanrotix.app.ui.util.DialogUtil
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.ui.util.IntentUtil
import at.lanrotix.app.ui.util.MaterialDialogUtil
import at.lanrotix.app.util.exhaustive
import at.lanrotix.app.util.logErrors
import com.afollestad.materialdialogs.MaterialDialog
import com.trello.rxlifecycle.LifecycleProvider
import com.trello.rxlifecycle.android.FragmentEvent

@FragmentScope
class RedeemVoucherLogic(
        private val activity: Activity,
        private val lifecycleProvider: LifecycleProvider<FragmentEvent>,
        private val accountService: AccountService,
        private val voucherService: VoucherService,
        private val courseService: CourseService,
        private val eventFacade: EventFacade,
        private val portalService: PortalService,
        private val schedulers: Schedulers
) {

    /**
     * Progress dialog of the latest redemption. It is replaced on each call and read again by
     * showStudentVoucherRedeemed, which changes its text, so for students one dialog spans both
     * the redeem and the sync step.
     */
    private var loadingDialogBundle: MaterialDialogUtil.DialogBundle? = null

    /**
     * courseId is handed to voucherService.redeem unchanged, null included.
     */
    fun redeemVoucher(code: String, courseId: Long?) {
        // These checks come before any dialog or request, so an empty code or a signed-out user
        // never opens the progress dialog.
        if (code.isEmpty()) {
            makeSimpleErrorDialog(R.string.redeem_voucher_error_code_empty).show()
            return
        }

        if (!accountService.isAuthenticated) {
            DialogUtil.showLoginDialog(activity)
            return
        }

        // Closes a dialog left by an earlier call before the reference is overwritten, since
        // nothing else could dismiss it afterwards.
        loadingDialogBundle?.dialog?.dismiss()
        loadingDialogBundle = MaterialDialogUtil.progressDialog(activity, activity.getString(R.string.redeem_voucher_running_content))

        // bindUntilEvent(DESTROY_VIEW) ends the subscription when the fragment view is destroyed,
        // so the dialog callbacks below do not run after that. Work runs on io and results arrive
        // on the main thread, where dialogs can be touched.
        voucherService.redeem(code, courseId)
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
                .subscribe({events ->
                    events.on({ voucherRedemptionResult ->
                        when (voucherRedemptionResult) {
                            is ApiVoucherRedemptionResult.StudentCourse -> {
                                // The progress dialog is deliberately left open here, because the
                                // sync step reuses it.
                                showStudentVoucherRedeemed(voucherRedemptionResult.classCourse)
                            }
                            is ApiVoucherRedemptionResult.Course -> {
                                loadingDialogBundle?.dialog?.dismiss()
                                showTeacherVoucherRedeemed()
                            }
                            is ApiVoucherRedemptionResult.Package -> {
                                loadingDialogBundle?.dialog?.dismiss()
                                showTeacherVoucherRedeemed()
                            }
                        }.exhaustive
                    }, { apiError ->
                        loadingDialogBundle?.dialog?.dismiss()
                        // Server-side failures arrive as ApiError through events.on, while
                        // throwables from the stream itself reach the outer error handler.
                        showError(apiError)
                    })
                }, { otherError ->
                    loadingDialogBundle?.dialog?.dismiss()
                    // Wrapping the throwable in ApiError.Other gives it the generic message with
                    // the help address.
                    showError(ApiError.Other(otherError))

                })
    }

    /**
     * Requires loadingDialogBundle to hold a DialogProgressBinding. The cast throws if the bundle
     * is null or its binding has another type.
     */
    private fun showStudentVoucherRedeemed(apiClass: ApiCourseInfo) {
        (loadingDialogBundle?.binding as DialogProgressBinding).content.setText(R.string.course_add_downloading_content)

        // The sync may emit Running several times, and only Succeeded or Failed close the dialog.
        eventFacade.triggerFullSync()
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
                .subscribe({
                    // exhaustive makes the when an expression, so a new SyncStateEvent subtype
                    // must be handled here.
                    when (it) {
                        is SyncStateEvent.Succeeded -> {
                            loadingDialogBundle?.dialog?.dismiss()
                            // The course is looked up locally by its remote id after the sync. If
                            // it is absent, the download error is shown, and a found course must
                            // have a non-null local id.
                            courseService.findByRemoteId(apiClass.id)?.also { clazz ->
                                Dispatcher.showCourse(activity, clazz.id!!)
                            } ?: run {
                                makeSimpleErrorDialog(R.string.redeem_voucher_error_download).show()
                            }
                        }
                        is SyncStateEvent.Failed -> {
                            loadingDialogBundle?.dialog?.dismiss()
                            makeSimpleErrorDialog(R.string.redeem_voucher_error_download).show()
                        }
                        is SyncStateEvent.Running -> {
                        }
                    }.exhaustive
                }, {
                    // A stream error only closes the dialog and shows no message.
                    loadingDialogBundle?.dialog?.dismiss()
                })
    }

    /**
     * The positive button opens portalService.teacherPortalUrl in the browser.
     */
    fun showTeacherVoucherRedeemed() {
        DialogUtil.baseSuccessDialog(activity)
                .title(R.string.redeem_voucher_success_teacher_title)
                .message(R.string.redeem_voucher_success_teacher_content)
                .positiveButton { IntentUtil.openUrl(activity, portalService.teacherPortalUrl) }
                .show()
    }

    /**
     * Builds the dialog without showing it. Application errors check the 404 status first, then
     * the reasons in the listed order, and the first match wins. For example, reasons
     * voucher_redeemed and voucher_expired give the expired message. Both redeemed reasons share
     * one message, and unmatched errors get the generic text.
     */
    fun buildErrorDialog(error: ApiError): MaterialDialog {
        // Strings are resolved with the application component's context, not the activity.
        val context = SquirrelApplication.component.context()

        return when (error) {
            is ApiError.Network -> makeSimpleErrorDialog(R.string.redeem_voucher_error_network)

            is ApiError.Application -> {
                val errors = error.apiException.errors
                when {
                    // Because the status is checked first, a 404 shows not-found even if it also
                    // carries reasons.
                    error.throwable.code() == 404 -> makeSimpleErrorDialog(R.string.redeem_voucher_error_not_found)
                    errors.any { it.reason == "voucher_invalid_redemption_type" } ->
                        makeSimpleErrorDialog(R.string.redeem_voucher_error_invalid_redemption_type)
                    errors.any { it.reason == "voucher_expired"} ->
                        makeSimpleErrorDialog(R.string.redeem_voucher_error_expired)
                    errors.any { it.reason == "voucher_redeemed"} ->
                        makeSimpleErrorDialog(R.string.redeem_voucher_error_redeemed)
                    errors.any { it.reason == "voucher_redeemed_by_this_user"} ->
                        makeSimpleErrorDialog(R.string.redeem_voucher_error_redeemed)
                    errors.any { it.reason == "voucher_invalid_course"} ->
                        makeSimpleErrorDialog(R.string.redeem_voucher_error_invalid_course)
                    errors.any { it.reason == "voucher_missing_course"} ->
                        makeSimpleErrorDialog(R.string.redeem_voucher_error_missing_course)

                    else -> makeSimpleErrorDialog(context.getString(R.string.redeem_voucher_error_other,
                            context.getString(R.string.help_mail)))
                }
            }

            is ApiError.Other -> makeSimpleErrorDialog(context.getString(R.string.redeem_voucher_error_other,
                    context.getString(R.string.help_mail)))
        }
    }

    fun showError(error: ApiError) {
        buildErrorDialog(error).show()
    }

    /**
     * Resolves the resource to text and delegates to the String overload.
     */
    private fun makeSimpleErrorDialog(@StringRes contentRes: Int): MaterialDialog {
        return makeSimpleErrorDialog(SquirrelApplication.component.context().getString(contentRes))
    }

    /**
     * Returns the dialog unshown, so each caller must call show().
     */
    private fun makeSimpleErrorDialog(content: String): MaterialDialog {
        return DialogUtil.baseErrorDialog(activity)
                .title(R.string.redeem_voucher_error_title)
                .message(text = content)
    }
}
