/*
 * Turns a CongratsSharePicData into a share intent. generate() posts work to the container's
 * thread. That work builds the share layout, fills it in fill() and setBanner(), and draws it at a
 * fixed size into a bitmap in render(). save() then writes the bitmap to one cache file, and
 * shareIntent() wraps the file's content URI in an ACTION_SEND intent. The intent is kept in
 * lastShareIntent, the only state shared between calls, so share() has something to open only
 * after a generate() has finished. An IOException while saving gives a text-only intent instead of
 * an error for the caller.
 */
package at.lanrotix.app.ui.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import at.lanrotix.app.R
import at.lanrotix.app.databinding.ViewCongratsSharePicBinding
import at.lanrotix.app.ui.parts.congratulations.CongratsFragment.CongratsState
import at.lanrotix.app.util.LoggerFactory

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Builds the picture a user can share after a congratulation: the same medal, squirrel, banner and
 * score card as the congratulation screen, with the user's name and the lesson, chapter and class
 * titles, drawn off screen into a bitmap and saved as a PNG in the app's cache.
 */
object CongratsSharePics {
    /**
     * Used only to log failed saves and a share() called before any picture exists.
     */
    private val logger = LoggerFactory.getLogger(CongratsSharePics::class.java)

    /**
     * The picture is always 1080 by 1920 pixels, whatever the screen size, because render()
     * measures the layout with exact specs of these values.
     */
    private const val WIDTH_PX = 1080
    private const val HEIGHT_PX = 1920
    /**
     * Fixed names mean every picture is written to the same path, cache/share/congrats.png, and
     * replaces the one before it.
     */
    private const val SHARE_FOLDER = "share"
    private const val SHARE_FILE = "congrats.png"
    private const val MIME_TYPE = "image/png"

    /**
     * What the picture shows. The titles are known when the screen opens; the numbers are filled
     * in once the scores are computed.
     */
    data class CongratsSharePicData(
        val congratsState: CongratsState,
        val displayName: String,
        val lessonTitle: String,
        val chapterTitle: String,
        val classTitle: String,
    ) {
        /**
         * The numbers start at zero. If they are never filled, the progress bars read 0 and a
         * lesson picture gets the lowest ribbon, because setBanner() treats a zero maximum as a
         * ratio of 0.0.
         */
        var acorns: Float = 0f
        var maxAcorns: Float = 0f
        var lessonScore: Float = 0f
        var chapterScore: Float = 0f
        var maxChapterScore: Float = 0f
        var courseScore: Float = 0f
        var maxCourseScore: Float = 0f
        /**
         * Starts at 1, so an unfilled lesson picture shows "x1".
         */
        var multiplier: Int = 1
    }

    /**
     * The share intent of the last picture generated, for [share].
     */
    private var lastShareIntent: Intent? = null

    /**
     * Draws the picture for [data] using [container] only as the parent the layout is inflated
     * for; the picture never shows on screen. The work runs after the current frame, so a progress
     * dialog shown before this call appears first. [onReady] gets the share intent; if the file
     * cannot be written, the intent shares the congratulation as text only.
     */
    fun generate(container: ViewGroup, data: CongratsSharePicData, onReady: (Intent) -> Unit) {
        // The lambda runs on the container's looper thread. Inflating, drawing, PNG encoding and
        // the file write therefore all happen there and hold that thread until they finish.
        container.post {
            val context = container.context
            val intent = try {
                // If render() throws, no bitmap is made and onReady is never called, because only
                // IOException is caught below.
                val bitmap = render(container, data)
                val uri = save(context, bitmap)
                // The pixels are no longer needed once save() has written the PNG, so the bitmap's
                // memory is released before the intent is built.
                bitmap.recycle()
                shareIntent(data, uri)
            } catch (e: IOException) {
                logger.error("Share picture could not be saved", e)
                shareIntent(data, null)
            }
            // Stored before the callback runs, so onReady can call share() at once and find this
            // intent.
            lastShareIntent = intent
            onReady(intent)
        }
    }

    /**
     * Opens the chooser for the last generated picture; does nothing if none was generated yet.
     */
    fun share(context: Context) {
        val intent = lastShareIntent
        if (intent == null) {
            logger.error("No share picture generated")
            return
        }
        // A null title lets the system use its default chooser heading.
        val chooser = Intent.createChooser(intent, null)
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
        if (context !is android.app.Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }

    private fun render(container: ViewGroup, data: CongratsSharePicData): Bitmap {
        val context = container.context
        // Passing container gives the root the container's layout params, while attachToParent
        // false keeps the view out of the visible hierarchy.
        val binding = ViewCongratsSharePicBinding.inflate(LayoutInflater.from(context), container, false)
        fill(context, binding, data)

        val root = binding.root
        // EXACTLY specs force the root to 1080 by 1920 whatever its layout params say. layout()
        // then places it at the origin with that measured size.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(WIDTH_PX, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(HEIGHT_PX, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)

        // ARGB_8888 uses 4 bytes per pixel, so this bitmap takes 1080 × 1920 × 4 = 8,294,400 bytes
        // until it is recycled.
        val bitmap = Bitmap.createBitmap(WIDTH_PX, HEIGHT_PX, Bitmap.Config.ARGB_8888)
        // Drawing through a Canvas backed by the bitmap records the laid-out tree as pixels
        // without attaching it to a window.
        root.draw(Canvas(bitmap))
        return bitmap
    }

    private fun fill(context: Context, binding: ViewCongratsSharePicBinding, data: CongratsSharePicData) {
        val state = data.congratsState
        // true only for a finished chapter or class. Every other state is treated as a lesson
        // result in this method.
        val finished = state == CongratsState.CHAPTER || state == CongratsState.CLASS

        // INVISIBLE keeps the badge's and medal's space in the layout, while GONE below removes
        // the level text and stars from it, so other views can shift for those.
        binding.congratsBadge.visibility = if (state == CongratsState.CHAPTER) View.VISIBLE else View.INVISIBLE
        binding.congratsMedal.visibility = if (state == CongratsState.CLASS) View.VISIBLE else View.INVISIBLE
        val multiplierVisibility = if (finished) View.INVISIBLE else View.VISIBLE
        binding.congratsScoreMultiplier.visibility = multiplierVisibility
        binding.congratsScoreMultiplierText.visibility = multiplierVisibility
        binding.congratsScoreLevelText.visibility = if (finished) View.GONE else View.VISIBLE
        // The stars are hidden only for a finished class. A finished chapter keeps them, like
        // every lesson state.
        val starVisibility = if (state == CongratsState.CLASS) View.GONE else View.VISIBLE
        binding.twinklingStar1.visibility = starVisibility
        binding.twinklingStar2.visibility = starVisibility
        binding.twinklingStar3.visibility = starVisibility

        binding.root.setBackgroundColor(ContextCompat.getColor(context, backgroundColor(state)))
        binding.congratsSquirrel.setImageResource(squirrel(state))
        binding.congratsTextName.text = data.displayName

        // CHAPTER and CLASS show progress toward the chapter or course maximum. Every other state
        // falls to else, which shows the lesson's nuts, level and multiplier.
        when (state) {
            CongratsState.CHAPTER -> {
                binding.congratsTextTitle.setText(R.string.lesson_congrats_text_title_completed)
                binding.congratsTextState.text =
                    context.getString(R.string.lesson_congrats_text_chapter).format(data.chapterTitle)
                binding.congratsTextContent.setText(R.string.lesson_congrats_text_content_generic1)
                binding.congratsTextContent.setTypeface(null, Typeface.ITALIC)
                binding.congratsScoreTitle.setText(R.string.lesson_congrats_finished_chapter)
                binding.congratsScoreBottomText.text =
                    context.getString(R.string.lesson_congrats_nuts_score_finished_chapter)
                        .format(FormatUtil.formatScore(data.chapterScore))
                // Example: a chapterScore of 45 out of a maxChapterScore of 60 gives 100 × 45 / 60
                // = 75.
                binding.congratsScoreIndicator.progress = percent(data.chapterScore, data.maxChapterScore)
            }
            CongratsState.CLASS -> {
                binding.congratsTextTitle.setText(R.string.lesson_congrats_text_title_completed)
                binding.congratsTextState.text =
                    context.getString(R.string.lesson_congrats_text_class).format(data.classTitle)
                binding.congratsTextContent.setText(R.string.lesson_congrats_text_content_generic2)
                binding.congratsTextContent.setTypeface(null, Typeface.ITALIC)
                binding.congratsScoreTitle.setText(R.string.lesson_congrats_finished_class)
                binding.congratsScoreBottomText.text =
                    context.getString(R.string.lesson_congrats_nuts_score_finished_class)
                        .format(FormatUtil.formatScore(data.courseScore))
                binding.congratsScoreIndicator.progress = percent(data.courseScore, data.maxCourseScore)
            }
            else -> {
                // level() maps any non-bronze, non-silver, non-gold state to the epic string.
                val level = context.getString(level(state))
                val color = ContextCompat.getColor(context, foregroundColor(state))
                binding.congratsTextTitle.text = data.lessonTitle
                binding.congratsTextState.text =
                    context.getString(R.string.lesson_congrats_text_level).format(level)
                // For a lesson, the line under the title names the chapter and class that contain
                // it, joined by a middle dot.
                binding.congratsTextContent.text = "${data.chapterTitle} · ${data.classTitle}"
                binding.congratsScoreMultiplier.setColor(color)
                // A multiplier of 3 shows as "x3".
                binding.congratsScoreMultiplierText.text = "x" + data.multiplier
                binding.congratsScoreLevelText.setTextColor(color)
                binding.congratsScoreLevelText.text = level
                binding.congratsScoreTitle.text =
                    context.getString(R.string.lesson_congrats_nuts_format)
                        .format(FormatUtil.formatNuts(data.acorns), FormatUtil.formatNuts(data.maxAcorns))
                binding.congratsScoreBottomText.text =
                    context.getString(R.string.lesson_congrats_nuts_score)
                        .format(FormatUtil.formatNuts(data.acorns), data.multiplier, FormatUtil.formatScore(data.lessonScore))
                // Example: 7.5 acorns out of 10 gives 75; a maxAcorns of 0 gives 0 instead of
                // dividing by zero.
                binding.congratsScoreIndicator.progress = percent(data.acorns, data.maxAcorns)
            }
        }

        // Runs after the state branches because it reads only data and needs no other view to be
        // set.
        setBanner(context, binding, data)
    }

    /**
     * The same ribbon as on the screen: by share of nuts collected for a lesson, always the
     * congratulation ribbon for a finished chapter or class.
     */
    private fun setBanner(context: Context, binding: ViewCongratsSharePicBinding, data: CongratsSharePicData) {
        // Example: 7 of 10 acorns gives 0.7. A maxAcorns of 0 gives 0.0, which selects the yellow
        // ribbon.
        val ratio = if (data.maxAcorns > 0) data.acorns.toDouble() / data.maxAcorns else 0.0
        // The first matching case wins, so a finished chapter or class ignores the ratio. Example
        // ratios: 0.5 gives the yellow ribbon, 0.7 the white one, and exactly 0.8 or more the
        // green "excellent" one.
        val banner: Triple<Int, Int, Int> = when {
            data.congratsState == CongratsState.CHAPTER || data.congratsState == CongratsState.CLASS ->
                Triple(R.drawable.ic_congrats_ribbon_green, R.string.lesson_congrats_headline_congrats, R.color.congrats_banner_text_congrats)
            ratio < 0.6 ->
                Triple(R.drawable.ic_congrats_ribbon_yellow, R.string.lesson_congrats_headline_ok, R.color.congrats_banner_text_done)
            ratio < 0.8 ->
                Triple(R.drawable.ic_congrats_ribbon_white, R.string.lesson_congrats_headline_great, R.color.congrats_banner_text_great)
            else ->
                Triple(R.drawable.ic_congrats_ribbon_green, R.string.lesson_congrats_headline_excellent, R.color.congrats_banner_text_excellent)
        }
        val (background, text, color) = banner
        binding.congratsSquirrelBanner.setImageResource(background)
        binding.congratsSquirrelBannerText.setText(text)
        binding.congratsSquirrelBannerText.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Truncates rather than rounds and does not clamp. 2 of 3 gives 66, and 12 of 10 gives 120.
     */
    private fun percent(value: Float, maximum: Float): Int =
        if (maximum > 0) (100 * value / maximum).toInt() else 0

    private fun level(state: CongratsState): Int = when (state) {
        CongratsState.LESSON_BRONZE -> R.string.level_bronze
        CongratsState.LESSON_SILVER -> R.string.level_silver
        CongratsState.LESSON_GOLD -> R.string.level_gold
        else -> R.string.level_epic
    }

    /**
     * Called only from fill()'s lesson branch, so the grey fallback is used only when that branch
     * receives a state that is not one of the four lesson levels.
     */
    private fun foregroundColor(state: CongratsState): Int = when (state) {
        CongratsState.LESSON_BRONZE -> R.color.foreground_bronze
        CongratsState.LESSON_SILVER -> R.color.foreground_silver
        CongratsState.LESSON_GOLD -> R.color.foreground_gold
        CongratsState.LESSON_EPIC -> R.color.foreground_epic
        else -> R.color.nut_grey
    }

    /**
     * Finished chapters and classes, and any other non-lesson state, share the general
     * congratulation background.
     */
    private fun backgroundColor(state: CongratsState): Int = when (state) {
        CongratsState.LESSON_BRONZE -> R.color.background_bronze
        CongratsState.LESSON_SILVER -> R.color.background_silver
        CongratsState.LESSON_GOLD -> R.color.background_gold
        CongratsState.LESSON_EPIC -> R.color.background_epic
        else -> R.color.congrats_background
    }

    private fun squirrel(state: CongratsState): Int = when (state) {
        CongratsState.LESSON_BRONZE -> R.drawable.ic_congrats_squirrel_bronze
        CongratsState.LESSON_SILVER -> R.drawable.ic_congrats_squirrel_silver
        CongratsState.LESSON_GOLD -> R.drawable.ic_congrats_squirrel_gold
        CongratsState.LESSON_EPIC -> R.drawable.ic_congrats_squirrel_epic
        else -> R.drawable.ic_congrats_squirrel
    }

    /**
     * Overwrites the previous picture, so the cache holds one at most. The file is handed out
     * through the app's FileProvider ("<package>.fileprovider", cache path "share/").
     */
    @Throws(IOException::class)
    private fun save(context: Context, bitmap: Bitmap): Uri {
        val folder = File(context.cacheDir, SHARE_FOLDER)
        // If the path already exists as a plain file, mkdirs() fails, and the IOException sends
        // generate() to its text-only fallback.
        if (!folder.isDirectory && !folder.mkdirs()) {
            throw IOException("Cannot create $folder")
        }
        val file = File(folder, SHARE_FILE)
        // Opening the stream truncates the old picture. use closes the stream even when encoding
        // throws.
        FileOutputStream(file).use { out ->
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw IOException("Cannot encode the share picture")
            }
        }
        return try {
            // The authority must match a provider declared for this package whose paths include
            // the share folder. Otherwise getUriForFile throws IllegalArgumentException.
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } catch (e: IllegalArgumentException) {
            // Rethrown as IOException so generate() also falls back to a text-only intent for a
            // missing or mismatched provider.
            throw IOException("No FileProvider for $file", e)
        }
    }

    private fun shareIntent(data: CongratsSharePicData, picture: Uri?): Intent =
        Intent(Intent.ACTION_SEND).apply {
            // The titles are always sent as text, so a receiver that ignores the image still gets
            // the lesson, chapter and class.
            putExtra(Intent.EXTRA_TEXT, "${data.lessonTitle} · ${data.chapterTitle} · ${data.classTitle}")
            if (picture != null) {
                type = MIME_TYPE
                putExtra(Intent.EXTRA_STREAM, picture)
                // Lets the app the user picks read the content URI, which it could not do
                // otherwise because the file lies in this app's private cache.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                // Without a stream the intent is typed as plain text, so the chooser offers apps
                // that accept text.
                type = "text/plain"
            }
        }
}
