/*
 * RecyclerView adapter that shows course rows plus an optional trailing store footer, and turns
 * clicks into Rx streams. setContent diffs the new list against the current one with
 * CourseDiffCallback and dispatches the changes. Row clicks emit the course paired with whether
 * the list shows archived courses, and footer clicks emit Unit. Course rows take positions 0 to
 * items.size minus 1, and the footer, when enabled, takes the single position right after them.
 */
package at.lanrotix.app.ui.parts.courselist

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import at.lanrotix.app.entity.ui.UICourse
import at.lanrotix.app.util.UnexpectedDataException
import at.lanrotix.app.util.data.Pair

import rx.Observable
import rx.subjects.PublishSubject

private const val VIEW_TYPE_COURSE = 0

private const val VIEW_TYPE_FOOTER = 1

class CourseListAdapter(private val context: Context,
                        private val displayType: CourseListView.DisplayType) : RecyclerView.Adapter<CourseListAdapter.ViewHolder>(){

    /**
     * PublishSubject keeps nothing, so subscribers get only clicks made after they subscribe.
     */
    private val itemClickSubject = PublishSubject.create<Pair<UICourse, Boolean>>()
    private val footerClickSubject = PublishSubject.create<Unit>()

    /**
     * Changing this does not notify the adapter, so the count and view types change only on the
     * next refresh.
     */
    var footerEnabled = true

    var items = emptyList<UICourse>()
        private set

    val itemClickObservable: Observable<Pair<UICourse, Boolean>>
        get() = itemClickSubject

    val footerClickObservable: Observable<Unit>
        get() = footerClickSubject

    fun setContent(items: List<UICourse>) {
        // The callback is built with the current items before they are replaced, so the diff runs
        // from the old list to the new one.
        val diff = DiffUtil.calculateDiff(CourseDiffCallback(this.items, items))
        this.items = items
        // Dispatching after the assignment means that item counts read during the update already
        // match the new list.
        diff.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Footer positions fall outside the item range and are skipped, so only course holders are
        // cast and bound.
        if(position < items.size) {
            val course = items[position]
            (holder as ViewHolder.Course).bindItem(course, itemClickSubject, displayType == CourseListView.DisplayType.ARCHIVED)
        }
        // TODO bind footer if necessary
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder = when(viewType) {
            VIEW_TYPE_COURSE -> ViewHolder.Course(CourseRow(context))
            VIEW_TYPE_FOOTER -> ViewHolder.Footer(CourseListFooter(context), footerClickSubject)
            else -> throw UnexpectedDataException("Unknown view type: $viewType")
        }
        return holder
    }

    override fun getItemCount(): Int = items.size + if(footerEnabled) 1 else 0

    /**
     * With 3 courses and the footer enabled, the count is 4 and only position 3 is a footer.
     */
    override fun getItemViewType(position: Int): Int = if(footerEnabled && position >= items.size) VIEW_TYPE_FOOTER else VIEW_TYPE_COURSE

    override fun getItemId(position: Int): Long {
        return when (position < items.size) {
            // The !! throws if a course has no id; the footer position returns NO_ID.
            true -> items[position].course.id!!
            else -> RecyclerView.NO_ID
        }
    }

    sealed class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        class Course(itemView: CourseRow): ViewHolder(itemView) {
            fun bindItem(item: UICourse, subject: PublishSubject<Pair<UICourse, Boolean>>, isArchived: Boolean) = with(itemView as CourseRow) {
                setCourse(item)
                // The listener is set again on every bind, so a recycled row emits the course it
                // currently shows.
                main.setOnClickListener {
                    subject.onNext(Pair(item, isArchived))
                }
            }
        }

        class Footer(itemView: CourseListFooter, subject: PublishSubject<Unit>): ViewHolder(itemView) {
            /**
             * The footer carries no item data, so its click wiring happens once when the holder is
             * created.
             */
            init {
                itemView.setOnStoreClickListener {
                    subject.onNext(Unit)
                }
            }
        }
    }

}
