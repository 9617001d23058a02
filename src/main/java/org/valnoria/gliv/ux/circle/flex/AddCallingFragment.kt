/*
 * Shows a searchable list for adding a calling, backed by a fragment-scoped AddCallingViewModel
 * and a MembersViewModel shared across the circle navigation graph. onViewCreated sends search
 * text to the view model and collects its title, list and action streams. List updates feed the
 * adapter and dismiss the loading dialog opened at startup. Search visibility is kept in step
 * between the menu item, the search bar and the view model. Back and the check icon first let the
 * view model step back through showParent(). Only when it declines does the fragment leave, after
 * a confirmation or a commit.
 */
package org.valnoria.gliv.ux.circle.flex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navGraphViewModels

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentAddCallingBinding
import org.valnoria.gliv.ui.dialogs.IndeterminateProgressDialog
import org.valnoria.gliv.ui.ext.viewLifecycleScope
import org.valnoria.gliv.ui.util.OnBackPressed
import org.valnoria.gliv.ux.circle.member.MembersViewModel
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class AddCallingFragment : Hilt_AddCallingFragment(), OnBackPressed {


    // region vars
    private var loadingDialog: IndeterminateProgressDialog? = null
    private var searchMenu: MenuItem? = null
    /**
     * Lazy, so the adapter is built on first use, after the fragment and its view model exist, and
     * is handed both.
     */
    internal val adapter: CallingAdapter by lazy { CallingAdapter(this, viewModel) }
    /**
     * Starts false. update() reads and clears it in one step, so each time it is set the list
     * scrolls to the top at most once.
     */
    private var resetScroll = AtomicBoolean()

    /**
     * Scoped to circle_nav_graph, so the same instance is shared with that graph's other
     * destinations. onNavigationClicked reports a committed calling through it.
     */
    private val membersViewModel: MembersViewModel by navGraphViewModels(R.id.circle_nav_graph) { defaultViewModelProviderFactory }
    internal val viewModel: AddCallingViewModel by viewModels()

    private var searchMenuIsVisible = true
    // endregion vars


    // region lifecycle overrides
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = DataBindingUtil.inflate<FragmentAddCallingBinding>(
            inflater,
            R.layout.fragment_add_calling,
            container,
            false
        ).also {
            it.lifecycleOwner = this
            it.recyclerView.adapter = adapter
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupViewModelObservers()

        // Shown on the activity's fragment manager and dismissed by update() when a list arrives.
        loadingDialog = IndeterminateProgressDialog.show(requireActivity().supportFragmentManager, R.string.circle_add_loading)
    }

    override fun onBackPressed(): Boolean {
        // Order matters. An open search bar is closed first. Otherwise showParent() gets the
        // press, and a true result counts as handled. Only a false result leads to leaving the
        // screen.
        val consumed = when {
            binding.searchBar.visibility == View.VISIBLE -> {
                setSearchBarVisibility(false)
                true
            }
            !viewModel.showParent() -> {
                // With unsaved changes the press is consumed, and the pop happens only inside
                // confirmCancel's callback. Without them, false lets the default back handling
                // run.
                when (viewModel.hasUnsavedChanges) {
                    true -> {
                        confirmCancel {
                            navController.popBackStack()
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            else -> {
                true
            }
        }

        return consumed
    }

    override fun onNavigationClicked() {
        if (!viewModel.showParent()) {
            // The screen is popped whether or not the commit succeeds; the members view model is
            // told only on success.
            val commitSuccessful = viewModel.commit()
            if (commitSuccessful) {
                membersViewModel.onAddCalling()
            }

            navController.popBackStack()
        }
    }
    // endregion lifecycle overrides


    // region menu
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        searchMenu = menu.findItem(R.id.action_search)
        menu.findItem(R.id.action_search)?.isVisible = searchMenuIsVisible
    }

    override fun onOptionsItemSelected(item: MenuItem) = item.itemId
        .let { itemId ->
            when (itemId) {
                R.id.action_search -> {
                    setSearchBarVisibility(true)
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        }
    // endregion menu


    // region setup
    private fun setupListeners() {
        with(LifecycleGroup(this)) {
            binding.searchBar.textWatcherFlow.collectWhen(Lifecycle.State.STARTED) { text ->
                viewModel.setSearchText(text.toString())
            }
        }

        binding.searchBar.setOnBackPressedClickListener {
            setSearchBarVisibility(false)
        }
    }
    // endregion setups


    // region view model observers
    private fun setupViewModelObservers() {
        with(LifecycleGroup(this)) {
            viewModel.titleFlow.collectWhen(Lifecycle.State.STARTED) { title -> lifecycleActivity?.setTitle(title) }

            viewModel.flexItems.collectWhen(Lifecycle.State.STARTED) { flexCallingGroupList ->
                update(flexCallingGroupList)
                // Rebuilding the menu after each list lets onPrepareOptionsMenu reapply
                // searchMenuIsVisible.
                lifecycleActivity?.invalidateOptionsMenu()
            }

            viewModel.viewModelChannel.receiveWhen(Lifecycle.State.STARTED) { action ->
                when (action) {
                    is FlexViewModel.FlexAction.SetNavigationIcon -> {
                        setNavIcon(action.id)
                    }
                    is FlexViewModel.FlexAction.SearchVisibility -> {
                        changeSearchVisibility(action.show)
                    }
                    is FlexViewModel.FlexAction.ItemChanged -> {
                        adapter.notifyItemChanged(action.index)
                    }
                }
            }
        }
    }
    // endregion view model observers


    private fun setSearchBarVisibility(isVisible: Boolean, initialText: String = "") {
        when (isVisible) {
            true -> binding.searchBar.searchOpen(lifecycleActivity, initialText)
            else -> {
                binding.searchBar.searchClose(lifecycleActivity)
                // Clearing the text on close resets any search filtering in the view model.
                viewModel.setSearchText("")
            }
        }

        viewModel.setSearchIsVisible(isVisible)
    }


    // region helper functions
    internal fun changeSearchVisibility(show: Boolean) {
        // A null searchMenu means the menu has not been prepared yet, so the flag is stored
        // regardless. Otherwise it updates only on a real change: show=false with the item visible
        // stores false and rebuilds the menu, while show=true on a visible item does nothing.
        if (searchMenu == null || searchMenu?.isVisible != show) {
            searchMenuIsVisible = show
            lifecycleActivity?.invalidateOptionsMenu()
        }
    }

    internal fun update(items: List<Entity>) {
        adapter.submitList(items)
        loadingDialog?.dismiss()
        if (resetScroll.getAndSet(false)) {
            viewLifecycleScope.launch {
                // The short pause gives the submitted list time to be applied before jumping to
                // position 0.
                delay(100)
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }
    // endregion helper functions


    // region fragment specific
    override val titleId: Int
        get() = R.string.circle_add_calling
    override val navigationId: Int
        get() = R.drawable.ic_check_24
    override val screenName: String
        get() = "Add Calling to Circle"
    override val menuId: Int
        get() = R.menu.menu_unit_circles
    // endregion fragment specific
}
