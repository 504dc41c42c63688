/*
 * Shows a list of HelpOption values as rows, each with a label and an icon chosen by the option's
 * kind. Every view holder inflates row_help_option and binds its two views with ButterKnife when
 * it is created. Then bindItem maps the option to a string resource and a drawable, and forwards
 * taps to itemClickSubject. The optional lesson only changes the wording of the feedback row.
 */
package at.lanrotix.app.ui.parts.lesson

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import at.lanrotix.app.R
import at.lanrotix.app.entity.ui.UILesson
import at.lanrotix.app.ui.parts.lesson.LessonView.HelpOption
import at.lanrotix.app.ui.util.SimpleAdapter
import at.lanrotix.app.ui.util.SimpleViewHolder
import at.lanrotix.app.ui.util.makeRaisedHandActiveDrawable
import at.lanrotix.app.ui.util.makeRaisedHandInactiveDrawable

import butterknife.BindView
import butterknife.ButterKnife

class HelpOptionAdapter(context: Context, private val lesson: UILesson?) : SimpleAdapter<HelpOption, HelpOptionAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent here.
        val view = inflater.inflate(R.layout.row_help_option, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : SimpleViewHolder<HelpOption>(itemView) {
        @BindView(R.id.row_help_option_name) lateinit var name: TextView
        @BindView(R.id.row_help_option_icon) lateinit var icon: ImageView

        init {
            // Binding has to run in init, before bindItem uses name or icon, because reading those
            // lateinit fields before binding throws.
            ButterKnife.bind(this, itemView)
        }

        override fun bindItem(item: HelpOption) {
            // Each branch yields a pair of string resource and drawable. The drawable may be null,
            // since AppCompatResources.getDrawable can return null, and setImageDrawable then
            // shows no icon.
            val (text: Int, drawable: Drawable?) = when (item) {
                is HelpOption.ActivateHelpRequest -> R.string.lesson_help_dialog_request_help to makeRaisedHandInactiveDrawable(Color.BLACK)
                is HelpOption.EditHelpRequest -> R.string.lesson_help_dialog_edit_help_request to makeRaisedHandActiveDrawable(Color.BLACK, ContextCompat.getColor(context, R.color.primary))
                is HelpOption.OpenBook -> R.string.lesson_help_dialog_open_book to AppCompatResources.getDrawable(context, R.drawable.ic_book_black_24dp)
                is HelpOption.ShowVideo -> R.string.lesson_help_dialog_show_video to AppCompatResources.getDrawable(context, R.drawable.ic_video_black_24dp)
                is HelpOption.SubmitFeedback -> {
                    // A null lesson counts as not a teacher, so the row shows the general feedback
                    // text. The author text is used only when the lesson's course reports class or
                    // preview.
                    val isTeacher = lesson != null && lesson.course.isClassOrPreview()
                    val feedbackText = when {
                        isTeacher -> R.string.lesson_help_dialog_submit_feedback_author
                        else -> R.string.lesson_help_dialog_submit_feedback
                    }
                    feedbackText to AppCompatResources.getDrawable(context, R.drawable.ic_mail_black_24dp)
                }
                is HelpOption.OpenQuest -> R.string.lesson_help_dialog_open_quest to AppCompatResources.getDrawable(context, R.drawable.ic_book_black_24dp)
            }

            name.text = context.getString(text)
            icon.setImageDrawable(drawable)

            // The listener is replaced on every bind, so a recycled row emits the item it shows
            // now, not the one it showed before.
            itemView.setOnClickListener { itemClickSubject.onNext(item) }
        }
    }
}
