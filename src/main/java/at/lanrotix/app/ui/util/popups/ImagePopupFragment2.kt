/*
 * Shows one image in a dialog that fills the screen over a transparent window and closes when its
 * parent view is tapped. The image comes from the first non-null of four properties, checked in
 * this order: a data URI, a URL loaded through Glide, a Drawable, or an SVG. They must be set
 * before the view is created, because showImage runs only once, from onViewCreated. Bitmaps with
 * transparency are flattened onto white before display. SVGs are drawn onto a white bitmap, and
 * small ones get a larger layout size from setInitialScale.
 */
package at.lanrotix.app.ui.util.popups

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import at.lanrotix.app.R
import at.lanrotix.app.ui.GlideApp
import at.lanrotix.app.ui.util.DisplayUtil
import at.lanrotix.app.util.DataUriUtil
import at.lanrotix.app.util.LoggerFactory

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.caverock.androidsvg.PreserveAspectRatio
import com.caverock.androidsvg.SVG
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

@FragmentWithArgs
class ImagePopupFragment2: DialogFragment() {

    companion object {
        private val logger = LoggerFactory.getLogger(ImagePopupFragment2::class.java)

        /**
         * Smallest length, in dp, that setInitialScale enforces on the shorter side of an SVG
         * image; it is converted to pixels each time it is used.
         */
        private val MIN_SIZE_DP = 64f
    }

    @BindView(R.id.fragment_popup_image_parent)
    internal lateinit var parent: ViewGroup

    @BindView(R.id.fragment_popup_image_content)
    internal lateinit var imageView: ImageView

    /**
     * Image sources; when several are set, showImage uses only the first non-null one, in the
     * order these are declared.
     */
    var imageUri: String? = null

    var imageUrl: String? = null

    var imageDrawable: Drawable? = null

    var imageSVG: SVG? = null

    override fun onStart() {
        super.onStart()
        // Sets the window size here, once the dialog exists, so it fills the screen; the
        // transparent background leaves only the layout's content visible.
        val dialog: Dialog = dialog!!
        dialog.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = inflater.inflate(layoutRes, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showImage()

        // A tap anywhere on the parent view closes the dialog.
        parent.setOnClickListener { this.dismiss() }
    }

    protected val layoutRes: Int
        get() = R.layout.fragment_popup_image

    private fun showImage() {
        // If the data URI decodes to null, nothing is shown, and the later sources and the dismiss
        // branch are not tried.
        if(imageUri != null) {
            DataUriUtil.bitmapFromDataUri(imageUri!!)?.let { setImage(it) }
        }
        else if(imageUrl != null) {
            // Glide loads asynchronously, so the image appears later, when onResourceReady passes
            // the bitmap to setImage.
            GlideApp
                .with(requireContext())
                .asBitmap()
                .load(imageUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        setImage(resource)
                    }

                })
        } else if(imageDrawable != null) {
            drawableToBitmap(imageDrawable!!)?.let { setImage(it) } ?: logger.error("Bitmap was null")
        }
        else if(imageSVG != null) {
            setImageFromSVG(imageSVG!!)
        }
        else {
            // With no source set, the dialog logs and closes itself at once.
            logger.error("Image was null")
            dismiss()
        }
    }

    /**
     * A BitmapDrawable that has a bitmap returns that bitmap directly. Any other drawable is drawn
     * into a new ARGB_8888 bitmap of its intrinsic size. A drawable with no intrinsic size, such
     * as a ColorDrawable (-1 x -1), gets a 1x1 bitmap holding its colour.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }
        val bitmap: Bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
        } else {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        // This changes the drawable's own bounds, which stay set after the call.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * For a bitmap with alpha, a white copy is made and the original is drawn over it, so
     * transparent pixels become white. For example, a 50% black pixel becomes mid grey. The copy
     * falls back to ARGB_8888 when the bitmap reports no config.
     */
    private fun setImage(image: Bitmap) {
        var image = image
        if(image.hasAlpha()) {
            val whiteBitmap =  image.copy(image.config ?: Bitmap.Config.ARGB_8888, true)
            whiteBitmap.eraseColor(Color.WHITE)
            with(Canvas(whiteBitmap)) { drawBitmap(image, 0f, 0f, Paint()) }
            image = whiteBitmap
        }
        imageView.setImageBitmap(image)
    }

    private fun setImageFromSVG(svg: SVG) {

        // LETTERBOX scales the drawing to fit the document viewport, keeping its aspect ratio and
        // centring it.
        svg.setDocumentPreserveAspectRatio(PreserveAspectRatio.LETTERBOX)

        // The bitmap uses the size of the rendered picture, which renderToPicture also gives an SVG
        // that declares no document size; LETTERBOX keeps the aspect ratio inside it.
        val picture = svg.renderToPicture()
        val bitmap = Bitmap.createBitmap(
            picture.width,
            picture.height,
            Bitmap.Config.ARGB_8888
        )

        // White fill, matching setImage, so transparent parts of the SVG show white.
        with(bitmap) {
            eraseColor(Color.WHITE)
        }
        with(Canvas(bitmap)) {
            picture.draw(this)
        }

        setInitialScale(picture.width.toFloat(), picture.height.toFloat())

        imageView.setImageBitmap(bitmap)
    }

    /**
     * Enlarges the view's layout size only when the shorter side is below the minimum, so that
     * this side equals the target while the ratio is kept. With a target of 128 px, 50x100 becomes
     * 128x256, and 200x40 (ratio 5) becomes 640x128. Larger images keep their layout params, and
     * square sources take the second branch.
     */
    private fun setInitialScale(sourceX: Float, sourceY: Float) {

        val targetLengthPx = DisplayUtil.dpToPx(MIN_SIZE_DP)
        val ratioX = sourceX / sourceY

        if(sourceX < sourceY && sourceX < targetLengthPx) {
            imageView.layoutParams.width = targetLengthPx.toInt()
            imageView.layoutParams.height = (targetLengthPx / ratioX).toInt()
        }
        else if(sourceY <= sourceX && sourceY < targetLengthPx) {
            imageView.layoutParams.width = (ratioX * targetLengthPx).toInt()
            imageView.layoutParams.height = targetLengthPx.toInt()
        }

    }

}
