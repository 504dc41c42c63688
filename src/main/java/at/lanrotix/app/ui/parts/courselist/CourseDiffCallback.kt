/*
 * Diff callback that matches courses by their course id for RecyclerView list updates, comparing
 * an old and a new snapshot of course lists.
 */
package at.lanrotix.app.ui.parts.courselist

import androidx.recyclerview.widget.DiffUtil

import at.lanrotix.app.entity.ui.UICourse

class CourseDiffCallback(private val oldList: List<UICourse>,
                         private val newList: List<UICourse>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldCourse = oldList.getOrNull(oldItemPosition)
        val newCourse = newList.getOrNull(newItemPosition)

        // Two missing entries count as the same item, one missing entry as different, and
        // otherwise only equal course ids match.
        return when(oldCourse == null && newCourse == null) {
            true -> true
            else -> when(oldCourse != null && newCourse != null) {
                true -> oldCourse.course.id == newCourse.course.id
                else -> false
            }
        }
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Returning false marks every matched pair as changed, so DiffUtil dispatches a change update
     * for each course kept between lists.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = false // FIXME set true if necessary
}
