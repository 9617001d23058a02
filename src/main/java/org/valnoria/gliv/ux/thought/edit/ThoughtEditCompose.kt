/*
 * Hosts the thought editing screen as a Hilt-injected fragment that draws ThoughtEditPage in
 * Compose and hands its view model to the base class through noteEditViewModel. Date picker
 * requests arrive as actions on the view model's channel and are answered with a date picker whose
 * result goes back to dateSet.
 */
package org.valnoria.gliv.ux.thought.edit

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
import org.valnoria.gliv.ui.util.DateTimePickerUtil
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class ThoughtEditCompose : Hilt_ThoughtEditCompose() {

    override fun getScreenName() = ""
    private val viewModel: ThoughtEditViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        ThoughtEditPage(
            viewModel = viewModel,
            helper = helper
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so the inherited field already holds this screen's
        // view model when the superclass code runs during that call.
        noteEditViewModel = viewModel
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupViewModelObservers() {
        LifecycleGroup(this).apply {
            super.setupViewModelObservers()

            val viewModelChannel = viewModel.viewModelChannel
            // Handle view model actions only while the view is at least started
            lifecycleOwner.lifecycleScope.launch {
                // Receiving stops when the view drops below STARTED and resumes when it returns,
                // so no dialog opens on a stopped fragment; each action is taken from the channel
                // once.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    for (action in viewModelChannel) {
                        when (action) {
                            is ThoughtEditViewModel.ThoughtAction.DatePicker -> {
                                // maxDate is today, so future dates cannot be chosen; the picked
                                // date goes to viewModel.dateSet.
                                DateTimePickerUtil.showDatePicker(
                                    activity = requireActivity(),
                                    selectedDate = action.date,
                                    maxDate = LocalDate.now(),
                                    onSetDate = viewModel::dateSet
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
