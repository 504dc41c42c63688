/*
 * Plays a question's audio from a local file with ExoPlayer, controlled by a PlayerControlView
 * from the inflated layout. Setting audioUrl maps the URL to a file through AudioStorageService
 * and prepares one player, which later URL changes reuse. stop halts playback and unhooks the
 * controller, and leaving the window releases the player. color tints the play and pause buttons
 * and the progress bar.
 */
package at.lanrotix.app.ui.parts.question

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.Toast

import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.local.AudioStorageService
import at.lanrotix.app.util.LoggerFactory

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.upstream.FileDataSource

class QuestionAudioPlayerView : FrameLayout {

    companion object {

        private val logger = LoggerFactory.getLogger(QuestionAudioPlayerView::class.java)
    }

    /**
     * Both are filled by the application component in init and must be set before a non-null
     * audioUrl is assigned.
     */
    lateinit var audioStorageService: AudioStorageService
    lateinit var analytics: Analytics

    /**
     * Each assignment prepares the player again; null stops it and loads no new media.
     */
    var audioUrl: String? = null
        set(value) {
            field = value
            preparePlayerForUrl(value)
        }

    /**
     * Defaults to opaque black until a question color is set.
     */
    var color: Int = 0xFF000000.toInt()
        set(value) {
            field = value
            applyColor()
        }

    /**
     * Built on first use in preparePlayerForUrl and kept until the view is detached.
     */
    private var player: ExoPlayer? = null

    /**
     * Kept so that each new URL replaces the earlier error listener instead of stacking another
     * one.
     */
    private var errorListener: Player.Listener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * The player is kept; the next audioUrl assignment attaches it to the controller again.
     */
    public fun stop() {
        player?.stop()
        findViewById<PlayerControlView>(R.id.question_audio_player_controller).player = null
    }

    override fun onDetachedFromWindow() {
        stop()

        // Released and cleared, so a later preparePlayerForUrl builds a fresh player.
        player?.release()
        player = null

        super.onDetachedFromWindow()
    }

    private fun init(context: Context) {
        // Inflation must come first, because applyColor and preparePlayerForUrl look up views from
        // this layout.
        inflate(context, R.layout.view_question_audio_player, this)
        SquirrelApplication.component.inject(this)
        applyColor()

        // Creates the player and wires it to the controller with no media loaded.
        preparePlayerForUrl(null)
    }

    private fun preparePlayerForUrl(audioUrl: String?) {
        val player = player ?: ExoPlayer.Builder(context).build()

        findViewById<PlayerControlView>(R.id.question_audio_player_controller).player = player
        // Stopping first ends any earlier playback before new media is set.
        player.stop()

        if (audioUrl != null) {
            // Removing the earlier listener means a failure shows one toast, not one for each URL
            // ever set.
            errorListener?.let { player.removeListener(it) }
            player.addListener(object : Player.Listener {

                override fun onPlayerError(error: PlaybackException) {
                    analytics.logException(error)

                    Toast.makeText(context, context.getString(R.string.audio_playback_error,
                            context.getString(R.string.help_mail)), Toast.LENGTH_SHORT).show()
                }
            }.also { errorListener = it })
            val fileDatasourceFactory = FileDataSource.Factory()
            // Lets the time bar seek in files without a seek table by assuming a constant bitrate.
            val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
            // Playback reads from the stored file through FileDataSource, not from the network.
            val audioFile = audioStorageService!!.retrieveAudioFile(audioUrl)
            val audioSource = ProgressiveMediaSource.Factory(fileDatasourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.fromFile(audioFile)))
            player.setMediaSource(audioSource)
            player.prepare()
        }

        this.player = player
    }

    private fun applyColor() {
        findViewById<ImageButton>(R.id.exo_play).setColorFilter(color)
        findViewById<ImageButton>(R.id.exo_pause).setColorFilter(color)
        findViewById<DefaultTimeBar>(R.id.exo_progress).setPlayedColor(color)
        findViewById<DefaultTimeBar>(R.id.exo_progress).setScrubberColor(color)
        // Unplayed and buffered parts use fixed greys, whatever the question color is.
        val grey = "#E0E0E0"
        val darkerGrey = "#BDBDBD"
        findViewById<DefaultTimeBar>(R.id.exo_progress).setUnplayedColor(Color.parseColor(grey))
        findViewById<DefaultTimeBar>(R.id.exo_progress).setBufferedColor(Color.parseColor(darkerGrey))
    }
}
