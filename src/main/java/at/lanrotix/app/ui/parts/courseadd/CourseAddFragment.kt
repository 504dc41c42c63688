/*
 * Lets a signed-in user join a course by typing or scanning a registration code. Submitting looks
 * the code up and, when the tenant config has vouchers enabled and the course offers student
 * vouchers, asks for a voucher first. It then activates the course, triggers a full sync and opens
 * the synced course, found by its remote id. Each of the four network calls runs on the io
 * scheduler, delivers on the main thread and is bound until the view is destroyed. One progress
 * dialog, held in progressDialogBundle, is replaced by showRunning and closed by hideRunning or
 * showError.
 */
package at.lanrotix.app.ui.parts.courseadd

import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.DialogProgressBinding
import at.lanrotix.app.entity.course.CourseInfo
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.ActivationError
import at.lanrotix.app.service.entity.ApiError
import at.lanrotix.app.service.event.EventFacade
import at.lanrotix.app.service.event.entity.SyncStateEvent
import at.lanrotix.app.service.external.ExternalCourseService
import at.lanrotix.app.service.external.SyncService
import at.lanrotix.app.service.external.VoucherService
import at.lanrotix.app.service.external.api.entity.ApiVoucherRedemptionResult
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.CourseService
import at.lanrotix.app.service.local.DeepLinkService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.service.tenant.TenantService
import at.lanrotix.app.ui.parts.BaseFragment
import at.lanrotix.app.ui.parts.voucher.RedeemVoucherLogic
import at.lanrotix.app.ui.parts.voucher.RedeemVoucherModule
import at.lanrotix.app.ui.util.DialogUtil
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.ui.util.LinkUtil
import at.lanrotix.app.ui.util.MaterialDialogUtil
import at.lanrotix.app.ui.util.MaterialDialogUtil.DialogBundle
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.exhaustive
import at.lanrotix.app.util.logErrors
import at.lanrotix.app.util.data.Either

import butterknife.BindView
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.trello.rxlifecycle.android.FragmentEvent

import javax.inject.Inject

@FragmentWithArgs
class CourseAddFragment : BaseFragment() {
  @BindView(R.id.fragment_course_add_code)
  internal lateinit var codeInput: EditText
  @BindView(R.id.fragment_course_add_text)
  internal lateinit var explanationText: TextView
  @BindView(R.id.fragment_course_add_image)
  internal lateinit var qrCodeImage: ImageView
  @BindView(R.id.fragment_course_add_submit)
  internal lateinit var submitButton: Button

  /**
   * Optional code to prefill. When it is null the field starts empty.
   */
  @Arg(required = false)
  var initialClassCode: String? = null
  /**
   * Null while no progress dialog is open. Only showRunning sets it, and hideRunning clears it.
   */
  private var progressDialogBundle: DialogBundle? = null
  /**
   * Set in initScanner from onViewCreated. onScanClick depends on it being set.
   */
  private lateinit var barcodeLauncher: ActivityResultLauncher<ScanOptions>
  private lateinit var barcodeScanOptions: ScanOptions

  @Inject internal lateinit var syncService: SyncService
  @Inject internal lateinit var courseService: CourseService
  @Inject internal lateinit var tenantService: TenantService
  @Inject internal lateinit var accountService: AccountService
  @Inject internal lateinit var externalCourseService: ExternalCourseService
  @Inject internal lateinit var voucherService: VoucherService
  @Inject internal lateinit var deepLinkService: DeepLinkService
  @Inject internal lateinit var eventFacade: EventFacade
  @Inject internal lateinit var schedulers: Schedulers
  @Inject internal lateinit var analytics: Analytics
  @Inject internal lateinit var redeemVoucherLogic: RedeemVoucherLogic

  @LayoutRes
  override fun getLayout() = R.layout.fragment_course_add

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    codeInput.setText(initialClassCode ?: "")

    // SRC_IN keeps the icon's shape from its alpha and paints it in the primary color.
    qrCodeImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.primary), PorterDuff.Mode.SRC_IN)

    LinkUtil.addLink(explanationText,getString(R.string.courseadd_text))

    initScanner()
  }

  private fun initScanner(){
    logger.debug("Init scanner")
    // Register the launcher and result handler
    this.barcodeLauncher = registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
      if(result.contents == null) {
        logger.debug("Scanner cancelled")
      } else {
        logger.debug("Scanned: ${result.contents}")
        this.onScanResult(result)
      }
    }

    // prepare barcode scan options
    logger.debug("Init scanner options")
    this.barcodeScanOptions = ScanOptions()
    // Accepts any barcode format, not only QR codes.
    this.barcodeScanOptions.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
    this.barcodeScanOptions.setBeepEnabled(false);
    this.barcodeScanOptions.setCaptureActivity(CaptureActivityAnyOrientation::class.java);
    // Together with CaptureActivityAnyOrientation, this lets the scanner screen follow the device
    // rotation.
    this.barcodeScanOptions.setOrientationLocked(false);
  }

  override fun inject(component: ApplicationComponent) {
    // The voucher module is built around this fragment, so injected redeemVoucherLogic can show
    // its dialogs here.
    component.courseAddComponent(RedeemVoucherModule(this)).inject(this)
  }

  @OnClick(R.id.fragment_course_add_submit)
  fun onSubmitClick() {
    // Signed-out users get the login dialog and no lookup is made.
    if(!this.accountService.isAuthenticated){
      DialogUtil.showLoginDialog(requireActivity())
      return
    }
    // Trimming means input made only of spaces counts as empty and hits the error below.
    val code = codeInput.text.toString().trim()

    if(code.isEmpty()){
      this.showError(R.string.courseadd_error_code_empty)
      return
    }

    // This spinner is closed in the Left branch before any dialog appears, or by showError on
    // failure.
    this.showRunning(R.string.course_add_running_content)

    this.externalCourseService.findByRegistrationCode(code)
      .compose(this.bindUntilEvent<Any>(FragmentEvent.DESTROY_VIEW).forSingle())
      .subscribeOn(this.schedulers.io())
      .observeOn(this.schedulers.mainThread())
      .logErrors()
      .subscribe({
        // Left carries the found course. Any Right is reported as OTHER, whatever its reason.
        when (it) {
          is Either.Left -> {
            hideRunning()
            // The voucher prompt appears only when both the tenant flag and the course's student
            // vouchers are true. Otherwise the course is joined directly with its remoteId, so a
            // local copy can be reused.
            if(this.tenantService.tenantConfig.vouchersEnabled){
              if(it.left.studentVouchersAvailable){
                val courseId = it.left.metaCourseData.courseId!!

                // remoteId keeps its null default here, so a later joinCourse skips the
                // local-course check and always calls activateCourse.
                this.requestVoucher(code, courseId)
              } else{
                this.joinCourse(code, it.left.remoteId)
              }
            }else{
              this.joinCourse(code, it.left.remoteId)
            }
          }
          is Either.Right -> this.onActivationFailure(ActivationError.OTHER)
        }.exhaustive
      }, {
        // Thrown errors go to the Throwable overload, which shows the network message.
        this.onActivationFailure(it)
      })
  }

  @OnClick(R.id.fragment_course_add_scan)
  fun onScanClick() {
    logger.debug("Launching scanner")
    this.barcodeLauncher.launch(this.barcodeScanOptions)
  }

  private fun requestVoucher(classCode: String, courseId: Long, remoteId: Long? = null) {
    // Input dialog. Submit redeems the typed voucher. Skip joins the course without one.
    MaterialDialog(requireActivity())
      .title(R.string.course_add_voucher_input_title)
      .message(R.string.course_add_voucher_input_content)
      .positiveButton(R.string.course_add_voucher_input_submit) {
        // The voucher text is passed as typed, without the trimming the class code gets.
        val code = it.getInputField().text.toString()
        // Submit
        this.redeemVoucher(classCode, code, courseId, remoteId)
      }
      .negativeButton(R.string.course_add_voucher_input_skip){
        this.joinCourse(classCode, remoteId)
      }
      .input()
      .show()
  }

  private fun redeemVoucher(classCode: String, voucherCode: String, courseId: Long, remoteId: Long? = null) {
    // Local helper. The error dialog's positive button falls back to joining the course without
    // the voucher.
    fun CourseAddFragment.showRedeemVoucherError(code: String, remoteId: Long?,  it: ApiError) {
      this.redeemVoucherLogic.buildErrorDialog(it).positiveButton {
        joinCourse(code, remoteId)
      }.show()
    }

    showRunning(R.string.course_add_voucher_redemption_running_content)

    // Emits an Either. The left side is a redemption result and the right side is an ApiError.
    this.voucherService.redeem(voucherCode, courseId)
      .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
      .subscribeOn(this.schedulers.io())
      .observeOn(this.schedulers.mainThread())
      .logErrors()
      .subscribe({ either ->
        either.on({
          hideRunning()
          when (it) {
            is ApiVoucherRedemptionResult.StudentCourse -> {
              this.joinCourse(classCode, remoteId)
            }
            is ApiVoucherRedemptionResult.Course -> {
              this.redeemVoucherLogic.showTeacherVoucherRedeemed()
            }
            is ApiVoucherRedemptionResult.Package -> {
              this.redeemVoucherLogic.showTeacherVoucherRedeemed()
            }
          }.exhaustive
        }, {
          hideRunning()
          // A redeemed-by-this-user reason is treated as harmless. The user already holds the
          // voucher, so the join goes ahead.
          if(it is ApiError.Application && it.apiException.errors.any { x -> x.reason == "voucher_redeemed_by_this_user" }) {
            logger.debug("voucher_redeemed_by_this_user! Attempting to join anyway.")
            this.joinCourse(classCode, remoteId)
          } else {
            this.showRedeemVoucherError(classCode, remoteId, it)
          }
        })

      }, {
        // Stream errors are wrapped as ApiError.Other, so they get the same error dialog with its
        // join fallback.
        hideRunning()
        showRedeemVoucherError(classCode, remoteId, ApiError.Other(it))
      })



  }

  private fun joinCourse(code: String, remoteId: Long? = null) {
    // With a remoteId, a course already stored locally opens straight away with no network call.
    // With a null remoteId, activation always runs.
    if(remoteId != null) {
      val existingCourse = this.courseService.findByRemoteId(remoteId)
      if(existingCourse != null) {
        logger.debug("Course ${existingCourse.remoteId} already exists. Opening!")
        Dispatcher.showCourse(requireContext(), existingCourse.id!!)
        return
      }
    }

    this.showRunning(R.string.course_add_running_content)

    // Remove leading and trailing whitespace from the entered course code
    val trimmedCode = code.trim()

    this.externalCourseService.activateCourse(trimmedCode)
      .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
      .subscribeOn(this.schedulers.io())
      .observeOn(this.schedulers.mainThread())
      .logErrors()
      .subscribe(
        {
          // Left holds the activated CourseInfo. Right holds an ActivationError, which is mapped
          // to a message.
          when (it) {
            is Either.Left -> {
              this.onActivationSuccess(it.left)
            }
            is Either.Right -> {
              this.onActivationFailure(it.right)
            }
          }.exhaustive
        },
        { this.onActivationFailure(it) }
      )
  }

  /**
   * Reuses the spinner joinCourse opened and only swaps its text to the download message.
   */
  private fun onActivationSuccess(courseInfo: CourseInfo) {

    (this.progressDialogBundle?.binding as DialogProgressBinding).content.setText(R.string.course_add_downloading_content)

    // The sync emits states. Running is ignored, and only Succeeded or Failed ends the wait.
    this.eventFacade.triggerFullSync()
      .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
      .subscribeOn(this.schedulers.io())
      .observeOn(this.schedulers.mainThread())
      .logErrors()
      .subscribe({
        when (it) {
          is SyncStateEvent.Succeeded -> {
            this.analytics.breadcrumb("onActivationSuccess: SyncStateEvent", "Succeeded")
            // Close dialog
            this.hideRunning()

            // The course is looked up only after the sync, by the remoteId from activation. If it
            // is still missing, a breadcrumb and an exception are logged and the download error is
            // shown.
            val course = this.courseService.findByRemoteId(courseInfo.remoteId)

            if(course != null) {
              // Redirect to course page
              Dispatcher.showCourse(requireActivity(), course.id!!)
            }
            else
            {
              this.analytics.breadcrumb("onActivationSuccess: Failed course load remoteId", courseInfo.remoteId.toString())
              this.analytics.logException(Exception("onActivationSuccess: Failed to load course"))
              this.showError(R.string.course_add_download_error)
            }
          }
          is SyncStateEvent.Running -> {}

          is SyncStateEvent.Failed ->
          {
            this.analytics.breadcrumb("onActivationSuccess: SyncStateEvent", "Failed")
            this.analytics.logException(Exception("onActivationSuccess: Sync failed"))
            this.showError(R.string.course_add_download_error)
          }
        }.exhaustive
      },
        {
          // A stream error is logged and shown as the generic message that includes the help mail
          // address.
          this.analytics.logException(it)
          showError(getString(R.string.course_add_error_other, getString(R.string.help_mail)))
        })

  }

  /**
   * Maps each activation error to its message. Only OTHER formats the help mail address into its
   * text.
   */
  private fun onActivationFailure(error: ActivationError) {
    when (error) {
      ActivationError.UNAUTHORIZED -> showError(R.string.course_add_error_unauthorized)
      ActivationError.INVALID_CODE -> showError(R.string.course_add_error_invalid_code)
      ActivationError.OTHER -> {
        val content = getString(R.string.course_add_error_other, getString(R.string.help_mail))
        showError(content)
      }
      ActivationError.NO_SEAT -> showError(R.string.course_add_error_no_seat)
    }.exhaustive
  }

  /**
   * The throwable itself is not used. Every thrown error shows the same network message with the
   * help mail address.
   */
  private fun onActivationFailure(t: Throwable) {
    showError(getString(R.string.store_activation_error_network, getString(R.string.help_mail)))
  }

  private fun showError(contentRes: Int) {
    showError(getString(contentRes))
  }

  /**
   * The spinner is closed first, so no progress dialog stays open under the error.
   */
  private fun showError(content: String) {
    this.hideRunning()
    DialogUtil.baseErrorDialog(requireActivity())
      .title(R.string.course_add_error_title)
      .message(text = content)
      .show()
  }

  private fun showSuccess(courseInfo: CourseInfo) {
    this.hideRunning()
    DialogUtil.baseSuccessDialog(requireActivity())
      .title(R.string.course_add_success_title)
      .message(R.string.course_add_success_content)
      .show()
  }

  /**
   * Dismisses any open dialog before replacing the reference, so only one spinner is open and an
   * older one is never left without a reference.
   */
  private fun showRunning(contentRes: Int) {
    this.progressDialogBundle?.dialog?.dismiss()
    this.progressDialogBundle = MaterialDialogUtil.progressDialog(requireActivity(), getString(contentRes))
  }

  private fun hideRunning(){
    this.progressDialogBundle?.dialog?.dismiss()
    this.progressDialogBundle = null
  }

  /**
   * The scanned text is parsed as a URI. If the deep link service finds a class code in it, only
   * the field is filled and the user still taps submit. Any other URI is handed to the system
   * through ACTION_VIEW.
   */
  private fun onScanResult(result: ScanIntentResult) {
    val content = result.contents

    try {
      val scanUri = Uri.parse(content)
      val deepLinkClassCode = this.deepLinkService.getDeepLinkClassCode(scanUri)

      if(deepLinkClassCode != null){
        /*
          Open deep link in this view.
          This allows us to set the correct classCode when scanning from within the App.
         */
        this.codeInput.setText(deepLinkClassCode)
      }
      else
      {
        // Open unspecified deep link
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = scanUri
        startActivity(intent)
      }
    } catch (e: Exception) {
      // Also catch non URI scan content
      logger.debug("Data scanned was not an URL")
      this.codeInput.setText(content)
    }

  }

  companion object {
    /**
     * One logger shared by all instances of this fragment.
     */
    private val logger = LoggerFactory.getLogger(CourseAddFragment::class.java)
  }
}
