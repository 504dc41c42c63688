/*
 * Declares what a view holder can use from its owner: shared item and entry collections, the sets
 * of lesson and quest-instance ids to show as level-up or completed, and callbacks for scrolling,
 * adding or removing items, and collapsing.
 */
package at.lanrotix.app.ui.parts.course

import at.lanrotix.app.entity.category.Category

interface ViewHolderInterface {
    val lessonsToShowLevelUp: MutableSet<Long>
    val items: ArrayList<LessonAdapter.Item>
    val onLessonActionListener: LessonAdapter.OnLessonActionListener?
    val categoryToEntries: HashMap<Category, List<CourseView.Entry>>
    val evaluationQuestInstancesToShowCompleted: MutableSet<Long>
    fun scrollToTop(item: LessonAdapter.Item)
    fun onItemsAdded(items: List<LessonAdapter.Item>)
    fun onItemsRemoved(items: List<LessonAdapter.Item>)
    /**
     * undefinedOnly defaults to false when it is not given.
     */
    fun collapseAll(undefinedOnly: Boolean = false): Boolean
}
