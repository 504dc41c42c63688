/*
 * Flattens a map of categories to course entries into one ordered list of header, lesson and
 * evaluation quest items, and hands only the visible ones to a RecyclerView. Each item is visible
 * if it is not filtered and either it is a header or its collapse state is not 1: setFilter sets
 * the filter flags, and the collapse state belongs to each item. Positions exist in two spaces,
 * global indices into items and indices into the visible list, and most lookups state which one
 * they use. setContent rebuilds items and reapplies the remembered filter. Header collapse changes
 * are saved through categoryDAO in a coroutine on the IO dispatcher.
 */
package at.lanrotix.app.ui.parts.course

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.entity.ui.UIEvaluationQuestInstance
import at.lanrotix.app.entity.ui.UILesson
import at.lanrotix.app.persistence.CategoryDAO
import at.lanrotix.app.service.local.DeadlineLogic
import at.lanrotix.app.service.local.DeadlineStatus
import at.lanrotix.app.util.LoggerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.joda.time.DateTime

/**
 * scrollPositionToTop receives a visible position, or RecyclerView.NO_POSITION when the item is
 * not currently visible.
 */
class LessonAdapter(private val context: Context, private val categoryDAO: CategoryDAO, categorizedEntries: Map<Category, List<CourseView.Entry>>, private val scope: CoroutineScope, private val scrollPositionToTop: (Int) -> Unit) : RecyclerView.Adapter<LessonViewHolder>(), ViewHolderInterface {

    companion object {

        private val logger = LoggerFactory.getLogger(LessonAdapter::class.java)

        // Filter
        const val FILTER_ALL = 0
        /**
         * Filter values accepted by setFilter; any other value leaves every isFiltered flag as it
         * was.
         */
        const val FILTER_HOMEWORK = 1
        const val FILTER_LEVEL_UP = 2

        // ViewHolder
        const val VIEW_TYPE_LESSON = 0
        /**
         * Locked variants are chosen in getItemViewType when the lesson or instance reports
         * isAvailable as false.
         */
        const val VIEW_TYPE_LESSON_LOCKED = 1
        const val VIEW_TYPE_EVALUATION_QUEST = 2
        const val VIEW_TYPE_EVALUATION_QUEST_LOCKED = 3
        const val VIEW_TYPE_HEADER = 10



        /**
         * Every Item gets this value as its sectionManager.
         */
        const val SECTION_MANAGER_CONTENT = "content"

    }

    interface OnFilterChanged {
        fun onFilterChanged(filter: Int)
    }

    override var onLessonActionListener: OnLessonActionListener? = null
        private set
    var onFilterChangedReceiver: OnFilterChanged? = null

    override var categoryToEntries: HashMap<Category, List<CourseView.Entry>> = HashMap(categorizedEntries)
        private set
    /**
     * Declared before the init block so that setFilter already sees the parsed list when init
     * runs.
     */
    override var items = ArrayList(parseEntries(categorizedEntries))
        private set

    override val lessonsToShowLevelUp: MutableSet<Long> = mutableSetOf()
    override val evaluationQuestInstancesToShowCompleted: MutableSet<Long> = mutableSetOf()

    /**
     * Kept so setContent can reapply the same filter to the new items.
     */
    var currentFilter = FILTER_ALL

    init {
        // Also expands the first unfiltered chapter and notifies a full data change.
        setFilter(FILTER_ALL)

    }

    fun setContent(categorizedLessons: Map<Category, List<CourseView.Entry>>) {
        categoryToEntries = HashMap(categorizedLessons)
        items = ArrayList(parseEntries(categorizedLessons))
        setFilter(currentFilter)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFilter(filter: Int) {
        currentFilter = filter
        // Headers are never filtered by the per-item checks; removeEmptyHeaders decides them
        // afterwards from their children.
        when (filter) {
            FILTER_HOMEWORK -> {
                for (i in items) {
                    // Under the homework filter an item stays visible only if it is a lesson with
                    // a deadline whose status is IncompletePassed or IncompleteUpcoming, so every
                    // evaluation quest item is filtered out.
                    i.isFiltered = i !is Item.HeaderItem && !(i is Item.LessonItem && i.lesson.classStatus.deadline.isPresent() && when(
                        DeadlineLogic.getDeadlineStatus(
                            i.lesson.studentStatus.firstAttempt.orNull()?.timestamp,
                            i.lesson.classStatus.deadline.get(),
                            DateTime.now()
                        )
                    ) {
                        is DeadlineStatus.IncompletePassed, is DeadlineStatus.IncompleteUpcoming -> true
                        else -> false
                    })
                }
                removeEmptyHeaders()
            }
            FILTER_LEVEL_UP -> {
                for (i in items) {
                    i.isFiltered =
                        i !is Item.HeaderItem && !(i is Item.LessonItem && i.lesson.studentStatus.isReadyToRepeat && i.lesson.studentStatus.isActive)
                }
                removeEmptyHeaders()
            }
            FILTER_ALL -> {
                // Also clears header flags that an earlier removeEmptyHeaders set.
                for (i in items) i.isFiltered = false
            }
        }
        // expandContainingChapter may already send item-insert notifications before the full
        // notifyDataSetChanged below.
        expandTopChapter()
        notifyDataSetChanged()
        onFilterChangedReceiver?.onFilterChanged(filter)
    }

    /**
     * Filters a header when every item up to the next header is filtered, and also when it has no
     * items at all, because all on an empty range is true. With [H0, L1, L2, H3, L4], the sublist
     * from index 1 finds H3 at relative index 2, so 2 + 0 + 1 gives 3 and the checked range is
     * 1..2.
     */
    private fun removeEmptyHeaders() {
        val headers = items.filterIsInstance<Item.HeaderItem>()
        for (h in headers) {
            // Item does not override equals, so indexOf finds this exact instance.
            val headerPosition = this.items.indexOf(h)
            val firstChildIdx = headerPosition+1
            val nextHeaderIdx = items.subList(firstChildIdx, items.size).withIndex().find { it.value is Item.HeaderItem }?.index
                ?.let { it+headerPosition+1 }?: items.lastIndex+1
            val hasNonHiddenItems = items.subList(firstChildIdx, nextHeaderIdx).all { it.isFiltered }
            // The value is true when all children are filtered.
            h.isFiltered = hasNonHiddenItems
        }
    }

    fun setOnLessonActionListener(listener: OnLessonActionListener) {
        onLessonActionListener = listener
    }

    /**
     * Matches by class as well as id, because a lesson and an evaluation quest instance may share
     * an id value.
     */
    private fun getItemPosition(item: Item) =
        visible(items).withIndex().find { it.value::class == item::class && it.value.getId() == item.getId() }?.index
            ?: RecyclerView.NO_POSITION

    fun isItemAtPositionHeader(pos: Int): Boolean {
        // pos is a global index into items, not a visible position, and must not be negative.
        val isHeader = pos < items.size && items[pos] is Item.HeaderItem
        logger.debug("Item is header? $isHeader")
        return isHeader
    }

    fun getLessonPosition(itemId: Long) =
        visible(items).withIndex().find { it.value is Item.LessonItem && it.value.getId() == itemId }?.index
            ?: RecyclerView.NO_POSITION

    fun getItemPositionUnfiltered(item: Item) =
        items.withIndex().find { it.value::class == item::class && it.value.getId() == item.getId() }?.index
            ?: RecyclerView.NO_POSITION

    fun getLessonPositionUnfiltered(itemId: Long) =
        items.withIndex().find { it.value is Item.LessonItem && it.value.getId() == itemId }?.index
            ?: RecyclerView.NO_POSITION

    /**
     * visiblePos must lie within the visible list.
     */
    fun positionFromVisiblePosition(visiblePos: Int) = items.indexOf(visible(items)[visiblePos])

    /**
     * Scans from the end and returns the global index of the last visible lesson or evaluation
     * quest at or before globalPos, or -1 if none exists.
     */
    fun lastVisibleLessonBeforePosition(globalPos: Int) : Int {
        for (i in items.indices.reversed()) {
            val item = items[i]
            if ((item is Item.LessonItem || item is Item.EvaluationQuestInstanceItem) && item.isVisible && items.indexOf(item) <= globalPos) {
                return i
            }
        }
        return -1
    }

    /**
     * @param orPrevious If the exact item is not visible, use the closest visible one before it.
     * @return The visible position corresponding to the given global position.
     */
    fun positionToVisiblePosition(pos: Int, orPrevious: Boolean = false): Int {
        // Return empty position if there are no visible items.
        if (visible(items).isEmpty()) return RecyclerView.NO_POSITION
        // Return last item if out of bounds.
        if (pos >= items.size) return visible(items).lastIndex
        // Try to find exact position and return.
        val exactPos = visible(items).indexOf(items[pos])
        // Without orPrevious this returns -1 when the item at pos is hidden.
        if (!orPrevious || exactPos >= 0) return exactPos
        // Else return existing previous position.
        val previousPos = items.withIndex().findLast { it.index <= pos && it.value.isVisible }
            ?.let { positionToVisiblePosition(it.index, true) }
        return previousPos ?: visible(items).lastIndex
    }

    fun getCategoryPosition(categoryId: Long) =
        visible(items).withIndex()
            .find { val item = it.value; item is Item.HeaderItem && item.category.id == categoryId }
            ?.index
            ?: RecyclerView.NO_POSITION

    /**
     * With 6 headers and 30 entries the average is 5, and at least 5 headers give true; with 8
     * headers and 16 entries the average is 2, which needs 10 headers, so false. With no headers
     * the average is not finite, and both branches fail on the header count.
     */
    fun isLargeCourse(): Boolean {
        val headers = items.count{ it is Item.HeaderItem }
        val averageLessonsPerCategory = items.count{ it !is Item.HeaderItem }.toFloat()/headers
        return (averageLessonsPerCategory >= 4.0f && headers >= 5) || (averageLessonsPerCategory < 4.0f && headers >= 10)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonViewHolder {

        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            VIEW_TYPE_LESSON -> LessonViewHolder.Card.make(inflater, this)
            VIEW_TYPE_LESSON_LOCKED -> LessonViewHolder.LockedCard.make(inflater, this)
            VIEW_TYPE_EVALUATION_QUEST -> LessonViewHolder.EvaluationCard.make(inflater, this)
            VIEW_TYPE_EVALUATION_QUEST_LOCKED -> LessonViewHolder.LockedEvaluationCard.make(inflater, this)
            VIEW_TYPE_HEADER -> LessonViewHolder.Header.make(inflater, this)
            else -> throw UnsupportedOperationException("ViewType $viewType not registered.")
        }
    }

    override fun onBindViewHolder(holder: LessonViewHolder, position: Int) {
        // position is a visible index, consistent with getItemCount.
        val item = visible(items)[position]
        holder.bindItem(item)
    }

    override fun getItemViewType(position: Int): Int = when (val item = visible(items)[position]) {
        is Item.HeaderItem -> VIEW_TYPE_HEADER
        is Item.LessonItem -> if (!item.lesson.isAvailable) VIEW_TYPE_LESSON_LOCKED else VIEW_TYPE_LESSON
        is Item.EvaluationQuestInstanceItem -> if (!item.instance.isAvailable) VIEW_TYPE_EVALUATION_QUEST_LOCKED else VIEW_TYPE_EVALUATION_QUEST
    }

    override fun getItemCount() = visible(items).size

    /**
     * Builds a new filtered list on each call, so every position lookup walks all items.
     */
    private fun visible(items: ArrayList<Item>) = items.filter { it.isVisible }

    // Statelessly generate a list of Items from an existing set of Lessons
    private fun parseEntries(categorizedEntries: Map<Category, List<CourseView.Entry>>): List<Item> {

        // Categories are ordered by remoteId. Each header's sectionFirstPosition is its own global
        // index, and its entries share that value: categories with 2 and 1 entries give H(0),
        // L(0), L(0), H(3), L(3).
        val newEntryItems: MutableList<Item> = categorizedEntries
            .keys
            .sortedBy { it.remoteId }
            .let { listOfCategory ->

                val entryItems = mutableListOf<Item>()
                var position = 0

                listOfCategory.forEach { category ->

                    val sectionHeader = Item.HeaderItem(position, category) {
                        // The header's collapse callback persists the new state off the main
                        // thread through updateCollapse.
                        scope.launch(Dispatchers.IO) {
                            updateCollapse(category, it)
                        }
                    }

                    entryItems.add(
                        sectionHeader
                    )

                    val headerPosition = position
                    position++

                    categorizedEntries[category]!!.forEach {
                        // The run block makes each added entry advance the running position by
                        // exactly 1.
                        position += when (it) {
                            is CourseView.Entry.EvaluationQuestInstance -> Item.EvaluationQuestInstanceItem(headerPosition, it.instance)
                            is CourseView.Entry.Lesson -> Item.LessonItem(headerPosition, it.lesson)
                        }.also {
                            entryItems.add(it)
                        }
                            .run {
                                1
                            }
                    }

                }

                entryItems
            }
        return newEntryItems
    }

    /**
     * The category object is changed before the save; yield gives cancellation a chance to stop
     * the coroutine before the DAO write.
     */
    private suspend fun updateCollapse(c: Category, collapsed: Int) = coroutineScope {
        c.collapsed = collapsed
        logger.debug("Setting category ${c.title} to collapsed state ${c.collapsed}")
        yield()
        categoryDAO.save(c)
    }

    // Returns whether any lesson states were changed
    @SuppressLint("NotifyDataSetChanged")
    override fun collapseAll(undefinedOnly: Boolean): Boolean {
        // Returns false without touching anything when every item is already collapsed.
        if (items.all { it.isCollapsed == 1 }) return false
        var changed = false
        for (i in items) {
            // A value of -1 marks an undefined state. changed becomes true for each item visited
            // here, even one already at 1. Setting a header's value triggers its category callback
            // and thus a save.
            if (!undefinedOnly || i.isCollapsed == -1) {
                i.isCollapsed = 1
                changed = true
            }
        }
        if (changed) notifyDataSetChanged()
        return changed
    }

    // Expands the chapter containing the item at the given position.
    @SuppressLint("NotifyDataSetChanged")
    fun expandContainingChapter(pos: Int): Boolean {
        // pos is a global index; returns true only if at least one item in the chapter was
        // collapsed.
        logger.debug("Trying to expand chapter for pos $pos")
        // If no element is present
        if (pos < 0 || items.size == 0) return false
        // Get chapter
        val chapter = getChapterContaining(pos)
        // If already open
        if (chapter.none { it.isCollapsed == 1 }) return false
        // Toggle closed items and notify changes
        for (c in chapter) {
            if (c.isCollapsed == 1) {
                // For headers this assignment starts persistence through setCategoryCollapsed.
                c.isCollapsed = 0
                // Only entries that are now visible get an insert notification; headers were
                // already shown while collapsed.
                if (!c.isFiltered && !c.isHeader()) {
                    notifyItemInserted(positionToVisiblePosition(items.indexOf(c)))
                }
            }
        }
        return true
    }

    // Expands the topmost chapter whose header is not filtered out.
    fun expandTopChapter() {
        // Does nothing when every header is filtered or the list is empty.
        val firstHeaderIndex = items.withIndex().find { it.value is Item.HeaderItem && !it.value.isFiltered }?.index
        logger.debug("expandTopChapter ${items.size}")
        firstHeaderIndex?.let {
            logger.debug("Found header at $it (collapsed: ${items[it].isCollapsed})")
            expandContainingChapter(it)
        }
    }

    // Returns a list of Items belonging to the chapter containing the given position. Include the header as first item.
    fun getChapterContaining(pos: Int): List<Item> {
        if (pos < 0 || pos >= items.size) throw IllegalArgumentException("Position must be in the Range ${0}:${items.size-1}")
        // Searches backwards for the nearest header at or before pos; parseEntries puts a header
        // first, so a parsed list always has one.
        val headerIndex = items.withIndex().findLast{ it.value is Item.HeaderItem && it.index <= pos }?.index
            ?: throw IllegalStateException("Position $pos does not seem to be part of a chapter")
        val nextHeaderIndex = items.subList(headerIndex+1, items.size).withIndex().find { it.value is Item.HeaderItem }?.index?.plus(headerIndex+1) ?: items.size
        logger.debug("Chapter indices: ${headerIndex}:$nextHeaderIndex")
        // Returns a subList view backed by items, from the header up to but not including the next
        // header or the list end.
        return( items.subList(headerIndex, nextHeaderIndex))
    }

    /**
     * Notifies one contiguous range starting at the first item's visible position, so the given
     * items must be a single visible block.
     */
    override fun onItemsRemoved(items: List<Item>) {
        if (items.isNotEmpty()) {
            val position = getItemPosition(items.first())
            val count = items.size
            logger.debug("Removed $position +${count-1}")
            notifyItemRangeRemoved(position, count)
        }
    }

    override fun onItemsAdded(items: List<Item>) {
        if (items.isNotEmpty()) {
            val position = getItemPosition(items.first())
            val count = items.size
            logger.debug("Added $position +${count-1}")
            notifyItemRangeInserted(position, count)
        }
    }

    override fun scrollToTop(item: Item) {
        scrollPositionToTop(getItemPosition(item))
    }

    /**
     * sectionFirstPosition holds the global index of the item's own header.
     */
    sealed class Item private constructor(
       internal var sectionFirstPosition: Int,
       isCollapsed: Int
    ) {

        internal val sectionManager = SECTION_MANAGER_CONTENT

        /**
         * 0 = default = open
         * 1 = collapsed, only headers stay visible
         */
        var isCollapsed: Int = isCollapsed
            set(value) {
                // The guard means assigning the same value again causes no second callback or
                // save.
                if (field != value) {
                    field = value
                    setCategoryCollapsed(value)
                }
            }

        var isFiltered: Boolean = false
        /**
         * A collapsed header stays visible while its entries are hidden; filtering hides any item
         * regardless of collapse.
         */
        val isVisible get() = !isFiltered && (isCollapsed != 1 || isHeader())

        abstract val color: Int

        abstract fun getId(): Long

        /**
         * Only HeaderItem passes a real callback; entries use a no-op, so only header changes
         * reach the category.
         */
        abstract val setCategoryCollapsed: (Int) -> Unit

        abstract fun isHeader(): Boolean

        class HeaderItem(sectionFirstPosition: Int, internal val category: Category, override val setCategoryCollapsed: (Int) -> Unit) : Item(sectionFirstPosition, category.collapsed) {
            /**
             * Throws if the category has no id yet.
             */
            override fun getId() = category.id!!
            override val color get() = category.color
            override fun isHeader(): Boolean = true
        }

        /**
         * Initial collapse state is copied from the category when items are built, so later
         * category changes need setContent to show.
         */
        class LessonItem(sectionFirstPosition: Int, internal val lesson: UILesson) : Item(sectionFirstPosition, lesson.category.collapsed) {
            override val setCategoryCollapsed: (Int) -> Unit = {}
            override fun getId() = lesson.lesson.id!!
            override val color get() = lesson.category.color
            override fun isHeader() = false
        }

        class EvaluationQuestInstanceItem(sectionFirstPosition: Int, internal val instance: UIEvaluationQuestInstance) : Item(sectionFirstPosition, instance.category.collapsed) {
            override val setCategoryCollapsed: (Int) -> Unit = {}
            override fun getId() = instance.evaluationQuestInstance.id!!
            override val color get() = instance.category.color
            override fun isHeader() = false
        }

    }

    /**
     * Separate click and long-click callbacks for lessons and for evaluation quest instances.
     */
    interface OnLessonActionListener {
        fun onLessonClick(l: UILesson)
        fun onLessonLongClick(l: UILesson)
        fun onEvaluationQuestInstanceClick(instance: UIEvaluationQuestInstance)
        fun onEvaluationQuestInstanceLongClick(instance: UIEvaluationQuestInstance)
    }


}
