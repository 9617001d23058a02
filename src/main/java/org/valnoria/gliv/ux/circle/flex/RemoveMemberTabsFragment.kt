/*
 * Hosts a tabbed screen for removing members from a flexible circle, with one pager page per
 * FlexibleMemberTabs entry, labelled through TabLayoutMediator. Every page works against one
 * RemoveMemberViewModel scoped to the circle navigation graph. While started, the fragment
 * observes the view model's title flow and action channel, updating the toolbar and telling every
 * page fragment to redraw a changed row. The remove menu item is enabled only with unsaved
 * changes, and choosing it asks for confirmation, then commits, shows a snackbar and leaves.
 * Pressing back with unsaved changes asks before leaving.
 */
package org.valnoria.gliv.ux.circle.flex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentRemoveMemberTabsBinding
import org.valnoria.gliv.ui.ext.insureTextColor
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.OnBackPressed
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.ext.resolveColor

@AndroidEntryPoint
class RemoveMemberTabsFragment : Hilt_RemoveMemberTabsFragment(), OnBackPressed {

    private val args: RemoveMemberTabsFragmentArgs by navArgs()

    /**
     * navGraphViewModels scopes the view model to flex_circle_nav_graph, so it lives while that
     * graph is on the back stack and is shared with the graph's other destinations.
     */
    internal val viewModel: RemoveMemberViewModel by navGraphViewModels(R.id.flex_circle_nav_graph) { defaultViewModelProviderFactory }

    /**
     * Resolved again on every read through requireContext, so reading it while the fragment is
     * detached throws.
     */
    private val primaryColor get() = run { requireContext().resolveColor(R.attr.colorPrimary) }
    private val textColorSecondary get() = run { requireContext().resolveColor(R.attr.glivTextColorSecondary) }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate<FragmentRemoveMemberTabsBinding>(inflater, R.layout.fragment_remove_member_tabs, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewPager.adapter = RemoveMemberPagerAdapter(this, args)

        // Tab position indexes FlexibleMemberTabs by ordinal, so the adapter's page order and
        // count must match that enum; position 1 takes the second entry's title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(requireContext().getText(FlexibleMemberTabs.values()[position].titleId))
        }.attach()

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        LifecycleGroup(this).apply {
            viewModel.titleFlow.collectWhen(Lifecycle.State.STARTED) {
                lifecycleActivity?.setTitle(it)
                // Invalidating the menu makes onPrepareOptionsMenu run again, which refreshes the
                // remove item's colour and enabled state.
                lifecycleActivity?.invalidateOptionsMenu()
            }
            viewModel.viewModelChannel.receiveWhen(Lifecycle.State.STARTED) {
                when (it) {
                    is FlexViewModel.FlexAction.ItemChanged -> {
                        // Returns early if the adapter is missing or of another type. Otherwise
                        // each page fragment gets the same index, so all tabs redraw that row.
                        val fragments = (binding.viewPager.adapter as? RemoveMemberPagerAdapter)?.fragments ?: return@receiveWhen
                        for (fragment in fragments) {
                            fragment.notifyItemChanged(it.index)
                        }
                    }
                }
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.action_remove)?.let {
            // Colour and enabled state both follow hasUnsavedChanges, so a disabled item shows in
            // the secondary text colour.
            it.insureTextColor(if (viewModel.hasUnsavedChanges) primaryColor else textColorSecondary)
            it.isEnabled = viewModel.hasUnsavedChanges
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_remove -> {
                confirmRemove()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun confirmRemove() {
        // Without an attached context no dialog is shown and nothing is committed.
        context?.let {
            MaterialDialog(it).show(viewLifecycleOwner) {
                title(R.string.circle_flexible_remove_confirmation_title)
                message(R.string.circle_flexible_remove_confirmation_message)
                // Changes are committed only from the positive button; cancelling leaves the view
                // model's pending state untouched.
                positiveButton(R.string.circles_remove_access_dialog_action_confirm) {
                    viewModel.commit()
                    showSnackbar(R.string.circle_member_removed)
                    popBackStack()
                }
                negativeButton(R.string.action_cancel)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press and shows the cancel confirmation; false lets the
        // default back navigation go ahead.
        return if (viewModel.hasUnsavedChanges) {
            confirmCancel()
            true
        } else {
            false
        }
    }

    override fun getMenuId() = R.menu.menu_remove_circle_member
    override fun getNavigationId() = R.drawable.ic_close_24
    override fun getScreenName() = "Remove from Circle"
}
