/*
 * Sends both drawings to the Uebomat routines in AppStyleKit instead of the Lanrotix ones that the
 * other three facades call.
 */
package at.lanrotix.app.service.tenant

import android.graphics.Canvas
import android.graphics.RectF
import at.lanrotix.app.ui.AppStyleKit

/**
 * Stateless. Each override only forwards its arguments.
 */
internal class TenantFacade_exa61vve3vr47cgy4povtpzwr : TenantFacade {

    /**
     * The argument list and order match the Lanrotix collectible call, so only the artwork
     * differs.
     */
    override fun drawLessonCollectible(canvas: Canvas, targetFrame: RectF, resizing: AppStyleKit.ResizingBehavior, chapterColor: Int, achievedNuts: Float, maxNuts: Float, collectibleShiny: Boolean, collectibleCheckVisible: Boolean) {
        AppStyleKit.drawUebomat_collectible(canvas, targetFrame, resizing, chapterColor, achievedNuts, maxNuts, collectibleShiny, collectibleCheckVisible)
    }

    /**
     * The medal call likewise swaps in the Uebomat artwork.
     */
    override fun drawMedalMono(canvas: Canvas, targetFrame: RectF, resizing: AppStyleKit.ResizingBehavior, iconColor: Int) {
        AppStyleKit.drawUebomat_medal_mono(canvas, targetFrame, resizing, iconColor)
    }
}
