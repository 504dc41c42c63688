/*
 * Draws a lesson collectible for the current tenant onto the view's canvas. The public properties
 * supply the drawing inputs: color, achieved and maximum nuts, shiny and checked. Setting them
 * does not call invalidate, so callers must request a redraw.
 */
package at.lanrotix.app.ui.parts.course

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.service.tenant.TenantFacade
import at.lanrotix.app.ui.AppStyleKit
import at.lanrotix.app.ui.util.PaintcodeView
import at.lanrotix.app.ui.util.bounds

import javax.inject.Inject

import kotlin.jvm.JvmOverloads

class LessonNutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : PaintcodeView(context, attrs, defStyleAttr) {

    var color: Int = 0
    var achievedNuts: Float = 0.toFloat()
    var maximumNuts: Float = 0.toFloat()
    var shiny: Boolean = false
    var checked: Boolean = false
    @Inject
    internal lateinit var tenantFacade: TenantFacade

    init {
        // Injects in init so that tenantFacade is set before the first onDraw.
        SquirrelApplication.component.inject(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // AspectFit keeps the drawing's proportions while fitting it into the view's bounds.
        tenantFacade.drawLessonCollectible(
                canvas,
                bounds,
                AppStyleKit.ResizingBehavior.AspectFit,
                color,
                achievedNuts,
                maximumNuts,
                shiny,
                checked
        )
    }
}
