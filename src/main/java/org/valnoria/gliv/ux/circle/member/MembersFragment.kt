/*
 * Shows the members of one circle in a list and lets the user add people or enter a remove mode,
 * where members are selected and then removed after confirmation. The view model gets the circle
 * id once the view exists. Its members and title flows feed the adapter and the activity title,
 * and its action channel drives navigation, dialogs, snackbars and row refreshes. Selection and
 * remove mode live in the view model, and the fragment reads hasSelected and isRemoveMode to
 * decide what back, the navigation icon and the options menu do.
 */
package org.valnoria.gliv.ux.circle.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.leinardi.android.speeddial.SpeedDialActionItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentMembersBinding
import org.valnoria.gliv.model.data.ext.insureTextColor
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.OnBackPressed
import org.valnoria.gliv.ux.circle.member.MembersViewModel.MemberAction

/**
 * Hilt injection is needed here because the view model comes from defaultViewModelProviderFactory,
 * which the entry point supplies.
 */
@AndroidEntryPoint
class MembersFragment : HiltMaterialFragment<FragmentMembersBinding>(),
    OnBackPressed {

    override val screenName = "circle-members-list"

    override val menuId = R.menu.menu_remove_circle_member

    override val navigationId = R.drawable.ic_lds_arrow_back_24dp

    /**
     * Scoped to circle_nav_graph, so every destination in that graph shares this instance, and its
     * state lives as long as the graph stays on the back stack.
     */
    private val viewModel: MembersViewModel by navGraphViewModels(R.id.circle_nav_graph) {
        defaultViewModelProviderFactory
    }

    private val args: MembersFragmentArgs by navArgs()

    /**
     * Created on first use, which is the adapter assignment in onViewCreated. By then viewModel
     * can be resolved.
     */
    private val adapter by lazy { MemberAdapter(this, viewModel) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The data-binding layout is inflated here, and its root is the view this fragment returns
        // and shows.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_members, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.recyclerView.adapter = adapter

        // Passed before the collectors start, so the flows they read already know which circle to
        // load.
        viewModel.setArguments(args.circleId)

        setupFab()
        setupViewModelObservers()
        setupEventChannel()
    }

    /**
     * Back unwinds one level at a time. With rows selected, it asks before dropping the selection.
     * In remove mode with nothing selected, it just leaves the mode. Otherwise it returns false so
     * the default back handling runs.
     */
    override fun onBackPressed(): Boolean = when {
        viewModel.hasSelected -> {
            confirmCancel("circle-remove-person-cancel") { viewModel.toggleRemoveMode() }
            true
        }
        viewModel.isRemoveMode -> {
            viewModel.toggleRemoveMode()
            true
        }
        else -> false
    }

    /**
     * Reuses the back rules, and pops the back stack only when no remove-mode state consumed the
     * press.
     */
    override fun onNavigationClicked() {
        if (!onBackPressed()) {
            navController.popBackStack()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_remove -> {
            confirmRemove()
            false
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun confirmRemove() {
        MaterialDialog(requireContext()).show(viewLifecycleOwner) {
            title(R.string.circle_member_remove_confirmation_title)
            message(R.string.circle_member_remove_confirmation_message)
            negativeButton(R.string.action_cancel)
            positiveButton(R.string.circle_member_remove) {
                // Members are removed first, and then remove mode is turned off, so the mode is
                // left only after the removal request has been issued.
                viewModel.removeCustomMembers()
                viewModel.toggleRemoveMode()
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.action_remove)?.apply {
            // Shown only while something is selected. Selection changes call
            // invalidateOptionsMenu, which reruns this method so the visibility follows the
            // selection.
            isVisible = viewModel.hasSelected
            insureTextColor(ContextCompat.getColor(requireContext(), R.color.color_primary_selector))
        }
    }

    private fun setupFab() {
        val color = ContextCompat.getColor(requireContext(), R.color.color_primary_selector)
        val transparent = ContextCompat.getColor(requireContext(), android.R.color.transparent)
        binding.fab.addActionItem(
            SpeedDialActionItem.Builder(R.id.fab_add_person, R.drawable.ic_lds_account_profile_24dp)
                .setFabBackgroundColor(color)
                .setLabel(R.string.fab_add_person_title)
                .setLabelBackgroundColor(transparent)
                .create()
        )
        binding.fab.addActionItem(
            SpeedDialActionItem.Builder(R.id.fab_remove_member, R.drawable.ic_lds_action_delete_24dp)
                .setFabBackgroundColor(color)
                .setLabel(R.string.fab_remove_member_title)
                .setLabelBackgroundColor(transparent)
                .create()
        )
        // Each handled action logs an analytics event, acts, closes the speed dial and returns
        // true to mark the click as consumed. Unknown ids return false.
        binding.fab.setOnActionSelectedListener { actionItem ->
            when (actionItem.id) {
                R.id.fab_add_calling -> {
                    analytics.postEvent("add-calling-from-fab")
                    navController.navigate(MembersFragmentDirections.actionAddCalling(args.circleId))
                    binding.fab.close()
                    true
                }
                R.id.fab_add_person -> {
                    analytics.postEvent("add-person-from-fab")
                    navController.navigate(MembersFragmentDirections.actionAddPerson(args.circleId))
                    binding.fab.close()
                    true
                }
                R.id.fab_remove_member -> {
                    analytics.postEvent("remove-from-fab")
                    viewModel.toggleRemoveMode()
                    binding.fab.close()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * These collectors use the view's lifecycle, so a view destroyed on the back stack stops them
     * and the next view starts its own.
     */
    private fun setupViewModelObservers() = viewModel.apply {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            membersFlow.collect {
                adapter.submitList(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            titleFlow.collect {
                activity?.title = it
            }
        }
    }

    private fun setupEventChannel() = viewModel.apply {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Iterating the channel receives actions one at a time until it is closed. While the
            // view is stopped, launchWhenStarted suspends this loop, so actions wait in the
            // channel instead of touching a hidden UI.
            for (action in viewModelChannel) {
                when (action) {
                    is MemberAction.NoCustomMembers -> showNoRemovableMembersDialog()
                    is MemberAction.MemberClick -> navController.navigate(
                        MembersFragmentDirections.actionMemberProfile(
                            action.member.userId,
                            action.logicalName
                        )
                    )
                    is MemberAction.AdminsClick -> navController.navigate(
                        MembersFragmentDirections.actionAdminsEdit(args.circleId)
                    )
                    is MemberAction.InviteClick -> TODO()
                    is MemberAction.MemberAdded -> showSnackbar(R.string.circle_member_added)
                    is MemberAction.CallingAdded -> showSnackbar(R.string.circle_member_added)
                    is MemberAction.MemberRemoved -> showSnackbar(R.string.circle_member_removed)
                    is MemberAction.ItemChanged -> {
                        // Only the changed row is rebound. The menu is then invalidated because
                        // this change can alter hasSelected, and therefore whether the remove
                        // action shows.
                        adapter.notifyItemChanged(action.itemIndex)
                        activity?.invalidateOptionsMenu()
                    }
                    is MemberAction.ItemsChanged -> action.indexes.forEach { index ->
                        adapter.notifyItemChanged(index)
                    }
                    is MemberAction.InvalidateOptionsMenu -> activity?.invalidateOptionsMenu()
                    else -> Unit
                }
            }
        }
    }

    /**
     * An informational dialog with a single OK button and no callback. It only tells the user
     * there are no removable members.
     */
    private fun showNoRemovableMembersDialog() {
        MaterialDialog(requireContext()).show(viewLifecycleOwner) {
            title(R.string.circle_member_no_removable_members_title)
            message(R.string.circle_member_no_removable_members_message)
            positiveButton(R.string.action_ok)
        }
    }
}
