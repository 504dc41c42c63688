/*
 * Builds a vertical list of six fixed social and website links and opens the URL of the tapped
 * one. onViewCreated first gives the RecyclerView a layout manager, then fills a
 * FollowUsEntryAdapter with entries made from drawables and string resources. It subscribes to the
 * adapter's click stream and only then attaches the adapter to the list. The click subscription is
 * bound to the view's lifecycle and ends when the view is destroyed.
 */
package at.lanrotix.app.ui.parts.followus

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.ui.parts.BaseFragment
import at.lanrotix.app.ui.util.IntentUtil
import at.lanrotix.app.ui.util.makeLanroTixIconDrawable
import at.lanrotix.app.ui.util.makeFacebookIconDrawable
import at.lanrotix.app.ui.util.makeInstagramIconDrawable
import at.lanrotix.app.ui.util.makeTwitterIconDrawable
import at.lanrotix.app.ui.util.makeYoutubeIconDrawable
import at.lanrotix.app.util.logErrors
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.trello.rxlifecycle.android.FragmentEvent
import com.wnafee.vector.compat.ResourcesCompat

/**
 * A simple fragment listing the social media channels and opening the selected one.
 */
@FragmentWithArgs
class FollowUsFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rows are stacked top to bottom in forward order, because reverseLayout is false.
        requireView().findViewById<RecyclerView>(R.id.fragment_followus_list).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        val adapter = FollowUsEntryAdapter(requireContext())
        // Rows appear in this order: Facebook, Instagram, Twitter, YouTube, LinkedIn, then the
        // landing page. LinkedIn loads its icon from a drawable resource rather than a make
        // helper. The landing entry uses the view label instead of the follow label, and its icon
        // is tinted with the app's primary color.
        adapter.setContent(listOf(FollowUsEntry(makeFacebookIconDrawable(), getString(R.string.facebook_handle), getString(R.string.followus_facebook), getString(R.string.followus_row_follow), getString(R.string.facebook_url)),
                FollowUsEntry(makeInstagramIconDrawable(), getString(R.string.instagram_handle), getString(R.string.followus_instagram), getString(R.string.followus_row_follow), getString(R.string.instagram_url)),
                FollowUsEntry(makeTwitterIconDrawable(), getString(R.string.twitter_handle), getString(R.string.followus_twitter), getString(R.string.followus_row_follow), getString(R.string.twitter_url)),
                FollowUsEntry(makeYoutubeIconDrawable(), getString(R.string.youtube_handle), getString(R.string.followus_youtube), getString(R.string.followus_row_follow), getString(R.string.youtube_url)),
                FollowUsEntry(ResourcesCompat.getDrawable(requireContext(), R.drawable.linkedin_logo), getString(R.string.linkedin_handle), getString(R.string.followus_linkedin), getString(R.string.followus_row_follow), getString(R.string.linkedin_url)),
                FollowUsEntry(makeLanroTixIconDrawable(ContextCompat.getColor(requireContext(), R.color.primary)), getString(R.string.landing_handle), getString(R.string.followus_landing), getString(R.string.followus_row_view), getString(R.string.landing_url))))
        // Each click emits the tapped entry, and its url is handed to IntentUtil.openUrl.
        // bindUntilEvent(DESTROY_VIEW) ends the subscription with the view, so a recreated view
        // does not stack listeners from earlier adapters.
        adapter.itemClickObservable
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .logErrors()
                .subscribe { IntentUtil.openUrl(requireContext(), it.url) }

        requireView().findViewById<RecyclerView>(R.id.fragment_followus_list).adapter = adapter
    }

    /**
     * getLayout names the layout to inflate. It must contain fragment_followus_list, because
     * onViewCreated looks that list up by id and sets it up.
     */
    override fun inject(component: ApplicationComponent) = component.inject(this)
    override fun getLayout() = R.layout.fragment_followus
}
