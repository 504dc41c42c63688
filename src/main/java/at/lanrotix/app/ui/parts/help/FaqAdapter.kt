/*
 * Shows each Faq as a card with its question always visible and its answer collapsed to zero
 * height, and a tap on the card shows or hides the answer. onCreateViewHolder inflates row_faq,
 * and the holder binds its views with ButterKnife when it is built. bindItem sets both texts,
 * resets the answer to collapsed and installs the click listener that toggles it.
 */
package at.lanrotix.app.ui.parts.help

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.transition.TransitionManager
import at.lanrotix.app.R
import at.lanrotix.app.entity.Faq
import at.lanrotix.app.ui.util.SimpleAdapter
import at.lanrotix.app.ui.util.SimpleViewHolder
import butterknife.BindView
import butterknife.ButterKnife

/**
 * Displays the List of FAQ.
 *
 * Provide a View Holder that starts with the Answer collapsed and expands/collapses it when
 * the card is clicked.
 */
class FaqAdapter(context: Context) : SimpleAdapter<Faq, FaqAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // gives the row proper layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.row_faq, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : SimpleViewHolder<Faq>(itemView) {

        @BindView(R.id.row_faq_card) lateinit var card: CardView
        @BindView(R.id.row_faq_header) lateinit var name: TextView
        @BindView(R.id.row_faq_content) lateinit var content: TextView

        init {
            // Binding in init sets the lateinit views before bindItem can touch them.
            ButterKnife.bind(this, itemView)
        }

        override fun bindItem(item: Faq) {
            name.text = item.question
            content.text = item.answer
            // Holders are recycled, so the height is reset on every bind. Otherwise an answer
            // expanded in one row would stay open when the holder shows another Faq.
            content.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, 0)

            card.setOnClickListener {
                // beginDelayedTransition on the row animates the next layout change, which is the
                // height swap below.
                TransitionManager.beginDelayedTransition(itemView as ViewGroup)

                // At bind the height is 0, so the first tap sets WRAP_CONTENT and shows the
                // answer, and a second tap sets it back to 0. Assigning new LayoutParams applies
                // the change to the layout.
                val newHeight = if(content.layoutParams.height == WRAP_CONTENT) 0 else WRAP_CONTENT
                content.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, newHeight)
            }

        }
    }

}
