package at.lanrotix.app.ui.util

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.ViewHolder] base class with an abstract 'bindItem' method.
 *
 * @param ITEM The type of the bound item - for generics' sake
 */
abstract class SimpleViewHolder<ITEM>(itemView: View): RecyclerView.ViewHolder(itemView) {

    /**
     * Binds the given [item] to the views in the [itemView].
     *
     * @param item The item to bind
     */
    abstract fun bindItem(item: ITEM)
}
