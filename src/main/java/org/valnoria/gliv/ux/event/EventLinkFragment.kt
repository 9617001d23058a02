/*
 * Adds or edits one link of an event. The edit-event screen shares its view model through the
 * event navigation graph. On view creation, the navigation index either loads an existing link
 * from that shared list or starts a new one at that sort position, and the local view model holds
 * the edit state. A collector on the save-enabled flow invalidates the options menu, so menu
 * preparation recolors and enables the save item. Save validates and hands the built link to the
 * shared model. Delete confirms when something would be lost, then removes the entry by index and
 * pops back.
 */
package org.valnoria.gliv.ux.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentEventLinkBinding
import org.valnoria.gliv.ui.base.BaseFragment
import org.valnoria.gliv.ui.ext.getColorFromAttr
import org.valnoria.gliv.ui.ext.insureTextColor
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.OnBackPressed
import org.valnoria.gliv.ui.util.hideKeyboard
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.ext.resolveColor

@AndroidEntryPoint
class EventLinkFragment : BaseFragment<FragmentEventLinkBinding>(), OnBackPressed {

    override val menuId = R.menu.menu_event_link
    override val navigationId = R.drawable.ic_close_24
    override val titleId = R.string.activity_add_link

    override fun getScreenName() = "Add Edit Link"

    /**
     * Resolved again on every access through requireContext, so reading it while the fragment is
     * detached throws.
     */
    private val primaryColor: Int
        get() = requireContext().resolveColor(R.attr.colorPrimary)
    private val textColorSecondary: Int
        get() = requireContext().resolveColor(R.attr.glivTextColorSecondary)

    private val args: EventLinkFragmentArgs by navArgs()

    /**
     * Scoped to event_nav_graph, so the event's id and link list outlive this screen and receive
     * its save and delete results.
     */
    private val eventViewModel: EditEventViewModel by navGraphViewModels(R.id.event_nav_graph) { defaultViewModelProviderFactory }
    private val viewModel: EventLinkViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_event_link,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val eventLinks = eventViewModel.eventLinks
        // An index at or past the list end means a new link. With 3 links, index 3 creates one
        // with sortIndex 3, while index 1 edits the second link.
        if (args.index >= eventLinks.size) {
            viewModel.newLink(
                eventId = eventViewModel.eventId,
                sortIndex = args.index
            )
        } else {
            viewModel.setLink(eventLinks[args.index])
        }

        lookupColors()
        setupViewModelObservers()
    }

    private fun lookupColors() {
        // With no context attached this does nothing, and the view model gets no colors.
        context?.run {
            val titleColor: Int = getColorFromAttr(R.attr.colorOnBackground)
            val errorColor: Int = getColorFromAttr(R.attr.glivColorError)
            viewModel.setColors(titleColor, errorColor)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val action_delete = menu.findItem(R.id.action_delete)
        // Delete is hidden while the link is new.
        action_delete?.isVisible = !viewModel.isNew()
        val action_save = menu.findItem(R.id.action_save)
        action_save?.run {
            // The flow's current value drives both the text color and the enabled state, so they
            // always agree.
            insureTextColor(if (viewModel.saveEnabledFlow.value) primaryColor else textColorSecondary)
            isEnabled = viewModel.saveEnabledFlow.value
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                // When validation fails the screen stays open, but the item is still reported as
                // handled.
                if (viewModel.validate()) {
                    eventViewModel.linkSave(viewModel.buildLink())
                    navController.popBackStack()
                }
                true
            }
            R.id.action_delete -> {
                onDeleteRequested()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed(): Boolean {
        lifecycleActivity?.hideKeyboard()

        // Returning true consumes the back press and asks for confirmation; false lets normal back
        // navigation proceed.
        return if (viewModel.isModified()) {
            confirmCancel()
            true
        } else {
            false
        }
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(this)
        val saveEnabledFlow = viewModel.saveEnabledFlow
        // Refresh the save action state whenever it changes while started
        group.lifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each return, which invalidates the
            // menu again with the current value.
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                saveEnabledFlow.collect {
                    lifecycleActivity?.invalidateOptionsMenu()
                }
            }
        }
    }

    private fun onDeleteRequested() {
        // A dialog appears only for an existing link or one with edits; an untouched new link is
        // simply abandoned by popping back.
        if (!viewModel.isNew() || viewModel.isModified()) {
            // Without a context the function returns and shows nothing.
            MaterialDialog(context ?: return).show(viewLifecycleOwner) {
                title(R.string.activity_link_dialog_delete_title)
                message(R.string.activity_link_dialog_delete_prompt)
                negativeButton(R.string.action_cancel)
                positiveButton(R.string.action_delete) { onDeleteConfirmed() }
            }
        } else {
            navController.popBackStack()
        }
    }

    internal fun onDeleteConfirmed() {
        // Deletion goes by position in the shared list, then the screen closes.
        eventViewModel.linkDelete(args.index)
        navController.popBackStack()
    }
}
