/*
 * Shows a searchable list of circles from a view model scoped to the circle navigation graph. The
 * view model's item flow feeds the list adapter, and its action channel drives navigation to a
 * circle's detail or feed screen. Text typed in the search bar is written back to the view model's
 * searchText. When the options menu is rebuilt, the search bar reopens with that text. Collectors
 * are launched from onViewCreated on the view lifecycle scope and are suspended whenever the view
 * is below STARTED.
 */
package org.valnoria.gliv.ux.circle.unit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.util.OnBackPressed
import org.valnoria.gliv.ui.util.hideKeyboard
import org.valnoria.gliv.ux.circle.CircleAdapter
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

@AndroidEntryPoint
class UnitCirclesFragment : Hilt_UnitCirclesFragment(), OnBackPressed {

    // Scoped to the circle navigation graph so it is shared across its screens
    private val viewModel: UnitCirclesViewModel by navGraphViewModels(R.id.circle_nav_graph) { defaultViewModelProviderFactory }
    /**
     * Lazy, so the adapter, which holds the graph-scoped view model, is first built when
     * onViewCreated attaches it to the RecyclerView.
     */
    private val adapter by lazy { CircleAdapter(this, viewModel) }

    override val screenName: String
        get() = "circles-administered-list"
    override val titleId: Int
        get() = R.string.circles_unit_circles
    override val navigationId: Int = R.drawable.ic_lds_arrow_back_24dp
    override val menuId: Int
        get() = R.menu.menu_unit_circles


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the returned root is attached by the
        // fragment machinery.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unit_circles, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets expressions in the layout observe live data against this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.recyclerView.adapter = adapter

        // Collectors start only after the adapter is attached, so the first emitted list reaches
        // the RecyclerView.
        setupViewModelObservers()
        setupCircleEventChannel()
        setupListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val searchItem = menu.findItem(R.id.action_search)
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                binding.searchBar.searchOpen(activity)
                return true
            }
            override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                binding.searchBar.searchClose(activity)
                return true
            }
        })

        // The view model outlives this view, so a saved query is shown again; for example,
        // searchText "ab" reopens the bar already filled with "ab".
        if (viewModel.searchText.isNotBlank()) {
            binding.searchBar.searchOpen(activity, viewModel.searchText)
        }
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press so only the search closes; false leaves the press
        // to the default handling.
        return if (binding.searchBar.visibility == View.VISIBLE) {
            binding.searchBar.searchClose(activity)
            true
        } else {
            false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                binding.searchBar.searchOpen(activity, viewModel.searchText)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupViewModelObservers() = viewModel.apply {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emission replaces the whole adapter list.
            circleItemsFlow.collect { adapter.submitList(it) }
        }
    }

    private fun setupCircleEventChannel() = viewModel.apply {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Iterating the channel suspends until the next action arrives and receives each
            // action once; action types other than the two below are ignored.
            for (action in circlesViewModelChannel) {
                when(action) {
                    is CirclesBaseViewModel.CirclesBaseAction.ViewCircleDetails -> navigateToDetails(action.circleId)
                    is CirclesBaseViewModel.CirclesBaseAction.ViewCircleFeed -> navigateToFeed(action.circleId)
                    else -> {}
                }
            }
        }
    }

    private fun navigateToDetails(circleId: Uuid) {
        // The search bar may still hold focus, so the keyboard is dismissed before leaving the
        // screen.
        activity?.hideKeyboard()
        val directions = UnitCirclesFragmentDirections.actionCircleDetail(circleId)
        navController.navigate(directions)
    }

    private fun navigateToFeed(circleId: Uuid) {
        activity?.hideKeyboard()
        val directions = UnitCirclesFragmentDirections.actionCircleFeed(circleId)
        navController.navigate(directions)
    }

    private fun setupListeners() {
        val textWatcherFlow = binding.searchBar.textWatcherFlow
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            textWatcherFlow.collect {
                // Every text change overwrites searchText, which is the value onCreateOptionsMenu
                // and the search menu item use to restore the query.
                viewModel.searchText = it.toString()
            }
        }

        // The search bar's own back control closes the search, just as the system back press does
        // while the bar is visible.
        binding.searchBar.setOnBackPressedClickListener {
            binding.searchBar.searchClose(activity)
        }
    }

}
