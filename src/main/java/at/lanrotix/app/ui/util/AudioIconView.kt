/*
 * Icon view that hands AppStyleKit::drawAudio to SimpleIconView, with JvmOverloads generating the
 * usual three view constructors.
 */
package at.lanrotix.app.ui.util

import android.content.Context
import android.util.AttributeSet
import at.lanrotix.app.ui.AppStyleKit

class AudioIconView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SimpleIconView(context, attrs, defStyleAttr, AppStyleKit::drawAudio)
