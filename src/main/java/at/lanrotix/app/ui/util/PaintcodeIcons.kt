/*
 * Factory functions that turn style-kit drawing routines into SimpleIconDrawable instances. Colors
 * are captured in a closure, so at draw time the drawable only supplies the canvas, frame and
 * resizing behavior. None of them sets intrinsic dimensions, so callers that need a size chain
 * withIntrinsicDimensions.
 */
package at.lanrotix.app.ui.util

import at.lanrotix.app.service.tenant.TenantFacade
import at.lanrotix.app.ui.AppStyleKit

/**
 * A plain method reference works here because the drawing routine takes exactly the canvas, frame
 * and resizing arguments the drawable passes.
 */
fun makeFacebookIconDrawable() = SimpleIconDrawable(AppStyleKit::drawFacebook)

fun makeInstagramIconDrawable() = SimpleIconDrawable(AppStyleKit::drawInstagram)

fun makeTwitterIconDrawable() = SimpleIconDrawable(AppStyleKit::drawTwitter)

fun makeYoutubeIconDrawable() = SimpleIconDrawable(AppStyleKit::drawYoutube)


fun makeLanroTixIconDrawable(color: Int): SimpleIconDrawable =
        SimpleIconDrawable({ canvas, frame, resizing ->
            AppStyleKit.drawLanrotix(canvas, frame, resizing, color)
        })

/**
 * The medal is drawn by the tenant facade rather than the style kit, so its shape can vary per
 * tenant.
 */
fun makeIntroMedalDrawable(tenantFacade: TenantFacade, iconColor: Int) =
        SimpleIconDrawable({ canvas, frame, resizing ->
            tenantFacade.drawMedalMono(canvas, frame, resizing, iconColor)
})

/**
 * The style kit takes the deco color before the icon color, the reverse of this function's
 * parameter order.
 */
fun makeQuestionHelpActiveDrawable(iconColor: Int, decoColor: Int) =
        SimpleIconDrawable({ canvas, frame, resizing ->
            AppStyleKit.drawQuestion_help_active(canvas, frame, resizing, decoColor, iconColor)
})

/**
 * The inactive variant draws with the icon color only.
 */
fun makeQuestionHelpInactiveDrawable(iconColor: Int) =
        SimpleIconDrawable({ canvas, frame, resizing ->
            AppStyleKit.drawQuestion_help_inactive(canvas, frame, resizing, iconColor)
        })

fun makeQuestionHelpActiveVideoDrawable(iconColor: Int, decoColor: Int) =
        SimpleIconDrawable({ canvas, frame, resizing ->
            AppStyleKit.drawQuestion_help_active_video(canvas, frame, resizing, decoColor, iconColor)
        })

/**
 * Unlike the plain inactive icon, the video variant also takes the deco color.
 */
fun makeQuestionHelpInactiveVideoDrawable(iconColor: Int, decoColor: Int) =
        SimpleIconDrawable({ canvas, frame, resizing ->
            AppStyleKit.drawQuestion_help_inactive_video(canvas, frame, resizing, decoColor, iconColor)
        })

fun makeRaisedHandActiveDrawable(iconColor: Int, decoColor: Int) =
        SimpleIconDrawable({ canvas, frame, resizing ->
            AppStyleKit.drawRaised_hand_active(canvas, frame, resizing, decoColor, iconColor)
        })

fun makeRaisedHandInactiveDrawable(iconColor: Int) =
        SimpleIconDrawable({ canvas, frame, resizing ->
            AppStyleKit.drawRaised_hand_inactive(canvas, frame, resizing, iconColor)
        })
