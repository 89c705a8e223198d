/*
 * Backs a ViewPager2 with one TabFeedFragment per tab id, and passes the id as the
 * "fragment_destiny" argument.
 */
package app.newsfeed

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.mobile.shop.newsfeed.NewsFeedFragment
import com.mobile.shop.newsfeed.tab.TabFeedFragment

internal class NewsFeedPagerAdapter(fragment: NewsFeedFragment) : FragmentStateAdapter(fragment) {

    /**
     * The page count is the size of this list and createFragment indexes it by position, so every
     * position must stay below its size.
     */
    var tabIds: List<String> = listOf()

    override fun getItemCount(): Int {
        return tabIds.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = TabFeedFragment()
        val args = Bundle().apply {
            putString("fragment_destiny", tabIds[position])
        }
        fragment.arguments = args
        return fragment
    }
}
