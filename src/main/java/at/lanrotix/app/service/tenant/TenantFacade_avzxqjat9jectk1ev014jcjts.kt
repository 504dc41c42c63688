/*
 * Keeps no state. Each override hands its arguments, in the same order, to a single AppStyleKit
 * routine.
 */
package at.lanrotix.app.service.tenant

import android.graphics.Canvas
import android.graphics.RectF
import at.lanrotix.app.ui.AppStyleKit

/**
 * Draws with the Lanrotix artwork, just like the cubtlrfpbs6v9zd5fvjglql32 and
 * d7qqh405iag7ujdxbp033xact facades.
 */
internal class TenantFacade_avzxqjat9jectk1ev014jcjts : TenantFacade {

    /**
     * Passes every argument straight through, so AppStyleKit alone decides how achievedNuts
     * relates to maxNuts and what the two flags show.
     */
    override fun drawLessonCollectible(canvas: Canvas, targetFrame: RectF, resizing: AppStyleKit.ResizingBehavior, chapterColor: Int, achievedNuts: Float, maxNuts: Float, collectibleShiny: Boolean, collectibleCheckVisible: Boolean) {
        AppStyleKit.drawLanrotix_collectible(canvas, targetFrame, resizing, chapterColor, achievedNuts, maxNuts, collectibleShiny, collectibleCheckVisible)
    }

    /**
     * The medal takes only the frame, resizing behaviour and iconColor, and forwards them
     * unchanged.
     */
    override fun drawMedalMono(canvas: Canvas, targetFrame: RectF, resizing: AppStyleKit.ResizingBehavior, iconColor: Int) {
        AppStyleKit.drawLanrotix_medal_mono(canvas, targetFrame, resizing, iconColor)
    }
}
