/*
 * Draws the video icon by forwarding the canvas, frame, resizing mode and color unchanged to
 * AppStyleKit.drawVideo.
 */
package at.lanrotix.app.ui.util

import android.content.Context
import android.util.AttributeSet

import at.lanrotix.app.ui.AppStyleKit

class VideoIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): SimpleIconView(context, attrs, defStyleAttr, { canvas, frame, resizing, color ->
    AppStyleKit.drawVideo(canvas, frame, resizing, color)
})
