/*
 * Displays the children's circles in a RecyclerView and lets the user filter them through a
 * collapsible search bar, which is tied to the toolbar's search item. The view model is scoped to
 * the circle nav graph, so its state outlives this fragment's view. The view model's
 * circleItemsFlow feeds the adapter, and text typed in the search bar is written back to
 * viewModel.searchText. Actions arriving on viewModelChannel trigger navigation to a circle's
 * feed. All three coroutines start in onViewCreated under the view lifecycle, so they stop when
 * the view is destroyed.
 */
package org.valnoria.gliv.ux.circle.family

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentChildrensCirclesBinding
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.ui.util.OnBackPressed
import org.valnoria.gliv.ui.util.hideKeyboard
import org.valnoria.gliv.ux.circle.CircleAdapter

@AndroidEntryPoint
class ChildrensCirclesFragment() : Hilt_ChildrensCirclesFragment(), OnBackPressed {

    // Shared with the circle nav graph, but created by this fragment's (Hilt) factory
    val viewModel by navGraphViewModels<ChildrensCirclesViewModel>(R.id.circle_nav_graph) { defaultViewModelProviderFactory }
    override fun getTitleId() = R.string.circles_childrens_circles
    override fun getNavigationId() = R.drawable.ic_lds_arrow_back_24dp
    override fun getMenuId() = R.menu.menu_childrens_circles
    /**
     * Lazy, so one adapter is created per fragment instance on first use in onViewCreated, and it
     * is reused if the view is recreated.
     */
    val circleAdapter by lazy { CircleAdapter(this, viewModel) }

    override val screenName: String
        get() = "circles-childrens-circles"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_childrens_circles, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            lifecycleOwner = this@ChildrensCirclesFragment

            recyclerView.adapter = circleAdapter

            // These run inside binding.apply only for convenience; each one launches with
            // launchWhenStarted, so its work is suspended while the view is below STARTED.
            setupViewModelObservers()
            setupEventChannel()
            setupListeners()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val searchMenuItem = menu.findItem(R.id.action_search)
        searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                binding.searchBar.searchClose(activity)
                return true // Return true to collapse action view
            }

            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                binding.searchBar.searchOpen(activity)
                return true // Return true to expand action view
            }
        })

        // The menu can be rebuilt while the nav-graph view model keeps its searchText, for example
        // after a configuration change, so a non-blank query reopens the search bar with that
        // text.
        when {
            viewModel.searchText.isNotBlank() -> {
                binding.searchBar.searchOpen(
                    activity,
                    viewModel.searchText
                )
            }
        }
    }

    fun navigateToFeed(circleSummary: CircleSummary) {
        activity?.let { hideKeyboard(it) }

        val circleId = circleSummary.id
        // A circle without a memberId makes this return with no navigation, although the keyboard
        // has already been hidden.
        val memberId = circleSummary.memberId ?: return
        navController.navigate(
            ChildrensCirclesFragmentDirections.actionCircleFeed(
                circleId,
                memberId,
            )
        )
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press so it only closes the open search; returning
        // false lets the caller handle it normally.
        return if (binding.searchBar.visibility == View.VISIBLE) {
            binding.searchBar.searchClose(activity)
            true
        } else {
            false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                binding.searchBar.searchOpen(
                    activity,
                    viewModel.searchText
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupListeners() {
        binding.searchBar.apply {
            val textWatcherFlow = this.getTextWatcherFlow()

            // Every text change, including clearing the field, overwrites viewModel.searchText, so
            // the query survives view recreation.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                textWatcherFlow
                    .collect {
                        viewModel.searchText = it.toString()
                    }
            }

            setOnBackPressedClickListener {
                binding.searchBar.searchClose(activity)
            }
        }
    }

    private fun setupViewModelObservers() = viewModel.apply {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            circleItemsFlow.collect {
                circleAdapter.submitList(it)
                // The scroll runs in a child coroutine, so the collector is free for the next
                // list. Several rapid emissions each queue their own scroll to the top 250 ms
                // later.
                launch {
                    delay(250)
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        }
    }

    private fun setupEventChannel() = viewModel.apply {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The loop suspends until the next action arrives and ends only if the channel is
            // closed; while the view is stopped, actions wait in the channel.
            for (action: ChildrensCirclesViewModel.ChildrensCirclesActions in viewModelChannel) {
                when (action) {
                    is ChildrensCirclesViewModel.ChildrensCirclesActions.ViewCircleDetails -> {
                        navigateToFeed(action.circleSummary)
                    }
                }
            }
        }
    }
}
