/*
 * Feeds a view pager from a fixed list of pages, each pairing a title with a supplier whose
 * fragment is created only when the pager asks for that position.
 */
package at.lanrotix.app.ui.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.annimon.stream.function.Supplier

class LazyPagerAdapter(
    fragmentManager: FragmentManager?,
    private val pages: List<Page>
) : FragmentPagerAdapter(
    fragmentManager!!
) {

    override fun getItem(position: Int): Fragment = pages[position].fragmentSupplier.get()

    override fun getCount() = pages.size

    override fun getPageTitle(position: Int): CharSequence = pages[position].title

    data class Page(val title: String, val fragmentSupplier: Supplier<Fragment>)
}
