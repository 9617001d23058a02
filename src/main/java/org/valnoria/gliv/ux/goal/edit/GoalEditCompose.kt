package org.valnoria.gliv.ux.goal.edit

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.util.DateTimePickerUtil
import org.valnoria.mobile.ext.LifecycleGroup

/**
 * Add / Edit Goal screen
 */
@AndroidEntryPoint
class GoalEditCompose : Hilt_GoalEditCompose() {

    private val viewModel: GoalEditViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        GoalEditPage(viewModel, helper)
    }

    override fun getScreenName() = "Add Edit Goal"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before super.onViewCreated, which may already use the note edit view model.
        setNoteEditViewModel(viewModel)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupViewModelObservers() {
        with(LifecycleGroup(this)) {
            // Base observers are registered within the same lifecycle group as this screen's own.
            super.setupViewModelObservers()

            viewModel.apply {
                // Actions are handled only while at least STARTED, so the picker is never shown to
                // a stopped fragment.
                viewModelChannel.receiveWhen(Lifecycle.State.STARTED) { action ->
                    when (action) {
                        is GoalEditViewModel.GoalAction.DatePicker -> DateTimePickerUtil.showDatePicker(requireActivity(), action.date, LocalDate.now()) { target -> onChangeTarget(target) }
                    }
                }
            }
        }
    }

    companion object {
        const val REFLECT_ADD = "reflectAdd"
        const val REFLECT_UPDATE = "reflectUpdate"
        const val REFLECT_DELETE = "reflectDelete"
        const val STEP_ADD = "stepAdd"
        const val STEP_UPDATE = "stepUpdate"
        const val STEP_DELETE = "stepDelete"

        fun deepLink(noteId: Uuid? = null): Uri =
                "gospelliving://goal/edit".plus(
                        if (noteId == null) "" else "?noteId=$noteId"
                ).toUri()
    }
}
