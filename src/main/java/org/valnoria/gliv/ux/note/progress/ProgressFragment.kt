/*
 * Shows and edits the completion progress of a note item on one of two calendar widgets, a daily
 * one or a week/month one, both driven by a view model shared across the note navigation graph.
 * Once the view is created, two coroutines on the view lifecycle collect completed-date updates
 * and consume actions from the view model's channel. Those actions rebind dates, reconfigure the
 * widgets for the current schedule, or open confirmation dialogs whose positive buttons call back
 * into the view model. Dates picked on the widgets go back to the view model as toggles.
 */
package org.valnoria.gliv.ux.note.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import kotlinx.coroutines.flow.collect
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentProgressBinding
import org.valnoria.gliv.model.data.CompletedDates
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.data.ext.shiftToStartOfWeek
import org.valnoria.gliv.model.db.note.NoteItem
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel.ProgressAction.ProgressClear
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel.ProgressAction.ProgressComplete
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel.ProgressAction.RebindDates
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel.ProgressAction.ScheduleChanged
import org.valnoria.mobile.date.DateRange
import org.valnoria.mobile.ui.widget.calendar.ProgressBase

@AndroidEntryPoint
class ProgressFragment : Hilt_ProgressFragment() {

    /**
     * Scoped to note_nav_graph, so other destinations in that graph get the same view model
     * instance while the graph is on the back stack.
     */
    private val viewModel by navGraphViewModels<ReminderStepViewModel>(R.id.note_nav_graph)

    private var _binding: FragmentProgressBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        setupViewModelObservers()
        setupProgressEventChannel()
    }

    private fun setupViewModelObservers() = viewModel.apply {
        // Collected on the view's scope, so dates are bound only while this view exists.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            completedDatesFlow.collect {
                bindDates(it)
            }
        }
    }

    private fun setupProgressEventChannel() = viewModel.apply {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The loop suspends between actions and ends only when the channel is closed or this
            // scope is cancelled.
            for (action in progressViewModelChannel) {
                when (action) {
                    ProgressClear -> confirmDeleteProgress()
                    ProgressComplete -> confirmCompleteAll()
                    is RebindDates -> bindDates(action.completedDates)
                    ScheduleChanged -> bindSchedule()
                }
            }
        }
    }

    private fun bindDates(completedDates: CompletedDates) {
        val dateRanges = completedDates.dateRanges
            .map { if (viewModel.frequency == Frequency.WEEKLY) it.shiftToStartOfWeek() else it }
        binding.dailyProgress.setCompletedRanges(dateRanges)
        binding.weekMonthProgress.setCompletedRanges(dateRanges)
    }

    private fun bindSchedule() = viewModel.apply {
        // Listeners are set again on each schedule change, and every pick is sent to the view
        // model as a toggle.
        binding.dailyProgress.setOnDateSelected { viewModel.toggleDate(it) }
        binding.weekMonthProgress.setOnRangeSelected { viewModel.toggleRange(it) }

        //reset
        binding.dailyProgress.visibility = View.GONE
        binding.weekMonthProgress.visibility = View.GONE

        val today = LocalDate.now()
        val scheduleRange = viewModel.dateRange()
        // the schedule end, but never later than today
        val lastSelectableDate = scheduleRange?.endDate?.let { if (it > today) null else it } ?: today
        val lastViewableDate: LocalDate = viewModel.endDate() ?: LocalDate.MAX

        // A null frequency is shown with the daily widget.
        if (viewModel.frequency == Frequency.DAILY || viewModel.frequency == null) {
            binding.dailyProgress.apply {
                minViewableDate = viewModel.startDate
                // For a one-off pattern, the daily calendar cannot be scrolled past the last
                // selectable date.
                maxViewableDate = if (viewModel.pattern == Pattern.ONCE) lastSelectableDate else lastViewableDate
                minSelectableDate = viewModel.startDate
                maxSelectableDate = lastSelectableDate
                visibility = View.VISIBLE
                trackedRange = scheduleRange
            }
        } else {
            // With no start date, the week/month widget stays hidden after the reset above.
            viewModel.startDate?.let { startDate ->
                binding.weekMonthProgress.apply {
                    progressType =
                        if (viewModel.frequency == Frequency.WEEKLY) ProgressBase.Type.WEEKLY
                        else ProgressBase.Type.MONTHLY

                    minViewableDate = startDate
                    maxViewableDate = lastViewableDate
                    minSelectableDate = startDate
                    maxSelectableDate = today
                    visibility = View.VISIBLE
                    trackedRange = DateRange(startDate, lastViewableDate)
                }
            }
        }

        if (scheduleRange != null) {
            // Picks the date to focus: the start when the schedule lies ahead, today when it falls
            // inside, otherwise the end. For example, a range of days 1 to 10 with today on day 20
            // gives day 10.
            val currentDate = when {
                today < scheduleRange.startDate -> scheduleRange.startDate
                scheduleRange.intersects(today) -> today
                else -> scheduleRange.endDate
            }

            // The else branch above can yield a null end date, and in that case the widgets keep
            // their current date.
            if (currentDate != null) {
                binding.dailyProgress.currentDate = currentDate
                binding.weekMonthProgress.currentDate = currentDate
            }
        }
    }

    private fun confirmCompleteAll() {
        // If the fragment is not attached to a context, no dialog is shown.
        val ctx = context ?: return
        // Step items and reminders use different title and message strings.
        val title = if (viewModel.itemType == NoteItem.Type.STEP)
            R.string.step_complete_dialog_title else R.string.reminder_complete_dialog_title
        val text =
            if (viewModel.itemType == NoteItem.Type.STEP) R.string.step_complete_dialog_text else R.string.reminder_complete_dialog_text

        // The dialog is shown against the view lifecycle owner.
        MaterialDialog(ctx).show(viewLifecycleOwner) {
            title(title)
            message(text)
            negativeButton(R.string.action_cancel)
            positiveButton(R.string.action_complete) { viewModel.progressComplete() }
        }
    }

    private fun confirmDeleteProgress() {
        val ctx = context ?: return
        MaterialDialog(ctx).show(viewLifecycleOwner) {
            title(R.string.progress_delete_dialog_title)
            message(R.string.progress_delete_dialog_text)
            negativeButton(R.string.action_cancel)
            // Progress is cleared only when the user confirms with the delete button.
            positiveButton(R.string.action_delete) { viewModel.progressClear() }
        }
    }
}
