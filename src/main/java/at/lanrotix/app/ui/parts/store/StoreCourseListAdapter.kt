/*
 * Flattens publishers paired with their store courses into one list of header and course rows and
 * shows it in a RecyclerView. Setting publishersWithCourses rebuilds the rows through parseItems
 * and redraws the list. getItemViewType maps each row to one of two view types, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the holder back to the matching type.
 * Course rows pass buy, demo and card taps to the optional listener, which is read when the tap
 * happens, so it may be set before or after binding.
 */
package at.lanrotix.app.ui.parts.store

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import at.lanrotix.app.R
import at.lanrotix.app.ui.GlideApp
import at.lanrotix.app.ui.util.FormatUtil
import at.lanrotix.app.util.UnexpectedDataException
import at.lanrotix.app.util.exhaustive

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade

/**
 * getItemViewType and onCreateViewHolder must agree on these ids; any other value makes
 * onCreateViewHolder throw.
 */
private const val VIEW_TYPE_HEADER = 0
private const val VIEW_TYPE_COURSE = 1

internal class StoreCourseListAdapter(private val context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this is null, taps on course rows do nothing.
     */
    var listener: Listener? = null

    /**
     * Replaced only by the publishersWithCourses setter, so it always matches the latest data.
     */
    private var items: List<Item> = emptyList()

    var publishersWithCourses: List<Pair<String, List<StoreCourseWrapper>>> = emptyList()
        set(value) {
            field = value
            // Items must be rebuilt before the notify call so that getItemCount and
            // getItemViewType already see the new rows; every row is redrawn, with no diffing.
            items = parseItems(publishersWithCourses)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(context).inflate(R.layout.row_store_header, parent, false)
                HeaderViewHolder(view)
            }
            VIEW_TYPE_COURSE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.row_storecourse, parent, false)
                StoreCourseViewHolder(view)
            }
            else -> throw UnexpectedDataException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is safe only because getItemViewType picked the holder type from this same
        // item.
        when (val item = items[position]) {
            is Item.Header -> (holder as HeaderViewHolder).bindItem(item)
            is Item.Course -> (holder as StoreCourseViewHolder).bindItem(item)
        }.exhaustive
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Item.Header -> VIEW_TYPE_HEADER
            is Item.Course -> VIEW_TYPE_COURSE
        }
    }


    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.row_store_header_title)
        lateinit var title: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bindItem(header: Item.Header) {
            title.text = header.publisher
        }

    }

    inner class StoreCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.row_storecourse_title)
        lateinit var title: TextView

        @BindView(R.id.row_storecourse_subtitle)
        lateinit var subtitle: TextView

        @BindView(R.id.row_storecourse_icon)
        lateinit var icon: ImageView

        @BindView(R.id.row_storecourse_buy)
        lateinit var buyButton: Button

        @BindView(R.id.row_storecourse_try)
        lateinit var demoButton: Button

        @BindView(R.id.row_storecourse_card_main)
        lateinit var main: ViewGroup

        @BindView(R.id.row_storecourse_card)
        lateinit var card: CardView

        fun bindItem(item: Item.Course) {
            val course = item.course

            title.text = course.storeCourse.title
            subtitle.text = course.storeCourse.publisher

            // Holders are reused, so the background is cleared before Glide loads the new icon
            // into the view.
            icon.setBackgroundResource(android.R.color.transparent)

            val pictureUrl = course.storeCourse.pictureUrl.orNull() ?: ""
            GlideApp.with(context)
                    .load(pictureUrl)
                    .transition(withCrossFade())
                    .into(icon)

            // A paid course shows its formatted price on the buy button; the other branch shows
            // the free-price string.
            var priceString = course.storeCourse.info.mapBoth({ paid ->
                FormatUtil.formatPrice(paid.priceAmount, paid.priceCurrency)
            }, {
                context.getString(R.string.store_course_free_price)
            })

            // The demo button shows only for a paid course whose demo info is present and not
            // already purchased.
            var showDemo = course.storeCourse.info.mapBoth({ paid ->
                paid.demoInfo
                        .filter { !it.isAlreadyPurchased }
                        .isPresent()
            }, { false })

            var isBuyEnabled = true

            // A course already owned overrides the price and demo results: the button shows the
            // already-bought text and is disabled.
            if (course.isBought) {
                priceString = context.resources.getString(R.string.row_storecourse_already_bought)
                showDemo = false
                isBuyEnabled = false
            }

            // Visibility and enabled state are set in both directions on every bind, so a reused
            // holder keeps nothing from its previous row.
            demoButton.visibility = if (showDemo) View.VISIBLE else View.GONE
            buyButton.isEnabled = isBuyEnabled
            buyButton.text = priceString

            // Listeners are attached again on each bind so that they capture this row's course.
            buyButton.setOnClickListener { listener?.onItemBuyClick(course) }
            demoButton.setOnClickListener { listener?.onItemBuyDemoClick(course) }
            card.setOnClickListener { listener?.onItemDetailsClick(course) }
        }
    }

    interface Listener {

        fun onItemDetailsClick(course: StoreCourseWrapper)

        fun onItemBuyDemoClick(course: StoreCourseWrapper)

        fun onItemBuyClick(course: StoreCourseWrapper)

    }

}

// Courses share the group id of their publisher header; the counter still advances per course.
internal fun parseItems(data: List<Pair<String, List<StoreCourseWrapper>>>): List<Item> {
    // For example, [("A", [c1, c2]), ("B", [c3])] gives Header(0, A), Course(0, c1), Course(0,
    // c2), Header(3, B), Course(3, c3), so each group id equals its header's index in the result.
    // A publisher with no courses still takes one id. Empty input gives an empty list.
    val items = mutableListOf<Item>()
    var groupId = 0
    for ((publisher, courses) in data) {
        items.add(Item.Header(groupId, publisher))
        var nextGroupId = groupId + 1
        for (course in courses) {
            items.add(Item.Course(groupId, course))
            nextGroupId++
        }
        groupId = nextGroupId
    }
    return items
}
