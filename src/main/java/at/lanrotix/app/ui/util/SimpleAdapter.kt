/*
 * A RecyclerView adapter base that holds a replaceable item list, binds each position through the
 * view holder and exposes item clicks as an Rx stream.
 */
package at.lanrotix.app.ui.util

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import rx.Observable
import rx.subjects.PublishSubject

abstract class SimpleAdapter<ITEM, VH : SimpleViewHolder<in ITEM>>(
		protected val context: Context
) : RecyclerView.Adapter<VH>() {

	private var _items: List<ITEM> = emptyList()

	protected val items: List<ITEM>
		get() = _items

	/**
	 * Subclasses push clicked items here, and outside code sees them only through
	 * itemClickObservable.
	 */
	protected val itemClickSubject: PublishSubject<ITEM> = PublishSubject.create()

	val itemClickObservable: Observable<ITEM> get() = itemClickSubject

	fun setContent(items: List<ITEM>) {
		// The list reference is stored as given, and the adapter redraws everything with no
		// diffing.
		_items = items
		notifyDataSetChanged()
	}

	override fun onBindViewHolder(holder: VH, position: Int) {
		holder.bindItem(_items[position])
	}

	override fun getItemCount(): Int = _items.size
}
