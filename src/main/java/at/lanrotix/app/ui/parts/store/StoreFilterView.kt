/*
 * Runs a bottom-drawer filter panel, attached to a parent view group, where the user picks one
 * grade with a slider and any number of types and countries as chips. The constructor inflates the
 * layout and wires every listener. show() rebuilds the chips from the isActive flags of the given
 * StoreFilter lists. While the panel is open, hierarchy listeners on both chip groups keep edit
 * mode and the add/edit links in step, and they drop type chips that no chosen country allows.
 * close(true) writes the chip and slider state back into the isActive flags, then notifies the
 * callback; close(false) leaves the flags untouched.
 */
package at.lanrotix.app.ui.parts.store

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import at.lanrotix.app.R
import at.lanrotix.app.databinding.ViewStoreFilterBinding
import at.lanrotix.app.entity.StoreFilter
import at.lanrotix.app.ui.util.BottomDrawerUtil
import at.lanrotix.app.ui.util.DisplayUtil
import at.lanrotix.app.ui.util.UIColorUtil
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.VibrationUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * The three StoreFilter lists are shared with the caller: their isActive flags are read by show()
 * and overwritten when the filters are submitted.
 */
class StoreFilterView(
    val callback: StoreFilterCallback,
    val activity: Activity,
    val parentViewGroup: ViewGroup,
    val layoutInflater: LayoutInflater,
    val countries: List<StoreFilter>,
    val types: List<StoreFilter>,
    val grades: List<StoreFilter>
) {
    /**
     * Assigned in init, where the inflated root is attached to parentViewGroup at once; destroy()
     * is what detaches it again.
     */
    private lateinit var filterBinding: ViewStoreFilterBinding

    /**
     * This flag and isCountryEditMode are never both true, because setEditMode rejects that
     * combination.
     */
    private var isTypeEditMode: Boolean = false
    private var isCountryEditMode: Boolean = false
    /**
     * Slider position last handled: 0 means every grade ("all"), n means grades[n - 1].
     */
    private var sliderValue: Int = 0
    var isShown: Boolean = false
        private set

    init {
        filterBinding = ViewStoreFilterBinding.inflate(layoutInflater, parentViewGroup, true)
        // Taps on the gray overlay or the cancel button are handed this lambda, which closes the
        // panel without applying the selection.
        BottomDrawerUtil.initBottomDrawer(
            filterBinding.filterCard,
            listOf(filterBinding.grayOverlay, filterBinding.cancelButton)
        ) { close(false) }
        // grades
        filterBinding.filterGradeSlider.valueFrom = 0.0f
        // With 3 grades the slider runs from 0 to 3, one step more than there are grades, because
        // position 0 stands for "all".
        filterBinding.filterGradeSlider.valueTo = grades.size.toFloat()
        filterBinding.filterGradeSlider.addOnChangeListener { _, _value, _ ->
            val value = _value.toInt()
            // The change listener can fire repeatedly while the thumb stays on the same whole
            // position, so the vibration and label update happen only when the integer value
            // actually changes.
            if (value != sliderValue) {
                logger.info("Slider value set to ${value}")
                VibrationUtil(activity).vibrate(10, 4)
                setSliderSelection(value)
            }
        }
        // types
        filterBinding.filterTypePlus.setOnClickListener {
            showAddTypeChipDialog()
        }
        // Any active edit mode is left before the picker opens.
        filterBinding.filterTypeAdd.setOnClickListener {
            setEditMode()
            showAddTypeChipDialog()
        }
        // Entering type edit mode also clears country edit mode, since setEditMode defaults the
        // other flag to false.
        initEditTextView(filterBinding.filterTypeEdit, R.string.store_filter_edit) {
            setEditMode(isTypeEditMode = true)
        }
        initEditTextView(filterBinding.filterTypeEditDone, R.string.store_filter_edit_done) {
            setEditMode()
        }
        filterBinding.filterTypeChips.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                // A newly added chip takes on the section's current edit mode, so its close icon
                // matches its siblings.
                if (child is FilterChip) {
                    child.setEditMode(isTypeEditMode)
                    setVisibilities()
                }
            }

            override fun onChildViewRemoved(parent: View, child: View) {
                if (child is FilterChip) {
                    setVisibilities()
                }
            }
        })
        // country
        filterBinding.filterCountryPlus.setOnClickListener {
            showAddCountryChipDialog()
        }
        filterBinding.filterCountryAdd.setOnClickListener {
            setEditMode()
            showAddCountryChipDialog()
        }
        initEditTextView(filterBinding.filterCountryEdit, R.string.store_filter_edit) {
            setEditMode(isCountryEditMode = true)
        }
        initEditTextView(filterBinding.filterCountryEditDone, R.string.store_filter_edit_done) {
            setEditMode()
        }
        filterBinding.filterCountryChips.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                if (child is FilterChip) {
                    child.setEditMode(isCountryEditMode)
                    // Any change to the country chips re-checks the type chips, because the
                    // allowed types depend on the chosen countries.
                    removeInvalidTypesByCountry()
                    setVisibilities()
                }
            }

            override fun onChildViewRemoved(parent: View, child: View) {
                if (child is FilterChip) {
                    removeInvalidTypesByCountry()
                    setVisibilities()
                }
            }
        })
        // bottom buttons
        filterBinding.submitButton.setOnClickListener {
            // The only path that applies the selection: close(true) ends in setFiltersUpdated.
            close(true)
        }
    }

    /**
     * Shows the names of the available filters as a list; choosing one adds its chip through
     * addChip, and the group's hierarchy listener then sets its edit mode and the link
     * visibilities.
     */
    private fun showAddDialog(
        target: ChipGroup,
        available: List<StoreFilter>,
        titleResId: Int
    ) {
        MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog_CenterTitle)
            .setTitle(titleResId)
            .setItems(available.map { it.filterName }.toTypedArray()) { dia, pos ->
                addChip(target, available[pos])
                dia.dismiss()
            }.show()
    }

    /**
     * Removes every type chip whose key is not among the types allowed by the current country
     * chips. Chips are collected first and removed afterwards so that removal does not shift the
     * indices being walked. Each removal goes through the close-icon listener, which fires the
     * type group's hierarchy listener.
     */
    private fun removeInvalidTypesByCountry() {
        val chipsToRemove = mutableListOf<FilterChip>()
        val typesOfChosenCountries = filterOutByCountry(types)

        filterBinding.filterTypeChips.run {
            for (chipIndex in 0 until childCount) {
                getChildAt(chipIndex).also {
                    if (it is FilterChip && !typesOfChosenCountries.map { it.filterKey }.contains(it.item.filterKey)) {
                        chipsToRemove.add(it)
                    }
                }
            }
        }
        chipsToRemove.forEach {
            it.performCloseIconClick()
        }
    }

    /**
     * Countries are synced before types, so the type pruning triggered by country chip changes
     * runs before the active type chips are added.
     */
    private fun initValues() {
        setSliderSelection()
        addActive(filterBinding.filterCountryChips, countries)
        addActive(filterBinding.filterTypeChips, types)
    }

    /**
     * Turns the whole string into one clickable span; LinkMovementMethod is needed or the span's
     * onClick never fires.
     */
    private fun initEditTextView(tv: TextView, @StringRes stringRes: Int, onClickAction: () -> Unit) {
        tv.movementMethod = LinkMovementMethod.getInstance()
        SpannableStringBuilder(activity.getString(stringRes)).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    onClickAction()
                }
            }, 0, length, 0)
            tv.text = this
            tv.setLinkTextColor(ContextCompat.getColor(activity, R.color.text))
        }
    }

    /**
     * Makes the chips match the isActive flags: it adds a chip for each active filter that has
     * none and removes the chip of each inactive one. It works on the name-deduplicated list, so
     * of several filters sharing a name only the first decides. Chips for filters outside that
     * list are left alone. Removals wait until the loop ends because chipChildren lazily walks the
     * live children.
     */
    private fun addActive(target: ChipGroup, available: List<StoreFilter>) {
        val chipChildren = target.children.filterIsInstance<FilterChip>()
        val toRemove = mutableListOf<FilterChip>()

        filterUniqueName(available).forEach { next ->
            if (next.isActive) {
                val existingChip = chipChildren.findChipForFilter(next)
                if (existingChip == null) {
                    addChip(target, next)
                    logger.debug("Added $next")
                }
            } else {
                chipChildren.findChipForFilter(next)?.also {
                    toRemove.add(it)
                }
            }
        }

        toRemove.forEach {
            target.removeView(it)
            logger.debug("Removed ${it.item}")
        }

        setVisibilities()
    }

    /**
     * Chips and filters are matched by key, not by name.
     */
    private fun Sequence<FilterChip>.findChipForFilter(filter: StoreFilter) = this.find { it.item.equalsByKey(filter) }

    /**
     * Moves the slider to the single active grade: with grades[1] active the position becomes 2,
     * and with none active it becomes 0. More than one active grade throws IllegalStateException.
     */
    private fun setSliderSelection() {
        when (grades.count { it.isActive }) {
            0 -> {
                setSliderSelection(0)
                filterBinding.filterGradeSlider.value = 0F
            }
            1 -> {
                val next = grades.indexOfFirst { it.isActive } + 1
                setSliderSelection(next)
                filterBinding.filterGradeSlider.value = next.toFloat()
            }
            else -> error("There must never be more than one grade selected")
        }
    }

    /**
     * value must lie in 0..grades.size, or the grades lookup throws.
     */
    private fun setSliderSelection(value: Int) {
        filterBinding.filterGradeSelection.text = if (value == 0) {
            activity.getString(R.string.store_filter_grade_all)
        } else {
            grades[value - 1].filterName
        }
        this.sliderValue = value
    }

    /**
     * Called with no arguments, it leaves edit mode in both sections. In a section that is in edit
     * mode, the add or edit link is hidden and the plus button and the done link are shown;
     * otherwise the reverse. Which link counts as secondary depends on whether the section
     * currently holds any chips.
     */
    private fun setEditMode(isTypeEditMode: Boolean = false, isCountryEditMode: Boolean = false) {

        // Throws IllegalArgumentException if both sections are asked to edit at once.
        require(!(isTypeEditMode && isCountryEditMode)) {
            "Only one section may be in edit mode at a time"
        }
        this.isTypeEditMode = isTypeEditMode
        this.isCountryEditMode = isCountryEditMode

        applyEditMode(
            filterBinding.filterTypeChips,
            isTypeEditMode,
            arrayOf(if (filterBinding.filterTypeChips.isNotEmpty()) {
                filterBinding.filterTypeEdit
            } else {
                filterBinding.filterTypeAdd
            }),
            arrayOf(filterBinding.filterTypePlus, filterBinding.filterTypeEditDone)
        )

        applyEditMode(
            filterBinding.filterCountryChips,
            isCountryEditMode,
            arrayOf(if (filterBinding.filterCountryChips.isNotEmpty()) {
                filterBinding.filterCountryEdit
            } else {
                filterBinding.filterCountryAdd
            }),
            arrayOf(filterBinding.filterCountryPlus, filterBinding.filterCountryEditDone)
        )
    }

    /**
     * Shows the add link for an empty section and the edit link for one holding chips. A section
     * in edit mode is skipped so that its plus and done controls stay as they are.
     */
    private fun setVisibilities() {
        if (!isTypeEditMode) {
            filterBinding.filterTypeAdd.visibility = if (filterBinding.filterTypeChips.isNotEmpty()) GONE else VISIBLE
            filterBinding.filterTypeEdit.visibility = if (filterBinding.filterTypeChips.isNotEmpty()) VISIBLE else GONE
        }
        if (!isCountryEditMode) {
            filterBinding.filterCountryAdd.visibility = if (filterBinding.filterCountryChips.isNotEmpty()) GONE else VISIBLE
            filterBinding.filterCountryEdit.visibility = if (filterBinding.filterCountryChips.isNotEmpty()) VISIBLE else GONE
        }
    }

    /**
     * Offers only types with a unique name that are not already chipped and whose key is allowed
     * by the chosen countries.
     */
    private fun showAddTypeChipDialog() {
        val active = filterOutActive(filterBinding.filterTypeChips, filterUniqueName(types))
        val allowedTypes = filterOutByCountry(active)
        showAddDialog(
            filterBinding.filterTypeChips,
            allowedTypes,
            R.string.store_filter_type_title
        )
    }

    private fun showAddCountryChipDialog() {
        showAddDialog(
            filterBinding.filterCountryChips,
            filterOutActive(filterBinding.filterCountryChips, filterUniqueName(countries)),
            R.string.store_filter_country_title
        )
    }

    /**
     * Keeps the filters that have no chip with an equal key in the group.
     */
    private fun filterOutActive(group: ChipGroup, filters: List<StoreFilter>): List<StoreFilter> {
        return mutableListOf<StoreFilter>().also {
            filters.forEach { next ->
                if (!group.children.filterIsInstance<FilterChip>().any { it.item.equalsByKey(next) }) {
                    it.add(next)
                }
            }
        }
    }

    /**
     * The first filter wins for each case-insensitive name; with "Wine" followed by "wine", only
     * the first is kept.
     */
    private fun filterUniqueName(filters: List<StoreFilter>): List<StoreFilter> {
        val seen = mutableSetOf<String>()
        return mutableListOf<StoreFilter>().also { locs ->
            filters.forEach { loc ->
                val name = loc.filterName.lowercase()
                if (seen.add(name)) {
                    locs.add(loc)
                }
            }
        }
    }

    /**
     * Undoes the name deduplication: every filter in source sharing a name with one of filters is
     * added, then duplicates by key are dropped. For a chip named X with key A, plus source
     * filters A and B both named X, the result is A and B.
     */
    private fun resetUniqueNameFiltration(filters: List<StoreFilter>, source: List<StoreFilter>) = filters.toMutableList().also {
        it.addAll(source.filter { f -> filters.any { f.equalsByName(it) } })
    }.distinctBy { it.filterKey }

    /**
     * A type passes when its key starts, ignoring case, with the key of any chosen country,
     * including same-named variants. When no country chip exists, every type passes.
     */
    private fun filterOutByCountry(typeFilters: List<StoreFilter>): List<StoreFilter> {
        val countries = resetUniqueNameFiltration(filterBinding.filterCountryChips.children.filterIsInstance<FilterChip>().map {
            it.item
        }.toList(), this.countries)

        return if (countries.isNotEmpty()) {
            typeFilters.filter { type ->
                countries.any { country ->
                    type.filterKey.startsWith(country.filterKey, ignoreCase = true)
                }
            }
        } else {
            typeFilters
        }
    }

    /**
     * The new chip is appended, then each non-chip child is removed and re-added, which moves it
     * after the chips.
     */
    private fun addChip(target: ChipGroup, filter: StoreFilter) {
        target.addView(FilterChip(activity, filter))
        // Keep the views which aren't filter chips at the end of the group
        target.children.forEach {
            if (it !is FilterChip) {
                target.removeView(it)
                target.addView(it)
            }
        }
    }

    /**
     * Only FilterChip children count, so other views inside the group never make it non-empty.
     */
    private fun ChipGroup.isNotEmpty(): Boolean = children.filter { it is FilterChip }.count() > 0

    /**
     * Hides the filter menu and shows the bottom navigation again
     *
     */
    fun destroy() {
        // Restores the bottom navigation and the status bar right away, but removal of the root is
        // posted 1000 ms later, so the view stays attached until then.
        parentViewGroup.findViewById<BottomNavigationView>(R.id.activity_home_bottom_navigation)?.visibility = VISIBLE
        isShown = false
        UIColorUtil.cancelStatusBarTintAnimation()
        UIColorUtil.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.primary), UIColorUtil.ICONS_LIGHT)
        parentViewGroup.postDelayed({
            parentViewGroup.removeView(filterBinding.root)
        }, 1000L)
    }

    /**
     * Show the store filter overlay
     * @param isFirstTime True to hide the country section and the "Cancel" button
     */
    fun show(isFirstTime: Boolean = false) {
        // On the first showing, the country section, the cancel button and its padding are hidden.
        filterBinding.filterCountryContainer.isVisible = !isFirstTime
        filterBinding.cancelButton.isVisible = !isFirstTime
        filterBinding.bottomButtonPadding.isVisible = !isFirstTime
        // Rebuilds the chips and the slider from the current isActive flags, so changes discarded
        // by an earlier cancel do not reappear.
        initValues()
        BottomDrawerUtil.showBottomDrawer(
            filterBinding.filterCard,
            filterBinding.grayOverlay,
            activity,
            0
        )
        parentViewGroup.findViewById<BottomNavigationView>(R.id.activity_home_bottom_navigation)?.visibility = GONE
        isShown = true
    }

    /**
     * Closes the bottom drawer
     * @param updateFilters True if the filters should be applied
     */
    fun close(updateFilters: Boolean = false) {
        // Every close leaves edit mode first, so the next show starts in normal mode.
        setEditMode()
        BottomDrawerUtil.closeBottomDrawer(
            filterBinding.filterCard,
            filterBinding.grayOverlay,
            activity,
            ContextCompat.getColor(activity, R.color.primary), 0
        )
        parentViewGroup.findViewById<BottomNavigationView>(R.id.activity_home_bottom_navigation)?.visibility = VISIBLE
        isShown = false
        // Cancelling skips this, which leaves the isActive flags exactly as they were.
        if (updateFilters) setFiltersUpdated()
    }

    /**
     * A filter becomes active if its key is among the chip items after they are expanded to all
     * same-named filters, so every filter sharing a chosen name is switched on.
     */
    private fun updateChipState(list: List<StoreFilter>, group: ChipGroup) {
        list.forEach {
            it.isActive = resetUniqueNameFiltration(
                group.children.filterIsInstance<FilterChip>().map { it.item }.toList(),
                list
            ).any { next -> next.filterKey == it.filterKey }
        }
    }

    private fun setFiltersUpdated() {
        updateChipState(types, filterBinding.filterTypeChips)
        updateChipState(countries, filterBinding.filterCountryChips)
        // Slider position v activates only grades[v - 1]; position 0 leaves every grade inactive.
        val value = filterBinding.filterGradeSlider.value.toInt()
        grades.forEachIndexed { i, grade ->
            grade.isActive = value - 1 == i
        }
        // Runs only after the type, country and grade flags have all been written.
        callback.onFiltersUpdated()
    }

    /**
     * Tapping the close icon removes the chip from its parent, which is assumed to be a ChipGroup;
     * that fires the group's hierarchy listener.
     */
    private class FilterChip(context: Context, val item: StoreFilter) : Chip(context) {
        private var isEditMode: Boolean = false

        init {
            setChipBackgroundColorResource(R.color.accent_blue_light)
            shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(context.resources.getDimension(R.dimen.corner_radius_tiny))
            chipMinHeight = DisplayUtil.dpToPx(40f)
            text = item.filterName
            setTextAppearance(R.style.TextParagraph)
            setTextColor(ContextCompat.getColor(context, R.color.text_white))
            textStartPadding = DisplayUtil.dpToPx(16f)
            textEndPadding = DisplayUtil.dpToPx(16f)
            ellipsize = TextUtils.TruncateAt.END
            closeIconEndPadding = DisplayUtil.dpToPx(16f)
            setCloseIconResource(R.drawable.ic_chip_close)
            closeIconSize = DisplayUtil.dpToPx(8f)
            setCloseIconTintResource(R.color.text_white)
            setOnCloseIconClickListener {
                (parent as ChipGroup).removeView(this)
            }
        }

        /**
         * The close icon is visible only while the chip is in edit mode.
         */
        fun setEditMode(isEditMode: Boolean) {
            this.isEditMode = isEditMode
            this.isCloseIconVisible = isEditMode
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(StoreFilterView::class.java)

        /**
         * A null array is skipped; the secondary and normal views get opposite visibilities.
         */
        private fun applyEditMode(
            group: ChipGroup,
            isEditMode: Boolean,
            secondaryViews: Array<View>?,
            normalViews: Array<View>?
        ) {
            group.children.forEach { if (it is FilterChip) it.setEditMode(isEditMode) } // Update state before setting visibilities
            secondaryViews?.forEach { it.visibility = if (isEditMode) GONE else VISIBLE }
            normalViews?.forEach { it.visibility = if (isEditMode) VISIBLE else GONE }
        }
    }

    /**
     * Implemented by the owner of the panel to learn when a submit has finished writing the flags.
     */
    interface StoreFilterCallback {
        /**
         * Called after the selected filters have been applied
         */
        fun onFiltersUpdated()
    }
}
