/*
 * Shows a two-level discover screen: a view pager of DiscoverPagerAdapter pages tied to a tab
 * strip, with an options menu for filters and search. onViewCreated sets up the pager, the tab
 * titles and the analytics listener, then starts watching the activity-scoped filter view model.
 * Each filter change invalidates the menu, so onPrepareOptionsMenu runs again and swaps the filter
 * icon.
 */
package org.valnoria.gliv.ux.discover.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navArgs
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.gliv.DiscoverNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentDiscoverTabsBinding
import org.valnoria.gliv.ux.discover.filter.DiscoverFiltersViewModel
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class DiscoverTabsFragment : DialogTabsFragment() {

    private val args: DiscoverTabsFragmentArgs by navArgs()

    private val filterViewModel: DiscoverFiltersViewModel by activityViewModels()

    override val screenName: String = "Discover Feed"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // _binding must be assigned here, before binding.root is read on the next line.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discover_tabs, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        // The pager gets the navigation args, so each page can see the eventIdeas flag.
        binding.viewPager.adapter = DiscoverPagerAdapter(this, args)
        // The mediator needs the adapter set above before attach. A tab's title is the
        // DiscoverTabs entry at the same index, so pager order must match enum order, and a
        // position past the last entry throws.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = requireContext().getText(DiscoverTabs.values()[position].titleId)
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only positions 0 and 1 post a screen name; a null tab or any other position
                // posts nothing.
                when (tab?.position) {
                    0 -> analytics.postScreen("Discover Feed")
                    1 -> analytics.postScreen("My Favorites")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        setupViewModelObservers()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Only a value of exactly true shows the plain filter icon; false, or any other value,
        // shows the applied-filter icon.
        menu.findItem(R.id.action_options).icon =
            ContextCompat.getDrawable(
                requireContext(),
                when (filterViewModel.isDefaultFilterFlow.value) {
                    true -> R.drawable.ic_filter_24dp
                    else -> R.drawable.ic_filter_applied_24dp
                },
            )
    }

    override val menuId: Int = R.menu.menu_discover

    /**
     * Both handled items return true to consume the click; other ids go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_options -> {
                navigateSafely(DiscoverNavGraphDirections.actionFilters())
                true
            }
            R.id.action_search -> {
                navigateSafely(DiscoverNavGraphDirections.actionSearch())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Rebuild the options menu whenever the filter state changes so the filter icon stays current
    private fun setupViewModelObservers() {
        val group = LifecycleGroup(this)
        val defaultFilterFlow = filterViewModel.isDefaultFilterFlow
        // repeatOnLifecycle collects only while the view owner is at least STARTED and starts a
        // new collection on each return to STARTED. Each new collection invalidates the menu
        // again, which refreshes the icon after a pause. The ?. call does nothing when
        // lifecycleActivity is null.
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                defaultFilterFlow.collect {
                    lifecycleActivity?.invalidateOptionsMenu()
                }
            }
        }
    }
}
