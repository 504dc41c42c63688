/*
 * Binds the entries of a course grid to their inflated views inside a RecyclerView: category
 * headers, lesson cards, evaluation-quest cards, and locked versions of both cards. Each holder is
 * created through its companion make with a ViewHolderInterface. The adapter then calls bindItem
 * with an Item of the matching subtype, because every bindItem casts without checking. The two
 * unlocked cards keep a list of running Animators that is cancelled and cleared on every bind,
 * reset both card faces, and then either play a one-time flip, consuming the id from an
 * adapter-owned set, or start a looping wiggle. Headers read and write the isCollapsed flags of
 * every item in their section and report removed or added items back to the adapter.
 */
package at.lanrotix.app.ui.parts.course

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import at.lanrotix.app.R
import at.lanrotix.app.databinding.GridEvaluationQuestCardBinding
import at.lanrotix.app.databinding.GridLessonsCardBinding
import at.lanrotix.app.databinding.GridLessonsCardLockedBinding
import at.lanrotix.app.databinding.GridLessonsHeaderBinding
import at.lanrotix.app.entity.lesson.LessonStudentStatus
import at.lanrotix.app.entity.lesson.LessonTagType
import at.lanrotix.app.service.local.DeadlineLogic
import at.lanrotix.app.ui.AppStyleKit
import at.lanrotix.app.ui.parts.course.LessonAdapter.Item
import at.lanrotix.app.ui.parts.lesson.LessonUIUtil
import at.lanrotix.app.ui.util.ColorUtil
import at.lanrotix.app.ui.util.FormatUtil
import at.lanrotix.app.ui.util.action
import at.lanrotix.app.ui.util.delay
import at.lanrotix.app.ui.util.float
import at.lanrotix.app.ui.util.sequence
import at.lanrotix.app.ui.util.together
import at.lanrotix.app.util.LoggerFactory

import org.joda.time.DateTime

/**
 * Base for all grid holders, holding the animation builders that the card subclasses combine; none
 * of the builders starts the Animator it returns.
 */
abstract class LessonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        private val logger = LoggerFactory.getLogger(LessonViewHolder::class.java)
    }

    /**
     * Expects a back face stacked over the front: the back is made visible and popped in scale,
     * both elevations drop to zero, the inflated flip animators turn the back out and the front
     * in, the elevations return, and finally the back is hidden. The steps are handed to sequence
     * in the order listed in the return statement.
     */
    protected fun buildCardFlipAnimation(
            context: Context,
            backView: CardView,
            frontView: CardView): Animator {
        // The front starts transparent and turned 180 degrees so that the flip-in animator can
        // rotate it into view.
        val before = action {
            backView.alpha = 1.0f
            frontView.alpha = 0.0f
            backView.rotationY = 0.0f
            frontView.rotationY = 180.0f
        }
        val showBackside = float(0.3f, 1.0f) {
            backView.scaleX = it
            backView.scaleY = it
        }.setDuration(500L).apply {
            interpolator = OvershootInterpolator()
        }
        // Read once when the animation is built, so afterFlip restores these values; a card whose
        // elevation is still mid-animation at build time would be restored to that partial value.
        val cardElevation = frontView.cardElevation
        val backElevation = backView.cardElevation
        // The animated factor scales each elevation linearly, e.g. an elevation of 8 becomes 4
        // halfway through and 0 at the end.
        val beforeFlip = float(1.0f, 0.0f) {
            backView.cardElevation = backElevation * it
            frontView.cardElevation = cardElevation * it
        }.setDuration(200L)
        // Both animators are loaded fresh on each call because setTarget ties each one to the view
        // it moves.
        val flipping = arrayOf(
                AnimatorInflater.loadAnimator(context, R.animator.card_flip_right_out).apply {
                    interpolator = AnticipateOvershootInterpolator()
                    setTarget(backView)
                },
                AnimatorInflater.loadAnimator(context, R.animator.card_flip_right_in).apply {
                    interpolator = AnticipateOvershootInterpolator()
                    setTarget(frontView)
                })
        val flipAnimation = together(*flipping)
        val afterFlip = float(0.0f, 1.0f) {
            backView.cardElevation = backElevation * it
            frontView.cardElevation = cardElevation * it
        }.setDuration(200L)
        // Leaves the front fully visible and unrotated, the same state that applyAnimations resets
        // to on the next bind.
        val after = action {
            backView.alpha = 0.0f
            frontView.alpha = 1.0f
            backView.rotationY = 0.0f
            frontView.rotationY = 0.0f
        }

        return sequence(before, showBackside, beforeFlip, flipAnimation, afterFlip, after)
    }

    /**
     * Animates the overlay ratio from 0 up to targetRatio over two seconds, slowing toward the
     * end; each update also invalidates the overlay so it redraws with the new value.
     */
    protected fun buildFillAnimation(
            overlay: LessonOverlayView,
            targetRatio: Float): Animator {
        return ValueAnimator.ofFloat(0.0f, targetRatio).setDuration(2000L).apply {
            interpolator = DecelerateInterpolator()

            addUpdateListener {
                // The cast holds because the animator was created with ofFloat.
                overlay.ratio = it.animatedValue as Float
                overlay.invalidate()
            }
        }
    }

    /**
     * Rotation swings to 5 degrees each way and then to 2.5 each way, while scale rises to 1.05
     * and falls back; both share one duration so they end together. Transforms are reset before
     * and after the wiggle.
     */
    protected fun buildCardWiggleAnimation(card: CardView): Animator {
        val before = action {
            card.rotation = 0.0f
            card.scaleX = 1.0f
            card.scaleY = 1.0f
        }
        val pressDuration = 500L
        val release = together(
                float(0.0f, 5.0f, 0.0f, -5.0f, 0.0f, 5.0f / 2.0f, 0.0f, -5.0f / 2.0f, 0.0f) {
                    card.rotation = it
                }.setDuration(pressDuration),
                float(1.0f, 1.05f, 1.0f) {
                    card.scaleX = it
                    card.scaleY = it
                }.setDuration(pressDuration)
        )
        val after = action {
            card.rotation = 0.0f
            card.scaleX = 1.0f
            card.scaleY = 1.0f
        }

        return sequence(before, release, after)
    }

    /**
     * Each subclass casts item to the single Item subtype it displays, so passing any other
     * subtype throws ClassCastException.
     */
    abstract fun bindItem(item: LessonAdapter.Item)

    /**
     * Unlocked evaluation-quest card that shows a single nut and flips when its instance id is
     * waiting in the adapter's completed set.
     */
    @SuppressLint("SetTextI18n")
    class EvaluationCard private constructor(
            val binding: GridEvaluationQuestCardBinding,
            val adapter: ViewHolderInterface) : LessonViewHolder(binding.root) {
        private var evaluationItem: Item.EvaluationQuestInstanceItem? = null

        // Animators started for the currently bound item; cleared on each bind so a recycled
        // holder never keeps running the previous item's flip or wiggle.
        private val animations = mutableListOf<Animator>()

        companion object {
            fun make(
                    layoutInflater: LayoutInflater,
                    adapter: ViewHolderInterface): EvaluationCard {
                return EvaluationCard(GridEvaluationQuestCardBinding.inflate(layoutInflater),
                        adapter)
            }
        }

        // An instance counts as done whenever collectedNuts is non-null, whatever its value. In
        // that case the nut shows 1 of 1 in the done colour derived from the category; otherwise
        // the nut is invisible and the magnifying glass takes the neutral quest colour.
        private fun drawNuts(item: Item.EvaluationQuestInstanceItem) {
            val isDone = item.instance.collectedNuts != null

            val color = if (isDone) {
                LessonUIUtil.getQuestDoneColor(item.instance.category.color)
            } else {
                AppStyleKit.questNoneColor
            }

            binding.cardEvaluationQuestNuts.apply {
                this.color = color
                maximumNuts = 1.0f
                // Even a collected value of 0 yields 1.0 here, since only nullness is tested.
                achievedNuts = if (item.instance.collectedNuts == null) 0.0f else 1.0f
                shiny = isDone
                checked = isDone
                visibility = if (isDone) View.VISIBLE else View.INVISIBLE
            }

            binding.cardEvaluationQuestMagnifyingGlass.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        // Both faces get the same whitened colour so the flip looks continuous. Urgency is passed
        // as false, so these cards can flip but never wiggle.
        override fun bindItem(item: Item) {
            item as Item.EvaluationQuestInstanceItem

            binding.lessonCard.setCardBackgroundColor(ColorUtil.whiten(item.color, 0.5f))
            binding.lessonCardBack.setCardBackgroundColor(ColorUtil.whiten(item.color, 0.5f))

            binding.cardEvaluationQuestTitle.text = item.instance.evaluationQuestInstance.title
            binding.cardEvaluationQuestNutsText.text = ""

            drawNuts(item)

            // Runs after the title and nuts are set, so the flip reveals a front that is already
            // filled in.
            applyAnimations(
                    item,
                    adapter.evaluationQuestInstancesToShowCompleted,
                    false)

            addListeners(item)

            this.evaluationItem = item
        }

        // Listeners are replaced on every bind and capture this item, so a recycled holder reports
        // the instance it currently shows; the long click returns true to consume the event.
        private fun addListeners(item: Item.EvaluationQuestInstanceItem) {
            binding.lessonCard.setOnClickListener {
                adapter.onLessonActionListener?.onEvaluationQuestInstanceClick(item.instance)
            }

            binding.lessonCard.setOnLongClickListener {
                adapter.onLessonActionListener?.onEvaluationQuestInstanceLongClick(item.instance)
                true
            }
        }

        // Cancels earlier animators and resets every transform on both faces. If the id is in the
        // completed set, it flips once and removes the id; otherwise, if urgent, it starts the
        // looping wiggle; otherwise the front stays still.
        private fun applyAnimations(
                item: Item.EvaluationQuestInstanceItem,
                evaluationQuestInstancesToShowCompleted: MutableSet<Long>,
                isUrgent: Boolean) {
            // Listeners are removed before cancel because Animator.cancel also fires
            // onAnimationEnd, which would restart the wiggle loop.
            animations.forEach {
                it.removeAllListeners()
                it.cancel()
            }
            animations.clear()

            val instanceId = item.instance.evaluationQuestInstance.id

            // A cancelled animator can leave a face mid-transform, so every property the
            // animations touch is set back explicitly.
            binding.lessonCardBack.visibility = View.GONE
            binding.lessonCardBack.alpha = 0.0f
            binding.lessonCardBack.rotationX = 0.0f
            binding.lessonCardBack.rotationY = 0.0f
            binding.lessonCardBack.rotation = 0.0f
            binding.lessonCardBack.scaleX = 1.0f
            binding.lessonCardBack.scaleY = 1.0f

            binding.lessonCard.visibility = View.VISIBLE
            binding.lessonCard.alpha = 1.0f
            binding.lessonCard.rotationX = 0.0f
            binding.lessonCard.rotationY = 0.0f
            binding.lessonCard.rotation = 0.0f
            binding.lessonCard.scaleX = 1.0f
            binding.lessonCard.scaleY = 1.0f

            if (evaluationQuestInstancesToShowCompleted.contains(instanceId)) {
                binding.lessonCardBack.visibility = View.VISIBLE
                val flipAnimation = sequence(
                        buildCardFlipAnimation(
                                itemView.context,
                                binding.lessonCardBack,
                                binding.lessonCard))
                flipAnimation.start()
                animations.add(flipAnimation)
                // The set belongs to the adapter; removing the id here stops a later rebind or
                // scroll from replaying the flip.
                evaluationQuestInstancesToShowCompleted.remove(instanceId)
            } else if (isUrgent) {
                // Half of the gap comes before each wiggle and half after it, so when the loop
                // restarts the two halves together give timeBetweenWiggles between one wiggle and
                // the next.
                val timeBetweenWiggles = 2000L
                val pauseDuration = timeBetweenWiggles / 2
                val urgentAnimation = sequence(
                        delay().setDuration(pauseDuration),
                        buildCardWiggleAnimation(binding.lessonCard),
                        delay().setDuration(pauseDuration)
                )
                // Restarts itself on end, so the wiggle loops until the listeners are removed
                urgentAnimation.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animation.start()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
                urgentAnimation.start()
                animations.add(urgentAnimation)
            }
        }
    }

    /**
     * Unlocked lesson card showing the title, nuts, status squirrel, repeat overlay, ready and
     * deadline indicators and media tags; on level-up it flips and then fills the overlay.
     */
    @SuppressLint("SetTextI18n")
    class Card private constructor(
            val binding: GridLessonsCardBinding,
            val adapter: ViewHolderInterface) : LessonViewHolder(binding.root) {
        private var lessonItem: Item.LessonItem? = null

        private val animations = mutableListOf<Animator>()

        companion object {
            fun make(layoutInflater: LayoutInflater, adapter: ViewHolderInterface): Card {
                return Card(GridLessonsCardBinding.inflate(layoutInflater), adapter)
            }
        }

        /**
         * Only the NONE state leaves the nuts unshiny, and only DONE shows the check; the colour
         * depends on both the state and the category colour.
         */
        private fun drawNuts(item: Item.LessonItem) {
            val state = item.lesson.studentStatus.state
            val isNotNoneState = state != LessonStudentStatus.State.NONE
            val isDone = state == LessonStudentStatus.State.DONE
            val color = LessonUIUtil.getColor(state, item.lesson.category.color)

            binding.cardLessonNuts.apply {
                this.color = color
                maximumNuts = item.lesson.maximumNuts
                achievedNuts = item.lesson.collectedNuts
                shiny = isNotNoneState
                checked = isDone
            }
        }

        override fun bindItem(item: Item) {
            item as Item.LessonItem

            // Read once and shared by the deadline status and the urgency test so both use the
            // same instant; the repeat ratio below reads the clock on its own.
            val now = DateTime.now()

            binding.lessonCard.setCardBackgroundColor(ColorUtil.whiten(item.color, 0.5f))
            binding.lessonCardBack.setCardBackgroundColor(ColorUtil.whiten(item.color, 0.5f))
            // The indicators sit inside their own cards, two levels up
            (binding.cardLessonDeadlineIndicator.parent.parent as CardView).setCardBackgroundColor(ColorUtil.whiten(item.color, 0.5f))
            (binding.cardLessonReadyIndicator.parent.parent as CardView).setCardBackgroundColor(ColorUtil.whiten(item.color, 0.5f))

            binding.cardLessonTitle.text = item.lesson.lesson.title
            // Both sides use the same formatter, giving text such as collected/maximum with no
            // spaces.
            binding.cardLessonNutsText.text =
                    FormatUtil.formatNuts(item.lesson.collectedNuts) +
                            "/" +
                            FormatUtil.formatNuts(item.lesson.maximumNuts)

            val studentStatus = item.lesson.studentStatus

            // For the NONE state the image is cleared so a recycled view does not keep the
            // previous lesson's squirrel.
            if (!studentStatus.isStateNone) {
                binding.cardLessonSquirrel.setImageResource(studentStatus.state.squirrel)
            } else {
                binding.cardLessonSquirrel.setImageBitmap(null)
            }

            // Done lessons tint the squirrel in the item colour; otherwise the filter is cleared
            // for the same recycling reason.
            if (studentStatus.isStateDone) {
                binding.cardLessonSquirrel.setColorFilter(item.color, PorterDuff.Mode.SRC_IN)
            } else {
                binding.cardLessonSquirrel.colorFilter = null
            }

            // When no ratio is present the overlay is hidden and its ratio keeps whatever value it
            // held before.
            val remainingTimeToRepeatRatio = studentStatus.remainingTimeToRepeatRatio(DateTime.now()).orNull()

            if (remainingTimeToRepeatRatio != null) {
                binding.cardLessonOverlay.visibility = View.VISIBLE
                binding.cardLessonOverlay.ratio = remainingTimeToRepeatRatio
            } else {
                binding.cardLessonOverlay.visibility = View.GONE
            }

            drawNuts(item)

            // The ready indicator's card appears only when the lesson is both ready to repeat and
            // active.
            if (studentStatus.isReadyToRepeat && studentStatus.isActive) {
                (binding.cardLessonReadyIndicator.parent.parent as CardView).visibility =
                        View.VISIBLE
            } else {
                (binding.cardLessonReadyIndicator.parent.parent as CardView).visibility = View.GONE
            }

            binding.cardLessonReadyIndicator.setColorFilter(AppStyleKit.questNoneColor, PorterDuff.Mode.SRC_IN)

            val deadline = item.lesson.classStatus.deadline.orNull()

            // Stays false when there is no deadline, so only lessons with a deadline can wiggle.
            var isUrgent = false

            if (deadline != null) {
                // The status uses the first attempt's timestamp, which is null when there is no
                // first attempt, together with the deadline and the same now.
                val deadlineStatus = DeadlineLogic.getDeadlineStatus(
                        item.lesson.studentStatus.firstAttempt.orNull()?.timestamp,
                        deadline,
                        now)
                isUrgent = DeadlineLogic.deadlineIsUrgent(deadline, deadlineStatus, now)

                binding.cardLessonDeadlineIndicator.deadlineIndicator = (
                        DeadlineIndicator.fromDeadlineStatus(deadlineStatus)
                )

                (binding.cardLessonDeadlineIndicator.parent.parent as CardView).visibility = View.VISIBLE
            } else {
                (binding.cardLessonDeadlineIndicator.parent.parent as CardView).visibility = View.GONE
            }

            // Each indicator is shown when at least one tag has the matching type, independently
            // of the other.
            binding.cardLessonAudioIndicator.visibility = if (item.lesson.tags.any { it.getType() == LessonTagType.AUDIO }) View.VISIBLE else View.GONE
            binding.cardLessonVideoIndicator.visibility = if (item.lesson.tags.any { it.getType() == LessonTagType.VIDEO }) View.VISIBLE else View.GONE

            // Must come after the overlay ratio is set, because the level-up branch reads that
            // ratio as its fill target.
            applyAnimations(
                    item,
                    adapter.lessonsToShowLevelUp,
                    isUrgent)

            addListeners(item)

            this.lessonItem = item
        }

        private fun addListeners(item: Item.LessonItem) {
            binding.lessonCard.setOnClickListener {
                adapter.onLessonActionListener?.onLessonClick(item.lesson)
            }

            binding.lessonCard.setOnLongClickListener {
                adapter.onLessonActionListener?.onLessonLongClick(item.lesson)
                true
            }
        }

        /**
         * Follows the same reset-then-choose flow as the evaluation card, except that level-up
         * plays the flip followed by the overlay fill.
         */
        private fun applyAnimations(
                item: Item.LessonItem,
                lessonsToShowLevelUp: MutableSet<Long>,
                isUrgent: Boolean) {
            animations.forEach {
                it.removeAllListeners()
                it.cancel()
            }
            animations.clear()

            val lessonId = item.lesson.lesson.id

            binding.lessonCardBack.visibility = View.GONE
            binding.lessonCardBack.alpha = 0.0f
            binding.lessonCardBack.rotationX = 0.0f
            binding.lessonCardBack.rotationY = 0.0f
            binding.lessonCardBack.rotation = 0.0f
            binding.lessonCardBack.scaleX = 1.0f
            binding.lessonCardBack.scaleY = 1.0f

            binding.lessonCard.visibility = View.VISIBLE
            binding.lessonCard.alpha = 1.0f
            binding.lessonCard.rotationX = 0.0f
            binding.lessonCard.rotationY = 0.0f
            binding.lessonCard.rotation = 0.0f
            binding.lessonCard.scaleX = 1.0f
            binding.lessonCard.scaleY = 1.0f

            if (lessonsToShowLevelUp.contains(lessonId)) {
                binding.lessonCardBack.visibility = View.VISIBLE
                // Saves the ratio that bindItem just set and zeroes the overlay so it looks empty
                // during the flip; the fill then raises it back, e.g. from 0 to 0.6 over two
                // seconds.
                val ratio = binding.cardLessonOverlay.ratio
                binding.cardLessonOverlay.ratio = 0.0f
                val animation = sequence(
                        buildCardFlipAnimation(
                                itemView.context,
                                binding.lessonCardBack,
                                binding.lessonCard),
                        buildFillAnimation(
                                binding.cardLessonOverlay,
                                ratio))
                animation.start()
                animations.add(animation)
                // Consumed so the level-up animation plays only once for this lesson.
                lessonsToShowLevelUp.remove(lessonId)
            } else if (isUrgent) {
                val timeBetweenWiggles = 2000L
                val pauseDuration = timeBetweenWiggles / 2
                val urgentAnimation = sequence(
                        delay().setDuration(pauseDuration),
                        buildCardWiggleAnimation(binding.lessonCard),
                        delay().setDuration(pauseDuration))
                // Restarts itself on end, so the wiggle loops until the listeners are removed
                urgentAnimation.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animation.start()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
                urgentAnimation.start()
                animations.add(urgentAnimation)
            }
        }
    }

    /**
     * Locked evaluation card: title only, empty nuts text, no animations.
     */
    class LockedEvaluationCard private constructor(
            val binding: GridLessonsCardLockedBinding,
            val adapter: ViewHolderInterface) : LessonViewHolder(binding.root) {
        private lateinit var evaluationItem: Item.EvaluationQuestInstanceItem

        companion object {
            fun make(
                    layoutInflater: LayoutInflater,
                    adapter: ViewHolderInterface): LockedEvaluationCard {
                return LockedEvaluationCard(GridLessonsCardLockedBinding.inflate(layoutInflater),
                        adapter)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun bindItem(item: Item) {
            item as Item.EvaluationQuestInstanceItem

            evaluationItem = item

            binding.lessonCard.setCardBackgroundColor(ColorUtil.whiten(item.color, 0.5f))
            binding.cardLessonTitle.text = evaluationItem.instance.evaluationQuestInstance.title
            binding.cardLessonNutsText.text = ""

            binding.lessonCard.setOnClickListener {
                // Reads the field when the click happens, so the handler reports whichever item
                // was bound most recently.
                adapter.onLessonActionListener?.onEvaluationQuestInstanceClick(evaluationItem.instance)
            }

            binding.lessonCard.setOnLongClickListener {
                adapter.onLessonActionListener?.onEvaluationQuestInstanceLongClick(evaluationItem.instance)
                true
            }
        }

    }

    /**
     * Locked lesson card showing the title and nuts text; it has no animations or indicators.
     */
    class LockedCard private constructor(
            val binding: GridLessonsCardLockedBinding,
            val adapter: ViewHolderInterface) : LessonViewHolder(binding.root) {
        private lateinit var lessonItem: Item.LessonItem

        companion object {
            fun make(layoutInflater: LayoutInflater, adapter: ViewHolderInterface): LockedCard {
                return LockedCard(GridLessonsCardLockedBinding.inflate(layoutInflater), adapter)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun bindItem(item: Item) {
            item as Item.LessonItem

            this.lessonItem = item

            binding.lessonCard.setCardBackgroundColor(ColorUtil.whiten(item.color, 0.5f))
            binding.cardLessonTitle.text = lessonItem.lesson.lesson.title
            // Char plus String gives a String in Kotlin, so this yields text like " 2/5" with a
            // leading space.
            binding.cardLessonNutsText.text =
                    ' ' +
                            FormatUtil.formatNuts(lessonItem.lesson.collectedNuts) +
                            '/' +
                            FormatUtil.formatNuts(lessonItem.lesson.maximumNuts)

            binding.lessonCard.setOnClickListener {
                adapter.onLessonActionListener?.onLessonClick(lessonItem.lesson)
            }

            binding.lessonCard.setOnLongClickListener {
                adapter.onLessonActionListener?.onLessonLongClick(lessonItem.lesson)
                true
            }
        }
    }

    /**
     * Section header for one category: a click toggles this section and a long click asks the
     * adapter to collapse all sections.
     */
    class Header private constructor(
            val binding: GridLessonsHeaderBinding,
            val adapter: ViewHolderInterface) : LessonViewHolder(binding.root) {
        private lateinit var headerItem: Item.HeaderItem

        init {
            binding.root.setOnClickListener {
                toggleCollapsedState()
            }

            // collapseAll's Boolean result becomes the long-click handled flag.
            binding.root.setOnLongClickListener {
                adapter.collapseAll(false)
            }
        }

        companion object {
            @SuppressLint("SetTextI18n")
            fun make(layoutInflater: LayoutInflater, adapter: ViewHolderInterface): Header {
                return Header(GridLessonsHeaderBinding.inflate(layoutInflater), adapter)
            }
        }

        /**
         * The ribbon shows when every entry of the category is done; the !! throws if the category
         * is missing from categoryToEntries.
         */
        override fun bindItem(item: Item) {
            item as Item.HeaderItem

            headerItem = item

            binding.gridLessonHeaderBar.setBackgroundColor(item.category.color)
            binding.gridLessonHeaderTitle.text = headerItem.category.title

            val all = adapter.categoryToEntries[headerItem.category]!!

            if (all.allDone()) {
                binding.gridLessonHeaderRibbon.visibility = View.VISIBLE
            } else {
                binding.gridLessonHeaderRibbon.visibility = View.GONE
            }

            updateCollapseIcon()
        }

        /**
         * Lesson entries count as done by their state, and evaluation instances by a non-null
         * collectedNuts. An empty list gives true because the fold starts from true. Every entry
         * is mapped, so there is no early exit.
         */
        private fun List<CourseView.Entry>.allDone(): Boolean {
            return this.map {
                when (it) {
                    is CourseView.Entry.Lesson -> it.lesson.studentStatus.isStateDone
                    is CourseView.Entry.EvaluationQuestInstance -> it.instance.collectedNuts != null
                }
            }.fold(true, { acc, b -> acc && b })
        }

        // Collapsed state: 1 = collapsed, 0 = expanded
        fun toggleCollapsedState() {
            // Any value other than 1 is treated as expanded.
            if (headerItem.isCollapsed == 1) {
                expand()
            } else {
                collapse()
            }
        }

        /**
         * Uses two passes: the first collects the section's visible cards and reports them
         * removed, and the second marks every item in the section as collapsed, the header
         * included. Reversing the passes would make the first one find nothing.
         */
        fun collapse() {
            val removedItems = mutableListOf<Item>()
            for (item in adapter.items) {
                // An item belongs to this section when its sectionFirstPosition matches the
                // header's.
                if (item.sectionFirstPosition != headerItem.sectionFirstPosition) {
                    continue
                }

                when (item) {
                    is Item.HeaderItem -> {
                    }
                    is Item.EvaluationQuestInstanceItem, is Item.LessonItem -> {
                        // Cards that are already collapsed or filtered are not shown, so they are
                        // left out of the removal report.
                        if (item.isCollapsed != 1 && !item.isFiltered) {
                            removedItems.add(item)
                        }
                    }
                    else -> {
                    }
                }
            }

            adapter.onItemsRemoved(removedItems)

            for (item in adapter.items) {
                if (item.sectionFirstPosition != headerItem.sectionFirstPosition) {
                    continue
                }

                item.isCollapsed = 1
            }

            updateCollapseIcon()
        }

        /**
         * Every collapsed item of the section is set to expanded, but only unfiltered ones are
         * reported as added, so filtered cards stay hidden while their flag changes.
         */
        fun expand() {
            val addedItems = mutableListOf<Item>()

            for (item in adapter.items) {
                if (item.sectionFirstPosition == headerItem.sectionFirstPosition) {
                    when (item) {
                        is Item.HeaderItem -> item.isCollapsed = 0
                        is Item.EvaluationQuestInstanceItem, is Item.LessonItem -> {
                            if (item.isCollapsed == 1) {
                                item.isCollapsed = 0

                                if (!item.isFiltered) {
                                    addedItems.add(item)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            adapter.onItemsAdded(addedItems)

            // Set directly as well, so this header reads as expanded even if it did not match in
            // the loop.
            headerItem.isCollapsed = 0

            updateCollapseIcon()

            // Scrolls only after the adapter has been told about the added items.
            adapter.scrollToTop(headerItem)
        }

        /**
         * Collapsed pins the nugget bar to the bottom and the centre nugget to the top of the
         * inner layout; expanded swaps them. Enabling the CHANGING transition animates the
         * constraint change.
         */
        fun updateCollapseIcon() {
            (binding.gridLessonHeaderCollapseLayoutInner.layoutTransition).enableTransitionType(LayoutTransition.CHANGING)

            val constraints = ConstraintSet()
            constraints.clone(binding.gridLessonHeaderCollapseLayoutInner)

            // Clears the view's existing vertical links so the new connection is the only vertical
            // constraint.
            constraints.removeFromVerticalChain(binding.gridLessonHeaderCollapseNuggetBar.id)
            constraints.connect(
                    binding.gridLessonHeaderCollapseNuggetBar.id,
                    if (headerItem.isCollapsed == 1) ConstraintSet.BOTTOM else ConstraintSet.TOP,
                    binding.gridLessonHeaderCollapseLayoutInner.id,
                    if (headerItem.isCollapsed == 1) ConstraintSet.BOTTOM else ConstraintSet.TOP,
                    0)

            constraints.removeFromVerticalChain(binding.gridLessonHeaderCollapseNuggetCenter.id)
            constraints.connect(
                    binding.gridLessonHeaderCollapseNuggetCenter.id,
                    if (headerItem.isCollapsed != 1) ConstraintSet.BOTTOM else ConstraintSet.TOP,
                    binding.gridLessonHeaderCollapseLayoutInner.id,
                    if (headerItem.isCollapsed != 1) ConstraintSet.BOTTOM else ConstraintSet.TOP,
                    0)


            constraints.applyTo(binding.gridLessonHeaderCollapseLayoutInner)
        }
    }
}
