/*
 * Lets each tenant draw its own lesson collectible and monochrome medal. getFacadeForTenant turns
 * a tenant key string into one of four implementations. Callers then draw through the returned
 * interface, passing the canvas, a target frame and a resizing behaviour.
 */
package at.lanrotix.app.service.tenant

import android.graphics.Canvas
import android.graphics.RectF
import at.lanrotix.app.ui.AppStyleKit

interface TenantFacade {

    fun drawLessonCollectible(canvas: Canvas, targetFrame: RectF, resizing: AppStyleKit.ResizingBehavior, chapterColor: Int, achievedNuts: Float, maxNuts: Float, collectibleShiny: Boolean, collectibleCheckVisible: Boolean)

    fun drawMedalMono(canvas: Canvas, targetFrame: RectF, resizing: AppStyleKit.ResizingBehavior, iconColor: Int)
}

/**
 * Returns the corresponding [TenantFacade] implementation for the specified [tenantKey].
 */
fun getFacadeForTenant(tenantKey: String): TenantFacade {
    // Keys are matched by exact string equality. Any other key throws IllegalStateException
    // through error(), and each call builds a new facade instance.
    return when (tenantKey) {
        "avzxqjat9jectk1ev014jcjts" -> TenantFacade_avzxqjat9jectk1ev014jcjts()
        "d7qqh405iag7ujdxbp033xact" -> TenantFacade_d7qqh405iag7ujdxbp033xact()
        "exa61vve3vr47cgy4povtpzwr" -> TenantFacade_exa61vve3vr47cgy4povtpzwr()
        "cubtlrfpbs6v9zd5fvjglql32" -> TenantFacade_cubtlrfpbs6v9zd5fvjglql32()
        else -> error("Unmapped tenant key: $tenantKey")
    }
}
