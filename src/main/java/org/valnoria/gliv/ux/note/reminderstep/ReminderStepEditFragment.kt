/*
 * Creates or edits a reminder or goal step of a note, using a ReminderStepViewModel that is shared
 * across the note navigation graph. The layout is bound to the view model, the original note item
 * flow sets the nav icon, options menu and title, and a loop over the view model's action channel
 * opens the date, time and list pickers. Changes to schedule fields pass through
 * confirmEditIfNeeded, which may clear progress first. The done icon closes the screen only when
 * trySave succeeds, and back with pending changes asks for confirmation.
 */
package org.valnoria.gliv.ux.note.reminderstep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime
import kotlin.math.min
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentReminderStepEditBinding
import org.valnoria.gliv.model.data.EndType
import org.valnoria.gliv.model.data.ext.roundUpToHour
import org.valnoria.gliv.model.db.note.NoteItem
import org.valnoria.gliv.ui.base.BaseFragment
import org.valnoria.gliv.ui.util.DateTimePickerUtil
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.OnBackPressed
import org.valnoria.gliv.ui.util.hideKeyboard

@AndroidEntryPoint
class ReminderStepEditFragment : BaseFragment<FragmentReminderStepEditBinding>(), OnBackPressed {

    private val args: ReminderStepEditFragmentArgs by navArgs()
    /**
     * Scoped to note_nav_graph, so this fragment shares one instance with other destinations of
     * that graph for as long as the graph stays on the back stack.
     */
    private val viewModel: ReminderStepViewModel by navGraphViewModels(R.id.note_nav_graph) { defaultViewModelProviderFactory }
    /**
     * Lazy, because navArgs can only be read once the fragment has its arguments; the type string
     * is parsed once and then reused.
     */
    private val itemType by lazy { NoteItem.Type.fromString(args.itemType) }

    override fun getMenuId(): Int {
        // Returns 0 when an item id is passed, and the delete menu only when noteItemId is null.
        return if (args.noteItemId != null) 0 else R.menu.menu_delete
    }

    override fun getNavigationId(): Int {
        return R.drawable.ic_lds_action_done_24dp
    }

    override fun getScreenName(): String {
        return if (itemType == NoteItem.Type.REMINDER) "reminder-edit" else "step-edit"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reminder_step_edit, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The navigation arguments are handed to the shared view model only when no item id was
        // given.
        if (args.noteItemId == null) {
            viewModel.args = args
        }
        //Init Reminder hint
        if (itemType == NoteItem.Type.REMINDER) {
            binding.titleInput.hint = resources.getString(R.string.reminder_field_title)
        }

        setupObservers()
        setupEventChannel()
    }

    /**
     * Returns hasChanges as the result. When it is true, the cancel confirmation also opens,
     * tagged by item type.
     */
    override fun onBackPressed() =
        viewModel.hasChanges.also {
            if (it)
                confirmCancel(if (itemType == NoteItem.Type.REMINDER) "reminder-edit-cancel" else "step-edit-cancel")
        }

    override fun onNavigationClicked() {
        activity?.let { hideKeyboard(it) }
        // trySave reports whether saving went through. On false the screen stays open, so the user
        // can correct the input.
        if (viewModel.trySave()) {
            popBackStack()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                confirmDeleteIfNeeded()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        analytics.postScreen("reminder-edit")
    }

    private fun confirmDeleteIfNeeded() {
        val context = getContext() ?: return
        val viewModel = viewModel
        // Existing items need a confirmation dialog before deletion, but a new item is deleted and
        // the screen closed at once.
        if (!viewModel.isNew) {
            MaterialDialog(context).show(viewLifecycleOwner) {
                title(if (itemType == NoteItem.Type.REMINDER) R.string.reminder_delete_dialog_title else R.string.step_dialog_delete_title)
                message(if (itemType == NoteItem.Type.REMINDER) R.string.reminder_delete_dialog_text else R.string.step_dialog_delete_prompt)
                negativeButton(R.string.action_cancel)
                positiveButton(R.string.action_delete) { deleteAndFinish() }
            }
        } else {
            deleteAndFinish()
        }
    }

    private fun confirmEditIfNeeded(action: () -> Unit) {
        val context = getContext() ?: return

        // With promptBeforeEdit set, confirming clears progress and only then runs the edit.
        // Cancelling runs nothing. Without the flag, the edit runs directly.
        if (viewModel.promptBeforeEdit) {
            MaterialDialog(context).show(viewLifecycleOwner) {
                title(if (viewModel.itemType == NoteItem.Type.REMINDER) R.string.reminder_progress_loss_dialog_title else R.string.step_dialog_progress_loss_title)
                message(if (viewModel.itemType == NoteItem.Type.REMINDER) R.string.reminder_progress_loss_dialog_text else R.string.step_dialog_progress_loss_message)
                negativeButton(R.string.action_cancel)
                positiveButton(R.string.reminder_progress_loss_dialog_action_confirm) {
                viewModel.progressClear()
                action()
            } }
        } else {
            action()
        }
    }

    private fun deleteAndFinish() {
        viewModel.noteItemDelete()
        popBackStack()
    }

    private fun popUpEnds(endType: EndType) {
        val context = getContext() ?: return
        MaterialDialog(context).show(viewLifecycleOwner) {
            title(R.string.reminder_field_ends)
            // Options follow the order of EndType.values() and are preselected by ordinal, so the
            // chosen index maps straight back to an enum value.
            listItemsSingleChoice(EndType.values().map { context.getString(it.nameId) }, endType.ordinal) { index ->
                val type = EndType.values()[index].also {
                    viewModel.endType = it
                }

                // Picking ON with no end date, or AFTER with zero or fewer instances, opens the
                // matching follow-up picker so the chosen end type gets a value.
                if (type == EndType.ON && viewModel.endDate == null) {
                    viewModel.onEndDateClicked()
                } else if (type == EndType.AFTER && viewModel.instances <= 0) {
                    viewModel.onInstancesClicked()
                }
            }
        }
    }

    private fun popUpInstances(instances: Int) {
        val context = getContext() ?: return
        // A NEVER repeat has no instance count, so no dialog is shown.
        val range = when (viewModel.repeat) {
            ScheduleRepeat.NEVER -> return
            ScheduleRepeat.DAILY -> ReminderStepViewModel.RANGE_OF_DAYS
            ScheduleRepeat.WEEKLY -> ReminderStepViewModel.RANGE_OF_WEEKS
            ScheduleRepeat.MONTHLY -> ReminderStepViewModel.RANGE_OF_MONTHS
        }
        // Get the index of the current value for the selected item
        val selectedIndex = min(instances, range.last) - 1

        MaterialDialog(context).show(viewLifecycleOwner) {
            title(R.string.reminder_field_instances)
            // Labels are the plain numbers of the range, and the tapped index is stored back as a
            // count by adding 1.
            listItemsSingleChoice(range.map { "$it" }, selectedIndex) { index ->
                viewModel.instances = index + 1
            }
        }
    }

    private fun popUpRepeat(repeat: ScheduleRepeat) {
        val context = getContext() ?: return
        MaterialDialog(context).show(viewLifecycleOwner) {
            title(R.string.reminder_field_repeat)
            // Same ordinal-to-index mapping as the end type list, using ScheduleRepeat.values()
            // for labels and the result.
            listItemsSingleChoice(ScheduleRepeat.values().map { context.getString(it.nameId) }, repeat.ordinal) { index ->
                viewModel.repeat = ScheduleRepeat.values()[index]
            }
        }
    }

    fun setupObservers(): ReminderStepViewModel = viewModel.apply {
        // Runs on the fragment's lifecycleScope and collects only non-null items. Each emission
        // sets the title from two facts: whether the item is new and whether its type is reminder
        // or step.
        lifecycleScope.launchWhenStarted {
            originalNoteItemFlow
                .filterNotNull()
                .collect {
                    // The done icon and the options menu are switched on only for new items.
                    if (it.isNew) {
                        setNavIcon(R.drawable.ic_lds_action_done_24dp)
                        setHasOptionsMenu(true)
                    }
                    activity?.setTitle(
                        if (it.isNew && viewModel.itemType == NoteItem.Type.REMINDER) R.string.entry_reminder_add_title
                        else if (it.isNew && viewModel.itemType == NoteItem.Type.STEP) R.string.goal_step_add_title
                        else if (viewModel.itemType == NoteItem.Type.REMINDER) R.string.entry_reminder_edit_title
                        else R.string.goal_step_edit_title
                    )
                }
        }
    }

    private fun setupEventChannel(): ReminderStepViewModel = viewModel.apply {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each loop pass suspends until the view model sends an action. launchWhenStarted
            // pauses handling while the view is below STARTED.
            for (action in viewModelChannel) {
                when (action) {
                    is ReminderStepViewModel.ReminderStepAction.NoteItemDelete -> confirmDeleteIfNeeded()
                    is ReminderStepViewModel.ReminderStepAction.StartDateClicked -> confirmEditIfNeeded {
                        // With no reminder time yet, a combined date and time picker opens with
                        // the time defaulting to now rounded up to the hour. Otherwise only the
                        // date is picked. Both pickers cap the start at the current end date.
                        if (viewModel.reminderTime == null) {
                            DateTimePickerUtil.showDateTimePicker(requireActivity(),
                                viewModel.startDate,
                                roundUpToHour(LocalTime.now()),
                                maxDate = viewModel.endDate,
                                onDateSet = { localDate -> viewModel.startDate = localDate },
                                onTimeSet = { localTime -> viewModel.reminderTime = localTime })
                        } else {
                            DateTimePickerUtil.showDatePicker(requireActivity(),
                                viewModel.startDate,
                                maxDate = viewModel.endDate) { localDate -> viewModel.startDate = localDate }
                        }

                    }
                    is ReminderStepViewModel.ReminderStepAction.ReminderTimeClicked -> DateTimePickerUtil.showTimePicker(requireActivity(), action.currentTime) { localTime ->
                        viewModel.reminderTime = localTime
                    }
                    is ReminderStepViewModel.ReminderStepAction.EndDateClicked -> confirmEditIfNeeded {
                        // Opens with the current end date and also passes the start date. The
                        // picked date replaces endDate.
                        DateTimePickerUtil.showDatePicker(requireActivity(),
                            viewModel.endDate,
                            viewModel.startDate) { date -> viewModel.endDate = date }
                    }
                    is ReminderStepViewModel.ReminderStepAction.EndsClicked -> confirmEditIfNeeded {
                        // The current values come from the action itself, so the dialogs open
                        // preset to what the view model reported.
                        popUpEnds(action.currentType)
                    }
                    is ReminderStepViewModel.ReminderStepAction.RepeatClicked -> confirmEditIfNeeded {
                        popUpRepeat(action.currentRepeat)
                    }
                    is ReminderStepViewModel.ReminderStepAction.InstancesClicked -> confirmEditIfNeeded {
                        popUpInstances(action.currentInstances)
                    }
                }
            }
        }
    }
}
