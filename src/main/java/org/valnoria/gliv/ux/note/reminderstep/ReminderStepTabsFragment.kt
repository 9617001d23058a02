/*
 * Shows a tabbed pager for editing one reminder or step of a note, with tabs and dialog wording
 * picked from the navigation arguments. The view model is shared across the note navigation graph,
 * and the arguments are handed to it before the pager is built. The toolbar's done icon saves and
 * leaves only when saving succeeds. Back presses with unsaved changes ask for confirmation first,
 * and delete confirms only for items that already exist.
 */
package org.valnoria.gliv.ux.note.reminderstep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.navGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentReminderStepTabsBinding
import org.valnoria.gliv.model.db.note.NoteItem
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.OnBackPressed
import org.valnoria.gliv.ui.util.hideKeyboard

@AndroidEntryPoint
class ReminderStepTabsFragment : Hilt_ReminderStepTabsFragment(), OnBackPressed {

    override val screenName: String = "step-edit"
    private val args: ReminderStepTabsFragmentArgs by navArgs()
    /**
     * Parsed lazily from the string argument; it only chooses between reminder and step wording.
     */
    internal val itemType by lazy { NoteItem.Type.fromString(args.itemType) }
    /**
     * Scoped to note_nav_graph, so the instance outlives this fragment while that graph stays on
     * the back stack.
     */
    private val viewModel: ReminderStepViewModel by navGraphViewModels(R.id.note_nav_graph) { defaultViewModelProviderFactory }

    override val menuId: Int
        get() = R.menu.menu_delete

    override val navigationId: Int
        get() = R.drawable.ic_lds_action_done_24dp

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate<FragmentReminderStepTabsBinding>(inflater, R.layout.fragment_reminder_step_tabs, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        viewModel.args = args
        binding.viewPager.adapter = ReminderStepPagerAdapter(requireContext(), args.itemType, args.noteId, args.noteItemId, childFragmentManager)
        // Uses the enum ordinal as the page index, so the enum order must match the pager's page
        // order.
        binding.viewPager.currentItem = args.tab.ordinal
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Replaces the activity toolbar's navigation listener so the done icon saves here.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            onNavigationClicked()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_delete -> {
                confirmDeleteIfNeeded()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Returning true consumes the back press while a cancel confirmation is shown; false lets
     * default back handling run.
     */
    override fun onBackPressed() =
        if (viewModel.hasChanges) {
            confirmCancel(
                if (itemType == NoteItem.Type.REMINDER) "reminder-edit-cancel" else "step-edit-cancel"
            )
            true
        } else {
            false
        }

    override fun onNavigationClicked() {
        activity?.hideKeyboard()
        // If saving fails, the screen stays open.
        if (viewModel.trySave())
            navController.popBackStack()
    }

    private fun confirmDeleteIfNeeded() {
        context ?: return
        // A new item is discarded without a dialog.
        if (viewModel.isNew())
            deleteAndFinish()
        else
            MaterialDialog(context!!).show(viewLifecycleOwner) {
                title(if (itemType == NoteItem.Type.REMINDER) R.string.reminder_delete_dialog_title else R.string.step_dialog_delete_title)
                message(if (itemType == NoteItem.Type.REMINDER) R.string.reminder_delete_dialog_text else R.string.step_dialog_delete_prompt)
                negativeButton(R.string.action_cancel)
                positiveButton(R.string.action_delete) { deleteAndFinish() }
            }
    }

    /**
     * Both the new-item path and the dialog's delete button end here.
     */
    internal fun deleteAndFinish() {
        viewModel.noteItemDelete()
        navController.popBackStack()
    }
}
