/*
 * Has no state of its own. Both overrides forward their arguments, order preserved, to the
 * matching AppStyleKit routine.
 */
package at.lanrotix.app.service.tenant

import android.graphics.Canvas
import android.graphics.RectF
import at.lanrotix.app.ui.AppStyleKit

/**
 * Draws with the Lanrotix artwork, just like the avzxqjat9jectk1ev014jcjts and
 * cubtlrfpbs6v9zd5fvjglql32 facades.
 */
internal class TenantFacade_d7qqh405iag7ujdxbp033xact : TenantFacade {

    /**
     * Every argument, including both Boolean flags, goes to AppStyleKit untouched, so their effect
     * is decided there.
     */
    override fun drawLessonCollectible(canvas: Canvas, targetFrame: RectF, resizing: AppStyleKit.ResizingBehavior, chapterColor: Int, achievedNuts: Float, maxNuts: Float, collectibleShiny: Boolean, collectibleCheckVisible: Boolean) {
        AppStyleKit.drawLanrotix_collectible(canvas, targetFrame, resizing, chapterColor, achievedNuts, maxNuts, collectibleShiny, collectibleCheckVisible)
    }

    /**
     * Forwards the monochrome medal drawing without altering iconColor or the frame.
     */
    override fun drawMedalMono(canvas: Canvas, targetFrame: RectF, resizing: AppStyleKit.ResizingBehavior, iconColor: Int) {
        AppStyleKit.drawLanrotix_medal_mono(canvas, targetFrame, resizing, iconColor)
    }
}
