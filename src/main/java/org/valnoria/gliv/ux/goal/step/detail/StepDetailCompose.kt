package org.valnoria.gliv.ux.goal.step.detail

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.gliv.ux.note.detail.NoteDetailViewModel
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class StepDetailCompose : Hilt_StepDetailCompose() {

    override val screenName: String = "Step Detail"

    private val viewModel: StepDetailViewModel by viewModels()

    @Composable
    override fun ComposePage() = StepDetailPage(viewModel)

    /** Fragment */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached only after the view exists, so showSnackbar has a view to anchor
        // to.
        setupViewModelObservers()
    }

    override fun onStop() {
        // The view model is told before the superclass stop runs, while the fragment is still
        // fully started.
        viewModel.onStop()
        super.onStop()
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(this)
        // NoteAction
        val noteActionChannel = viewModel.noteActionChannel
        group.lifecycleOwner.lifecycleScope.launch {
            // Collecting only while STARTED stops snackbars from showing once the fragment is
            // stopped; leaving STARTED cancels the loop, and it resumes from the same channel on
            // restart.
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (action in noteActionChannel) {
                    // Only ShowError actions are shown here; every other NoteAction read from the
                    // channel is consumed and dropped.
                    if (action is NoteDetailViewModel.NoteAction.ShowError) {
                        showSnackbar(action.error)
                    }
                }
            }
        }
    }
}
