/*
 * A scrolling view that shows one course's details and offers actions on it. Assigning `course`
 * refills the texts, the cover image and the button visibility through updateCourse. That method
 * also runs once during construction, while course is still null, so at first every text is empty
 * and every optional button is hidden. ButterKnife routes button clicks to handlers that read
 * course with !!, so they expect a course to be set. They either open links through Dispatcher or
 * IntentUtil, or run Rx calls on the io scheduler, deliver results on the main thread and are
 * bound to this view's lifecycle.
 */
package at.lanrotix.app.ui.parts.coursedetail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.entity.course.CourseType
import at.lanrotix.app.entity.ui.UICourse
import at.lanrotix.app.service.event.EventFacade
import at.lanrotix.app.service.external.ExternalCourseService
import at.lanrotix.app.service.local.PortalService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.ui.util.DialogUtil
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.ui.util.IntentUtil
import at.lanrotix.app.ui.util.MaterialDialogUtil
import at.lanrotix.app.util.DataUriUtil
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.logErrors

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.trello.rxlifecycle.android.RxLifecycleAndroid

import javax.inject.Inject

class CourseDetailView : ScrollView {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(CourseDetailView::class.java)
    }

    @BindView(R.id.course_detail_cover)
    internal lateinit var coverImage: ImageView

    @BindView(R.id.course_detail_class)
    internal lateinit var classText: TextView

    @BindView(R.id.course_detail_title)
    internal lateinit var titleText: TextView

    @BindView(R.id.course_detail_publisher)
    internal lateinit var publisherText: TextView

    @BindView(R.id.course_detail_description)
    internal lateinit var descriptionText: TextView

    @BindView(R.id.course_detail_leave)
    internal lateinit var leaveButton: Button

    @BindView(R.id.course_detail_leave_class)
    internal lateinit var leaveClassButton: Button

    @BindView(R.id.course_detail_share)
    internal lateinit var shareButton: Button

    @BindView(R.id.course_detail_add_teacher)
    internal lateinit var addTeacherButton: Button

    @BindView(R.id.course_detail_view_book)
    internal lateinit var viewBookButton: Button

    @BindView(R.id.course_detail_store)
    internal lateinit var storeButton: Button

    @BindView(R.id.course_detail_details)
    internal lateinit var detailsButton: Button

    @Inject
    internal lateinit var portalService: PortalService
    @Inject
    internal lateinit var externalCourseService: ExternalCourseService
    @Inject
    internal lateinit var schedulers: Schedulers
    @Inject
    internal lateinit var eventFacade: EventFacade

    /**
     * The field is assigned before updateCourse runs so the refresh reads the new value; assigning
     * null clears the display.
     */
    var course: UICourse? = null
        set(value) {
            field = value
            updateCourse()
        }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        // Inflation must come before ButterKnife.bind so the @BindView targets exist, and
        // updateCourse must come after binding because it writes to those views.
        View.inflate(context, R.layout.fragment_course_detail, this)
        ButterKnife.bind(this)
        SquirrelApplication.component.inject(this)

        updateCourse()
    }

    @OnClick(R.id.course_detail_store)
    internal fun onGoToStore() {
        // When the course has no store class course id, a short toast is shown instead of opening
        // the store page.
        course!!.metaCourseData.storeClassCourseId?.let { storeClassCourseId ->
            Dispatcher.showStorePageForClassCourseId(context, storeClassCourseId)
        } ?: run {
            Toast.makeText(context, R.string.course_detail_store_error, Toast.LENGTH_SHORT).show()
        }
    }

    @OnClick(R.id.course_detail_view_book)
    internal fun onViewBook() {
        // The view-book button is visible only when bookUrl holds a value (see updateCourse), so a
        // click normally finds the url present; otherwise this throws.
        val bookUrl = course!!.bookUrl
                .orElseThrow { IllegalStateException("onViewBook called without book url") }
        IntentUtil.openUrl(context, bookUrl)
    }

    @OnClick(R.id.course_detail_details)
    internal fun onDetails() {
        // Same rule as onViewBook: the details button is shown only when productUrl holds a value.
        val detailUrl = course!!.productUrl
                .orElseThrow { IllegalStateException("onDetails called without product url") }
        IntentUtil.openUrl(context, detailUrl)
    }

    @OnClick(R.id.course_detail_share)
    internal fun onShare() {
        // Looks up the store page url on the io scheduler, then shares it with the course title on
        // the main thread; a failure is only logged, and the user sees nothing.
        portalService.getStoreUrl(course!!.metaCourseData.storeClassCourseId!!)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .compose(RxLifecycleAndroid.bindView<String>(this))
                .logErrors()
                .subscribe({ url ->
                    IntentUtil.share(context, context.getString(R.string.store_page_share_course_title),
                            course!!.title, url)
                }, { e -> logger.error("Error creating link", e) })
    }

    @OnClick(R.id.course_detail_leave)
    internal fun onLeave() {
        // Confirmation first; only the positive button leaves the course, and cancel does nothing.
        MaterialDialog(context)
                .title(R.string.course_detail_leave_confirm_title)
                .message(R.string.course_detail_leave_confirm_content)
                .positiveButton(R.string.leaveaction) {
                    leaveCourse()
                }
                .negativeButton(R.string.cancelaction)
                .show()
    }

    @OnClick(R.id.course_detail_leave_class)
    internal fun onLeaveClass() {
        // Same flow as onLeave with class-specific texts; both confirmations end in the same
        // leaveCourse call.
        MaterialDialog(context)
                .title(R.string.course_detail_leave_class_confirm_title)
                .message(R.string.course_detail_leave_class_confirm_content)
                .positiveButton(R.string.leaveaction) {
                    leaveCourse()
                }
                .negativeButton(R.string.cancelaction)
                .show()
    }

    private fun leaveCourse() {
        // The progress dialog is shown before the request starts, and both the success and the
        // error branch dismiss it first.
        val progressDialog = MaterialDialogUtil.progressDialog(context,
                context.getString(R.string.course_detail_leave_running)).dialog
        externalCourseService.deregisterFromCourse(course!!.remoteId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .compose(RxLifecycleAndroid.bindView<Unit>(this).forSingle())
                .logErrors()
                .subscribe({
                    progressDialog.dismiss()
                    // A full sync runs after deregistration, then the app returns home.
                    eventFacade.triggerFullSync()
                    Dispatcher.showHome(context, true)
                }, {
                    progressDialog.dismiss()
                    // The error message gets the help mail string formatted into it, so the user
                    // has a contact.
                    DialogUtil.baseErrorDialog(context)
                            .title(R.string.course_detail_leave_error_title)
                            .message(text = context.getString(R.string.course_detail_leave_error_content,
                                    context.getString(R.string.help_mail)))
                            .show()
                })
    }

    @OnClick(R.id.course_detail_add_teacher)
    internal fun onAddTeacher() {
        Dispatcher.showCourseAdd(context)
    }

    /**
     * Every visibility check is null-safe (`?: false`, `== true`), so with no course every
     * optional button is GONE.
     */
    private fun updateCourse() {
        titleText.text = course?.title ?: ""
        publisherText.text = course?.publisher ?: ""
        descriptionText.text = course?.description ?: ""
        // The picture is decoded from a data uri; when it is absent the bitmap is null, which
        // clears the previous image.
        coverImage.setImageBitmap(course?.picture?.orNull()?.let { DataUriUtil.bitmapFromDataUri(it) })
        shareButton.visibility = if (course?.type?.isFullStoreCourse ?: false) View.VISIBLE else View.GONE
        leaveButton.visibility = if (course?.type == CourseType.STORE_DEMO) View.VISIBLE else View.GONE
        addTeacherButton.visibility = if (course?.type?.isFullStoreCourse ?: false) View.VISIBLE else View.GONE
        // This checks the nested course's isStoreDemo flag rather than type, unlike the leave
        // button above.
        storeButton.visibility = if (course?.course?.isStoreDemo == true) View.VISIBLE else View.GONE
        viewBookButton.visibility = if (course?.bookUrl?.orNull() != null) View.VISIBLE else View.GONE
        detailsButton.visibility = if (course?.productUrl?.orNull() != null) View.VISIBLE else View.GONE

        // Example: a PREVIEW course shows the class name, but the leave-class button below stays
        // hidden because that check accepts only CLASS.
        val isClass = course?.type == CourseType.CLASS || course?.type == CourseType.PREVIEW
        classText.visibility = if (isClass) View.VISIBLE else View.GONE
        classText.text = course?.className?.orNull() ?: ""

        // Example: a CLASS course whose status has an unlimited ticket shows the leave-class
        // button; the same course without one hides it.
        val leaveClassVisible = course != null && course?.type == CourseType.CLASS &&
                course!!.courseStatus.isHasUnlimitedTicket

        leaveClassButton.visibility = if (leaveClassVisible) View.VISIBLE else View.GONE
    }
}
