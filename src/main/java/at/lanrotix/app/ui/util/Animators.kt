package at.lanrotix.app.ui.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator

/**
 * Functions constructing various common Animators using a nicer API.
 */

/**
 * Returns an Animator that always provides value
 */
fun constant(value: Float): ValueAnimator =
    ValueAnimator.ofFloat(value, value)

/**
 * Returns an Animator that runs action once
 */
fun action(action: () -> Unit): Animator =
    ValueAnimator.ofFloat(0f).setDuration(0).also { animator ->
        animator.addListener(object : AnimatorListenerAdapter() {
            // The start callback fires once each time the animator starts, so this runs once
            // per start.
            override fun onAnimationStart(animation: Animator) {
                action()
            }
        })
    }

/**
 * Returns an Animator that provides a constant value (and thus can be used for delays)
 */
fun delay(): Animator =
    ValueAnimator.ofFloat(0f)

/**
 * Returns an Animator whose float value is passed to [update]
 */
fun float(vararg values: Float, update: (Float) -> Unit): Animator =
    ValueAnimator.ofFloat(*values).also { animator ->
        animator.addUpdateListener {
            // ofFloat always produces Float values, so this cast holds.
            update(it.animatedValue as Float)
        }
    }

/**
 * [float] for values already held in an array, as in `float_(floatArrayOf(0f, 1f)) { ... }`.
 */
fun float_(values: FloatArray, update: (Float) -> Unit): Animator = float(*values, update = update)

/**
 * Returns a set of Animations that runs the given animations sequentially
 */
fun sequence(vararg items: Animator): AnimatorSet =
    AnimatorSet().apply {
        // Each item starts only after the previous one ends, so a zero-duration action() placed
        // between items runs at that point.
        playSequentially(*items)
    }

/**
 * Returns a set of Animations that runs the given animations in parallel
 */
fun together(vararg items: Animator): AnimatorSet =
    AnimatorSet().apply {
        playTogether(*items)
    }
