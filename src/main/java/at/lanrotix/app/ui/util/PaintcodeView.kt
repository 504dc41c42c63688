/*
 * A base view that pins its rendering to a software layer, so subclasses always draw through a
 * software canvas.
 */
package at.lanrotix.app.ui.util

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

abstract class PaintcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        // Force software rendering.
        super.setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * The override rejects every later layer change, so the software layer set at construction
     * stays in place.
     */
    override fun setLayerType(layerType: Int, paint: Paint?) {
        throw UnsupportedOperationException("setLayerType not supported for PaintcodeView")
    }

}
