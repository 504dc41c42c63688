/*
 * Wraps the system vibrator so callers ask for either a timed buzz or one of four predefined click
 * patterns through one call. Where the OS supports it, each pattern maps to the matching platform
 * effect; otherwise a one-shot buzz of the given length plays.
 */
package at.lanrotix.app.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

class VibrationUtil(context: Context) {
    companion object {
        const val EFFECT_DEFAULT = 0

        const val EFFECT_CLICK = 1
        const val EFFECT_DOUBLE_CLICK = 2
        const val EFFECT_HEAVY_CLICK = 3
        const val EFFECT_TICK = 4
    }

    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    fun vibrate(ms: Long, effect: Int = EFFECT_DEFAULT) {
        // Stops any vibration still running, so a new request replaces it instead of overlapping.
        vibrator.cancel()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibration = when {
                // Predefined effects need API 29. On API 26 to 28, every effect value, including
                // unknown ones, falls to the else branch and buzzes for ms.
                effect == EFFECT_CLICK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
                effect == EFFECT_DOUBLE_CLICK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK)
                effect == EFFECT_HEAVY_CLICK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK)
                effect == EFFECT_TICK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK)
                else -> VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE)
            }

            vibrator.vibrate(vibration)
        } else {
            // Below API 26 the effect argument is ignored and only the duration is used.
            vibrator.vibrate(ms)
        }
    }
}
