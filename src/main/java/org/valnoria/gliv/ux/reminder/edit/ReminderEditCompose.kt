package org.valnoria.gliv.ux.reminder.edit

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.util.DateTimePickerUtil
import org.valnoria.gliv.ux.reminder.edit.ReminderEditViewModel.ReminderAction
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class ReminderEditCompose : Hilt_ReminderEditCompose() {

    override val screenName: String = "Add Edit Reminder"

    private val viewModel: ReminderEditViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        ReminderEditPage(viewModel = viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only hand back a result when opened from one of the edit screens
        viewModel.resultSavedStateHandle = navController.previousBackStackEntry
            ?.takeIf { editFragmentIds.contains(it.destination.id) }
            ?.savedStateHandle
        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(this)
        val channel = viewModel.viewModelChannel
        group.lifecycleOwner.lifecycleScope.launch {
            // Actions are read only while the view is at least STARTED, so pickers and
            // popBackStack never run while it is stopped. Anything sent meanwhile waits in the
            // channel until the next start.
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Receiving from the channel takes each action out of it, so an action is handled
                // once and is not replayed when the loop restarts.
                for (action in channel) {
                    when (action) {
                        // Finish pops this screen. Any result goes only through
                        // resultSavedStateHandle, which stays null unless the previous entry is
                        // one of editFragmentIds.
                        ReminderAction.Finish -> popBackStack()
                        is ReminderAction.StartPicker -> {
                            DateTimePickerUtil.showDatePicker(
                                requireActivity(),
                                action.date,
                                LocalDate.now(),
                            ) { viewModel.onChangeStart(it) }
                        }

                        is ReminderAction.EndPicker -> {
                            DateTimePickerUtil.showDatePicker(
                                requireActivity(),
                                action.date,
                                LocalDate.now(),
                            ) { viewModel.onChangeEndDate(it) }
                        }

                        is ReminderAction.TimePicker -> {
                            DateTimePickerUtil.showTimePicker(
                                requireActivity(),
                                action.time,
                                viewModel::onChangeTime,
                            )
                        }

                        is ReminderAction.WhenPicker -> {
                            // One combined picker feeds both callbacks, so choosing "when" updates
                            // the start date and the time together.
                            DateTimePickerUtil.showDateTimePicker(
                                requireActivity(),
                                action.date,
                                action.time,
                                LocalDate.now(),
                                null,
                                viewModel::onChangeStart,
                                viewModel::onChangeTime,
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These destinations are the only ones that receive a result handle. Adding another edit
         * screen here is what lets it get the reminder result.
         */
        val editFragmentIds = listOf(
            R.id.goalEditCompose,
            R.id.stepEditCompose,
            R.id.reflectionEditCompose,
            R.id.thoughtEditCompose,
        )
    }
}
