package org.valnoria.gliv.ux.goal.step.edit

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
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class StepEditCompose : Hilt_StepEditCompose() {

    private val viewModel: StepEditViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        org.valnoria.gliv.ux.goal.step.edit.StepEditPage(viewModel, helper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The note editor base reads this view model, so it is registered before
        // super.onViewCreated builds the page.
        setNoteEditViewModel(viewModel)

        // Results only go back to the goal editor
        val previousNavBackStackEntry = navController.previousBackStackEntry
        // Any other previous destination gets null, so no result handle is written for screens
        // that do not read it.
        viewModel.resultSavedStateHandle = if (previousNavBackStackEntry?.destination?.id == R.id.goalEditCompose) previousNavBackStackEntry?.savedStateHandle else null

        // Called last so the result handle and note view model are set before the base class runs
        // its setup.
        super.onViewCreated(view, savedInstanceState)
    }


    override fun setupViewModelObservers() {
        val lifecycleGroup = LifecycleGroup(this)
        super.setupViewModelObservers()

        viewModel.apply {
            val channel = viewModelChannel
            // The loop runs only while STARTED, so a date picker is never shown over a stopped
            // fragment; unread actions wait in the channel.
            lifecycleGroup.lifecycleOwner.lifecycleScope.launch {
                lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    for (action in channel) {
                        when(action){
                            is StepEditViewModel.StepAction.DatePicker -> {
                                // The current date is passed as the third argument; the chosen
                                // date goes to onChangeTarget.
                                DateTimePickerUtil.showDatePicker(
                                    requireActivity(),
                                    action.date,
                                    LocalDate.now()
                                ) {
                                    onChangeTarget(it)
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override val screenName: String
        get() = "Add Edit Step"
}
