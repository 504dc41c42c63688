/*
 * Shows one lesson and acts as the view for its presenter. On creation it either restores a saved
 * presenter state or asks the presenter to load the lesson. The presenter then calls back through
 * LessonView to swap question fragments into the container, animate the next-button icon and
 * color, mark progress squares, update nut counters, and fade the overlay and feedback popups.
 * User input goes back the other way: button, video, help-menu and dialog callbacks call presenter
 * methods. Several fields are shared between these callbacks, such as the current fragment, the
 * help request, the category color and the last button icon and color, so the order of presenter
 * calls affects what is drawn.
 */
package at.lanrotix.app.ui.parts.lesson

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.databinding.DialogInfoTwoButtonBinding
import at.lanrotix.app.entity.question.LocalQuestion
import at.lanrotix.app.entity.question.Question
import at.lanrotix.app.service.entity.HelpRequest
import at.lanrotix.app.service.local.android.FeedbackMailService
import at.lanrotix.app.ui.AppStyleKit
import at.lanrotix.app.ui.mosby.BaseMvpFragment
import at.lanrotix.app.ui.parts.question.QuestionFragment
import at.lanrotix.app.ui.parts.question.QuestionFragmentBuilder
import at.lanrotix.app.ui.util.ColorUtil
import at.lanrotix.app.ui.util.DialogUtil
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.ui.util.DisplayUtil
import at.lanrotix.app.ui.util.FormatUtil
import at.lanrotix.app.ui.util.IntentUtil
import at.lanrotix.app.ui.util.MaterialDialogUtil
import at.lanrotix.app.ui.util.VideoIconView
import at.lanrotix.app.ui.util.action
import at.lanrotix.app.ui.util.float_
import at.lanrotix.app.ui.util.makeQuestionHelpActiveDrawable
import at.lanrotix.app.ui.util.makeQuestionHelpActiveVideoDrawable
import at.lanrotix.app.ui.util.makeQuestionHelpInactiveDrawable
import at.lanrotix.app.ui.util.makeQuestionHelpInactiveVideoDrawable
import at.lanrotix.app.ui.util.sequence
import at.lanrotix.app.util.DefaultValues
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Maybe
import butterknife.BindView
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.customListAdapter
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.trello.rxlifecycle.android.FragmentEvent
import com.wnafee.vector.compat.AnimatedVectorDrawable
import com.wnafee.vector.compat.ResourcesCompat
import kotlin.jvm.JvmField
import kotlin.math.ceil

/**
 * Implements LessonView for LessonPresenter. The presenter comes from the application component,
 * and lessonId arrives as a fragment argument through the generated builder.
 */
@FragmentWithArgs
class LessonFragment : BaseMvpFragment<LessonView, LessonPresenter>(), LessonView {

	companion object {
		/**
		 * Bundle key under which onSaveInstanceState stores presenter.state and onViewCreated
		 * reads it back.
		 */
		private const val LESSON_STATE_KEY = "lesson_state"
		private val logger: Logger = LoggerFactory.getLogger(LessonFragment::class.java)
	}

	/**
	 * The host sets parentInterface. Only the positive button of the no-acorns popup uses it, and
	 * when it is null that button shows a generic error and finishes the activity instead.
	 */
	interface ParentInterface {
		fun restartLesson()
	}

	@Arg
	var lessonId: Long = 0

	/**
	 * Question fragment now in the container, replaced on each showQuestion. It is null until the
	 * first question, so currentResult reports absent, while the feedback methods dereference it
	 * with !! and need a question shown first.
	 */
	private var currentFragment: QuestionFragment<out Question>? = null
	var parentInterface: ParentInterface? = null

	/**
	 * Color the next button was last animated to, used as the start color of the next animation.
	 * Its initial 0 is fully transparent black.
	 */
	private var buttonColor = 0
	/**
	 * Resource id of the last button drawable. showState reads it to pick the transition that
	 * starts from the glyph now on screen.
	 */
	private var buttonIcon = 0
	/**
	 * Category color from setColor. It tints the nut icon, initialises the progress view, colors
	 * won nuts, the custom-tab toolbar and the no-acorns popup's positive button.
	 */
	private var color: Int = DefaultValues.DEFAULT_CATEGORY_COLOR
	/**
	 * The most recent circle popup set. A new popup and hideFeedback both cancel it.
	 */
	private var activeFeedbackAnimator: Animator? = null
	/**
	 * Last value passed to setHelpRequest, or null for none. It picks the help menu icon and is
	 * passed to onHelp; requestHelpRequestConfirmation reads it with !!.
	 */
	private var helpRequest: HelpRequest? = null

	@BindView(R.id.fragment_lesson_container)
	internal lateinit var container: ViewGroup
	@BindView(R.id.fragment_lesson_question_container)
	internal lateinit var questionContainer: View
	@BindView(R.id.fragment_lesson_footer)
	internal lateinit var footer: ViewGroup
	@BindView(R.id.fragment_lesson_button)
	internal lateinit var nextButton: ImageButton
	@BindView(R.id.fragment_lesson_overlay)
	@JvmField
	var overlay: View? = null
	@BindView(R.id.fragment_lesson_nuts_stake)
	internal lateinit var nutsAtStake: NutsAtStakeView
	@BindView(R.id.fragment_lesson_nuts_overall_img)
	internal lateinit var collectedNutsImage: ImageView
	@BindView(R.id.fragment_lesson_nuts_overall_txt)
	internal lateinit var collectedNutsText: TextView
	@BindView(R.id.fragment_lesson_progress)
	internal lateinit var lessonProgressView: ProgressView
	@BindView(R.id.fragment_lesson_loading)
	internal lateinit var loadingIndicator: View
	@BindView(R.id.fragment_lesson_overlay_video)
	internal lateinit var videoButton: FrameLayout
	@BindView(R.id.fragment_lesson_overlay_video_icon)
	internal lateinit var videoIcon: VideoIconView

	/**
	 * Not bound from the layout. As a lateinit it must be assigned, for example by inject, before
	 * openFeedbackMail runs, or access throws.
	 */
	internal lateinit var feedbackMailService: FeedbackMailService

	/**
	 * The local mirror of the current question (if any) in the view
	 */
	private var currentQuestion: LocalQuestion<out Question>? = null
	/**
	 * Delegates to the shown question fragment; absent while no question has been shown.
	 */
	override val currentResult: Maybe<out Question.Result>
		get() = if (currentFragment == null) Maybe.absent() else currentFragment!!.getResult()

	override fun getLayoutRes() = R.layout.fragment_lesson

	override fun inject(component: ApplicationComponent) = component.inject(this)
	override fun createPresenter() = SquirrelApplication.component.lessonPresenter()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Without this the framework never calls onCreateOptionsMenu or onPrepareOptionsMenu, so
		// the help item would get neither its click listener nor its icon.
		setHasOptionsMenu(true)

		// On a first start the bundle is null and the lesson is loaded by id. After recreation,
		// the parcel written in onSaveInstanceState restores the presenter instead of reloading.
		val loadedState = if (savedInstanceState == null) null else savedInstanceState.getParcelable<LessonPresenter.LessonState>(LESSON_STATE_KEY)
		if (loadedState != null) {
			presenter.restoreState(loadedState)
		} else {
			// No saved state available, so load the lesson from scratch.
			presenter.loadLesson(lessonId)
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Saved next to the fragment's own state so the next onViewCreated can hand it to
		// presenter.restoreState.
		outState.putParcelable(LESSON_STATE_KEY, presenter.state)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		// The help item must already be in the menu; this method inflates nothing.
		menu.findItem(R.id.action_lesson_help)
				.setOnMenuItemClickListener {
					// A null helpRequest is passed as absent, and the presenter decides which help
					// flow to start.
					presenter.onHelp(Maybe.ofNullable(helpRequest))
					true
				}
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		super.onPrepareOptionsMenu(menu)

		// Runs after each invalidateOptionsMenu, which showQuestion and setHelpRequest trigger, so
		// the icon follows the current question and help request.
		val color = ContextCompat.getColor(requireContext(), R.color.primary)
		val helpActive = makeQuestionHelpActiveDrawable(Color.WHITE, color)
		val helpInactive = makeQuestionHelpInactiveDrawable(Color.WHITE)
		val helpActiveVideo = makeQuestionHelpActiveVideoDrawable(Color.WHITE, color)
		val helpInactiveVideo = makeQuestionHelpInactiveVideoDrawable(Color.WHITE, color)

		val helpRequestActive = helpRequest?.active ?: false
		// False when there is no question or its video URL is absent.
		val hasVideo = currentQuestion?.question?.videoUrl?.orNull() != null

		// Chooses among four icons by two flags. For example, an active request on a question with
		// a video gives helpActiveVideo, and an inactive request without a video gives
		// helpInactive.
		val helpIcon = if (helpRequestActive) {
			if (hasVideo) {
				helpActiveVideo
			} else {
				helpActive
			}
		} else {
			if (hasVideo) {
				helpInactiveVideo
			} else {
				helpInactive
			}
		}
		// Each icon is drawn at 20dp by 20dp regardless of its own size.
		menu.findItem(R.id.action_lesson_help).setIcon(helpIcon.withIntrinsicDimensions(
				DisplayUtil.dpToFullPx(20f), DisplayUtil.dpToFullPx(20f)))
	}

	/**
	 * While loading, only the indicator is visible; hideLoading reverses exactly these four views.
	 */
	override fun showLoading() {
		loadingIndicator.visibility = View.VISIBLE
		lessonProgressView.visibility = View.GONE
		questionContainer.visibility = View.GONE
		footer.visibility = View.GONE
	}

	override fun hideLoading() {
		loadingIndicator.visibility = View.GONE
		lessonProgressView.visibility = View.VISIBLE
		questionContainer.visibility = View.VISIBLE
		footer.visibility = View.VISIBLE
	}

	/**
	 * Dismissing this dialog in any way finishes the activity, so an audio failure ends the lesson
	 * screen.
	 */
	override fun showAudioLoadingError() {
		DialogUtil.baseErrorDialog(requireActivity())
				.title(R.string.lesson_loading_error_audio_title)
				.message(R.string.lesson_loading_error_audio_content)
				.apply { setOnDismissListener { requireActivity().finish() } }
				.show()
	}

	override fun setColor(color: Int) {
		this.color = color
		// set color filter on the nut
		val background = collectedNutsImage.drawable.mutate()
		background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
		collectedNutsImage.setImageDrawable(background)
		// set color of the video button

		videoIcon.color = color

		// show animation
		buttonIcon = R.drawable.ic_checkmark_to_arrow
		nextButton.setImageDrawable(ResourcesCompat.getDrawable(requireActivity(), buttonIcon))
		animateButtonToColor(color)
	}

	override fun showQuestion(question: LocalQuestion<out Question>, achievableNuts: Float) {
		currentQuestion = question
		// A new fragment is built from the question id, so the id must be non-null.
		currentFragment = QuestionFragmentBuilder(question.id!!).build()

		val transaction = requireFragmentManager().beginTransaction()
		// The old question slides out left while the new one slides in from the right.
		transaction.setCustomAnimations(R.anim.slide_in_right_500, R.anim.slide_out_left_500)
		transaction.replace(R.id.fragment_lesson_question_container, currentFragment!!)
		transaction.commit()
		// Redraws the help icon, since the new question may or may not have a video.
		requireActivity().invalidateOptionsMenu()

		// Shows the question's maximum nuts against the nuts still achievable.
		nutsAtStake.setNuts(question.question.maximumNuts, achievableNuts)

		// Each new question fades the overlay away.
		fadeOverlayOut()
	}

	override fun showCongratulations(lessonId: Long, justLeveledUp: Boolean) {
		Dispatcher.showLessonCongratulations(requireActivity(), lessonId, justLeveledUp)
		// The lesson activity finishes once the congratulations screen is dispatched.
		requireActivity().finish()
	}

	override fun showSolution() {
		currentFragment?.showSolution()
	}

	/**
	 * Picks a transition that starts from the glyph on screen. For example, after CHECK the icon
	 * is arrow_to_checkmark, and NEXT then gives checkmark_to_arrow. After SHOW_SOLUTION it is
	 * checkmark_to_questionmark, and NEXT gives questionmark_to_arrow. Other states keep
	 * buttonIcon and replay it.
	 */
	override fun showState(state: LessonView.InteractionState) {
		when (state) {
			LessonView.InteractionState.CHECK -> buttonIcon = R.drawable.ic_arrow_to_checkmark
			LessonView.InteractionState.NEXT -> buttonIcon =
					if (buttonIcon == R.drawable.ic_arrow_to_checkmark)
						R.drawable.ic_checkmark_to_arrow
					else if (buttonIcon == R.drawable.ic_checkmark_to_questionmark)
						R.drawable.ic_questionmark_to_arrow
					else R.drawable.ic_checkmark_to_arrow
			LessonView.InteractionState.SHOW_SOLUTION -> buttonIcon = R.drawable.ic_checkmark_to_questionmark
			else -> { }
		}

		val drawable = AnimatedVectorDrawable
				.getDrawable(requireActivity(), buttonIcon)
		nextButton.setImageDrawable(drawable)
		// Only animated drawables are started; anything else is shown as a static image.
		if (drawable is Animatable) {
			drawable.start()
		}

	}

	override fun showProgress(states: List<LessonView.QuestionState>, current: Int) {
		// The view is set up once, with the first list's size and the color at that moment. Later
		// calls neither resize it nor recolor it.
		if (!lessonProgressView.isInitialized) {
			lessonProgressView.init(states.size, color)
		}
		var i = 0
		for (state in states) {
			// Every square first loses its current mark, then answered squares are marked failed
			// or completed. Squares in any other state keep their earlier marks, and finally the
			// current index is highlighted.
			lessonProgressView.unmarkCurrentProgressSquare(i)
			when (state) {
				LessonView.QuestionState.INCORRECTLY_ANSWERED -> lessonProgressView.markProgressSquareCompletedButFailed(i)
				LessonView.QuestionState.CORRECTLY_ANSWERED -> lessonProgressView.markProgressSquareCompleted(i)
				else -> {}
			}
			i++
		}

		lessonProgressView.markCurrentProgressSquare(current)
	}

	override fun showTotalAchievedNuts(amount: Float) {
		collectedNutsText.text = FormatUtil.formatNuts(amount)
		// add animation
		val animation = AnimationUtils.loadAnimation(activity, R.anim.magnify)
		animation.reset()
		collectedNutsText.clearAnimation()
		collectedNutsText.startAnimation(animation)
	}

	override fun showAchievedNutsForQuestion(amount: Float) {
		// Partial nuts round up. For example, 2.3 colors 3 nuts.
		nutsAtStake.colorNuts(ceil(amount.toDouble()).toInt(), color)
	}

	override fun lockQuestion() {
		currentFragment?.lockQuestion()
	}

	override fun showOverlay() {
		fadeOverlayIn()
	}

	override fun hideOverlay() {
		fadeOverlayOut()
	}

	override fun showIncorrectFeedback() {
		// The fragment marks the answers before the circle popup plays over them.
		currentFragment!!.showCorrectedResult()

		showCirclePopup(ContextCompat.getColor(requireContext(), R.color.answer_incorrect_popup), R.drawable.ic_x_vector)
	}

	override fun showCorrectFeedback() {
		currentFragment!!.showCorrectedResult()

		showCirclePopup(AppStyleKit.successColor, R.drawable.ic_checkmark_vector)
	}

	override fun hideFeedback() {
		// Cancelling also ends the set, so its end listener removes the popup views.
		if (activeFeedbackAnimator != null) {
			activeFeedbackAnimator!!.cancel()
		}
	}

	override fun showNoQuestions() {
		// The next button is disabled, so the presenter receives no further onNext from it.
		nextButton.setEnabled(false)
		Toast.makeText(activity, resources.getText(R.string.lesson_no_questions),
				Toast.LENGTH_LONG)
				.show()
	}

	override fun showHelpDialog(options: List<LessonView.HelpOption>) {
		// Returns quietly when the presenter has no lesson loaded.
		val lesson = presenter.lesson
		if (lesson == null) {
			return
		}
		val adapter = HelpOptionAdapter(requireContext(), lesson)
		val dialog = MaterialDialog(requireActivity()).title(R.string.helpaction).customListAdapter(adapter)
		adapter.setContent(options)
		// Clicks are observed only until the view is destroyed. Each pick is forwarded to the
		// presenter and closes the dialog.
		adapter.itemClickObservable
				.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
				.subscribe { option ->
					presenter.onHelpOptionSelected(option)
					dialog.dismiss()
				}
		dialog.show()
	}

	override fun setHelpRequest(maybeHelpRequest: Maybe<HelpRequest>) {
		// Redraws the help icon for the new request state.
		helpRequest = maybeHelpRequest.orNull()
		requireActivity().invalidateOptionsMenu()
	}

	override fun requestHelpRequestMessage(current: HelpRequest) {
		MaterialDialog(requireActivity())
				.title(R.string.lesson_help_message_title)
				.message(R.string.lesson_help_message_content)
				.positiveButton(R.string.lesson_help_message_send)
				.negativeButton(R.string.cancelaction)
				.input(inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE, maxLength = 280) { _, text -> presenter.onSetHelpRequest(current, text.toString()) }
				.show()
	}

	/**
	 * Like the request dialog, but prefilled with the stored message or empty text. Here the
	 * negative button deactivates the request through onClearHelpRequest and the neutral button
	 * only closes.
	 */
	override fun editHelpRequestMessage(current: HelpRequest) {
		MaterialDialog(requireActivity())
				.title(R.string.lesson_help_edit_message_title)
				.message(R.string.lesson_help_edit_message_content)
				.positiveButton(R.string.lesson_help_edit_message_save)
				.neutralButton(R.string.cancelaction)
				.negativeButton(R.string.lesson_help_edit_message_deactivate, click = { presenter.onClearHelpRequest(current) })
				.input(prefill = current.message.orElse(""), inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE, maxLength = 280) { _, text -> presenter.onSetHelpRequest(current, text.toString()) }
				.show()
	}

	override fun showSettingHelpRequestSuccess(active: Boolean) {
		val resource = if (active)
			R.string.lesson_help_success_active
		else
			R.string.lesson_help_success_inactive
		Toast.makeText(activity, resource, Toast.LENGTH_SHORT).show()
	}

	override fun showSettingHelpRequestError() {
		MaterialDialog(requireActivity())
				.title(R.string.lesson_help_error_title)
				.message(R.string.lesson_help_error_content)
				.positiveButton(R.string.okayaction)
				.show()
	}

	override fun requestHelpRequestConfirmation() {
		MaterialDialog(requireActivity())
				.title(R.string.lesson_help_explanation_title)
				.message(R.string.lesson_help_explanation_content)
				.negativeButton(R.string.lesson_help_explanation_no)
				.positiveButton(R.string.lesson_help_explanation_yes) { presenter.onToggleHelpRequest(helpRequest!!) }
				.show()
	}

	override fun showVideoButton() {
		// Showing is animated while hiding is immediate.
		animateVideoButtonIn()
	}

	override fun hideVideoButton() {
		videoButton.visibility = View.GONE
	}


	// BUTTONS

	@OnClick(R.id.fragment_lesson_button)
	fun onButtonClick() {
		presenter.onNext()
	}

	@OnClick(R.id.fragment_lesson_overlay_video)
	fun onVideoClick() {
		try {
			// The presenter may open a browser synchronously from here. If no activity can handle
			// it, a toast replaces the crash.
			presenter.onShowVideo()
		} catch (e: ActivityNotFoundException) {
			Toast.makeText(activity, R.string.browser_error, Toast.LENGTH_SHORT).show()
			e.printStackTrace()
		}

	}

	// HELPER

	private fun animateVideoButtonIn() {
		// Makes the button visible at zero scale, grows it 0 to 1 over 300ms with an overshoot,
		// then pins it visible at exactly scale 1.
		sequence(
				action {
					videoButton.visibility = View.VISIBLE
					videoButton.scaleX = 0f
					videoButton.scaleY = 0f
				},
				float_(floatArrayOf(0f, 1f)) {
					videoButton.scaleX = it
					videoButton.scaleY = it
				}.apply {
					interpolator = OvershootInterpolator()
					duration = 300
				},
				action {
					videoButton.visibility = View.VISIBLE
					videoButton.scaleX = 1f
					videoButton.scaleY = 1f
				}
		).start()
	}

	private fun fadeOverlayIn() {
		createOverlayAnimator(0f, 1f).apply {
			addListener(object : Animator.AnimatorListener {
				override fun onAnimationStart(animation: Animator) {
					// Visibility is set at the start so the fade from alpha 0 can be seen.
					overlay!!.visibility = View.VISIBLE
				}

				override fun onAnimationEnd(animation: Animator) {

				}

				override fun onAnimationCancel(animation: Animator) {

				}

				override fun onAnimationRepeat(animation: Animator) {

				}
			})
			start()
		}
	}

	private fun fadeOverlayOut() {
		createOverlayAnimator(1f, 0f).apply {
			addListener(object : Animator.AnimatorListener {
				override fun onAnimationStart(animation: Animator) {

				}

				override fun onAnimationEnd(animation: Animator) {
					// GONE at the end keeps the invisible overlay out of layout and touch
					// handling.
					overlay!!.visibility = View.GONE
				}

				override fun onAnimationCancel(animation: Animator) {

				}

				override fun onAnimationRepeat(animation: Animator) {

				}
			})
			start()
		}
	}

	/**
	 * Both fades use this 100ms alpha tween on the overlay.
	 */
	private fun createOverlayAnimator(alphaFrom: Float, alphaTo: Float): Animator {
		return float_(floatArrayOf(alphaFrom, alphaTo)) {
			overlay?.alpha = it
		}.apply {
			duration = 100
		}
	}

	private fun animateButtonToColor(colorTo: Int) {
		// ArgbEvaluator blends the colors and each frame multiplies the button background by the
		// blend. buttonColor is set to the target at once, so a following call starts from it even
		// while this one still runs.
		val animator = ValueAnimator.ofObject(ArgbEvaluator(), buttonColor, colorTo)
		val background = nextButton.background
		animator.addUpdateListener { animation -> background.setColorFilter(animation.animatedValue as Int, PorterDuff.Mode.MULTIPLY) }
		animator.duration = 100
		animator.start()
		buttonColor = colorTo
	}

	/**
	 * Builds two views centered in the container: a background circle sized to the container's
	 * shorter edge and an icon circle half that size. For example, a 1080 by 1600 container gives
	 * a 1080px circle and a 540px icon.
	 */
	private fun showCirclePopup(circleColor: Int, iconRes: Int) {
		if (activeFeedbackAnimator != null) {
			activeFeedbackAnimator!!.cancel()
		}
		// Fully transparent white, the start tint of the icon circle and the end tint of the
		// background.
		val transparent = Color.argb(0, 255, 255, 255)
		val shortestContainerEdgePx = Math.min(container.width, container.height)

		val iconSize = shortestContainerEdgePx / 2
		val whiteTranslucent = ColorUtil.whiten(circleColor, 0.5f)

		val circleDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.filled_circle_white)!!
		// Each circle gets its own wrapped, mutated drawable so the two tints animate
		// independently.
		val iconCircleDrawable = DrawableCompat.wrap(circleDrawable).mutate()
		DrawableCompat.setTint(iconCircleDrawable, transparent)

		val backgroundCircleDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.filled_circle_white)!!
		val backgroundDrawable = DrawableCompat.wrap(backgroundCircleDrawable).mutate()
		DrawableCompat.setTint(backgroundDrawable, whiteTranslucent)

		val backgroundView = View(activity)
		backgroundView.background = backgroundDrawable

		val sourceIconDrawable = AppCompatResources.getDrawable(requireContext(), iconRes)!!
		val iconDrawable = DrawableCompat.wrap(sourceIconDrawable).mutate()
		// The icon glyph is drawn solid black through the source-in filter.
		iconDrawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
		val iconView = ImageView(activity)

		val iconPadding = resources.getDimensionPixelSize(R.dimen.lesson_popup_icon_padding)
		iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
		iconView.background = iconCircleDrawable
		iconView.setImageDrawable(iconDrawable)
		iconView.scaleType = ImageView.ScaleType.FIT_CENTER
		val iconLayoutParams = RelativeLayout.LayoutParams(iconSize, iconSize)
		iconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
		iconView.layoutParams = iconLayoutParams
		iconView.alpha = 0f

		val circleLayoutParams = RelativeLayout.LayoutParams(shortestContainerEdgePx, shortestContainerEdgePx)
		circleLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
		backgroundView.layoutParams = circleLayoutParams
		backgroundView.alpha = 0f

		// Icon alpha 0 to 1 in 50ms; scale 0.2 to 1 in 250ms.
		val iconCircleAlphaIn = ObjectAnimator.ofPropertyValuesHolder(iconView,
				PropertyValuesHolder.ofFloat("alpha", 0f, 1f))
		iconCircleAlphaIn.duration = 50
		val interpolator = AccelerateDecelerateInterpolator()
		val iconCircleGrow = ObjectAnimator.ofPropertyValuesHolder(iconView,
				PropertyValuesHolder.ofFloat("scaleX", 0.2f, 1f),
				PropertyValuesHolder.ofFloat("scaleY", 0.2f, 1f))
		iconCircleGrow.interpolator = interpolator
		iconCircleGrow.duration = 250
		// Fades from the current alpha to 0 over 500ms after a 500ms delay.
		val iconCircleFadeOut = ObjectAnimator.ofPropertyValuesHolder(iconView,
				PropertyValuesHolder.ofFloat("alpha", 0f))
		iconCircleFadeOut.startDelay = 500
		iconCircleFadeOut.duration = 500
		val backgroundCircleAlphaIn = ObjectAnimator.ofPropertyValuesHolder(backgroundView,
				PropertyValuesHolder.ofFloat("alpha", 0f, 1f))
		backgroundCircleAlphaIn.duration = 50
		// Background alpha 0 to 1 in 50ms; scale 0.1 to 1 over 500ms. Its tint fades to
		// transparent from 200ms to 700ms.
		val backgroundCircleGrow = ObjectAnimator.ofPropertyValuesHolder(backgroundView,
				PropertyValuesHolder.ofFloat("scaleX", 0.1f, 1f),
				PropertyValuesHolder.ofFloat("scaleY", 0.1f, 1f))
		backgroundCircleGrow.duration = 500
		val backgroundColorFadeOut = ValueAnimator.ofObject(ArgbEvaluator(), whiteTranslucent, transparent)
		backgroundColorFadeOut.addUpdateListener { animation -> DrawableCompat.setTint(backgroundDrawable, animation.animatedValue as Int) }
		backgroundColorFadeOut.duration = 500
		backgroundColorFadeOut.startDelay = 200

		val iconCircleColorFadeIn = ValueAnimator.ofObject(ArgbEvaluator(), transparent, circleColor)
		iconCircleColorFadeIn.addUpdateListener { animation -> DrawableCompat.setTint(iconCircleDrawable, animation.animatedValue as Int) }
		iconCircleColorFadeIn.duration = 250
		val animator = AnimatorSet()
		// All icon and background tweens start together. The icon fade begins after the 250ms grow
		// plus its 500ms delay, at 750ms, and ends at 1250ms, which ends the set.
		animator.play(iconCircleAlphaIn).with(iconCircleGrow).with(iconCircleColorFadeIn)
		animator.play(backgroundCircleAlphaIn).with(backgroundCircleGrow).with(backgroundColorFadeOut)
		animator.play(iconCircleGrow).with(backgroundCircleGrow)
		animator.play(iconCircleFadeOut).after(iconCircleGrow)
		animator.addListener(object : Animator.AnimatorListener {
			// The views exist only while the set runs; they are added on start and removed on end,
			// which also follows a cancel.
			override fun onAnimationStart(animation: Animator) {
				container.addView(backgroundView)
				container.addView(iconView)
			}

			override fun onAnimationEnd(animation: Animator) {
				container.removeView(backgroundView)
				container.removeView(iconView)
			}

			override fun onAnimationCancel(animation: Animator) {

			}

			override fun onAnimationRepeat(animation: Animator) {

			}
		})
		// Kept so the next popup or hideFeedback can cancel this one.
		activeFeedbackAnimator = animator
		animator.start()
	}

	override fun openUrl(url: String) {
		val customTabsIntent = CustomTabsIntent.Builder()
				.setToolbarColor(color)
				.build()
		val packageManager = requireActivity().packageManager
		// Uses a custom tab in the category color when some activity handles its intent; otherwise
		// IntentUtil opens the URL.
		val activities = packageManager.queryIntentActivities(customTabsIntent.intent, 0)
		if (!activities.isEmpty()) {
			customTabsIntent.launchUrl(requireActivity(), Uri.parse(url))
		} else {
			IntentUtil.openUrl(requireActivity(), url)
		}
	}

	override fun openFeedbackMail(addresses: List<String>, details: String) {
		feedbackMailService.openFeedbackMail(requireActivity(), addresses, details)
	}

	override fun showIncorrectTutorial() {
		DialogUtil.showTutorialDialog(requireActivity(), R.string.tutorial_incorrect_question_message)
	}

	override fun showReducedNutsTutorial() {
		DialogUtil.showTutorialDialog(requireActivity(), R.string.tutorial_reduced_nuts_message)
	}

	override fun showNoNutsTutorial() {
		DialogUtil.showTutorialDialog(requireActivity(), R.string.tutorial_no_nuts_message)
	}

	override fun showVideoTutorial() {
		DialogUtil.showTutorialDialog(requireActivity(), R.string.tutorial_question_video_message)
	}

	override fun showNoAcornsPopup() {
		val context = requireContext()
		val dialogData = MaterialDialogUtil.infoDialogTwoButton(context, getString(R.string.lesson_noacornspopup_title), getString(R.string.lesson_noacornspopup_content))
		// The dialog cannot be cancelled, so the user must pick an answer. "No" finishes the
		// activity; "yes" restarts the lesson through the parent.
		dialogData.dialog.setCancelable(false)

		val binding = dialogData.binding as DialogInfoTwoButtonBinding

		binding.buttonNegative.setText(R.string.noaction)
		binding.buttonNegative.setOnClickListener {
			activity?.finish()
		}

		binding.buttonPositive.setText(R.string.yesaction)
		// The positive button takes the current category color.
		binding.buttonPositive.setBackgroundColor(this.color)
		binding.buttonPositive.setOnClickListener {
			if (parentInterface != null) {
				parentInterface!!.restartLesson()
				dialogData.dialog.dismiss()
			} else {
				// this should not happen
				Toast.makeText(requireContext(), R.string.genericerror, Toast.LENGTH_SHORT).show()
				requireActivity().finish()
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
