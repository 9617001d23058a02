/*
 * Supplies one page per DiscoverTabs entry to a ViewPager2: the ALL tab's position gets a
 * DiscoverFragment carrying the tabs' eventIdeas flag, and every other position gets a
 * FavoritesFragment.
 */
package org.valnoria.gliv.ux.discover.feed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DiscoverPagerAdapter(
  fragment: Fragment,
  private val args: DiscoverTabsFragmentArgs
) : FragmentStateAdapter(fragment) {

  override fun getItemCount(): Int {
    return DiscoverTabs.values().size
  }

  override fun createFragment(position: Int): Fragment {
    return if (position == DiscoverTabs.ALL.ordinal) {
      DiscoverFragment().apply {
        arguments = DiscoverFragmentArgs(args.eventIdeas).toBundle()
      }
    } else {
      FavoritesFragment()
    }
  }
}
