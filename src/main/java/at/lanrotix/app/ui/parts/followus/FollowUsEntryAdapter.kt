/*
 * Turns FollowUsEntry items into followus_row views for a SimpleAdapter list. Each row shows the
 * entry's icon and texts, and a tap on its follow button passes the entry to itemClickSubject.
 */
package at.lanrotix.app.ui.parts.followus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import at.lanrotix.app.R
import at.lanrotix.app.ui.util.SimpleAdapter
import at.lanrotix.app.ui.util.SimpleViewHolder

class FollowUsEntryAdapter(context: Context) : SimpleAdapter<FollowUsEntry, FollowUsEntryAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false, so the row comes back unattached and parent only supplies its
        // layout params.
        val rowView = LayoutInflater.from(context).inflate(R.layout.followus_row, parent, false)
        return ViewHolder(rowView)
    }

    inner class ViewHolder(itemView: View) : SimpleViewHolder<FollowUsEntry>(itemView) {
        override fun bindItem(item: FollowUsEntry) {
            itemView.findViewById<ImageView>(R.id.followus_row_icon).setImageDrawable(item.icon)
            itemView.findViewById<TextView>(R.id.followus_row_title).text = item.title
            itemView.findViewById<TextView>(R.id.followus_row_subtitle).text = item.subtitle
            itemView.findViewById<Button>(R.id.followus_row_follow_button).text = item.buttonTitle
            // The listener is set again on every bind, so a recycled row reports its current
            // entry, not an earlier one.
            itemView.findViewById<Button>(R.id.followus_row_follow_button).setOnClickListener {
                itemClickSubject.onNext(item)
            }
        }
    }
}
