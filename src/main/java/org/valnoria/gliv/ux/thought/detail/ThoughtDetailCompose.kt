package org.valnoria.gliv.ux.thought.detail

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.ux.note.detail.NoteDetailViewModel
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class ThoughtDetailCompose : Hilt_ThoughtDetailCompose() {

    override val screenName = "Thought Detail"

    private val viewModel: ThoughtDetailViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        ThoughtDetailPage(viewModel = viewModel)
    }

    /**
     * The view model is told to stop before the fragment's own stop runs.
     */
    override fun onStop() {
        viewModel.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        LifecycleGroup(this).apply {
            // Each channel gets its own coroutine, because a for loop over a channel suspends
            // until the channel closes, so one loop would starve the other.
            lifecycleOwner.lifecycleScope.launch {
                // Collection pauses below STARTED and resumes on return, so a navigation or
                // snackbar is not run while the fragment is stopped.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    for (action in viewModel.viewModelChannel) {
                        when (action) {
                            is ThoughtDetailViewModel.ThoughtAction.ShareThought -> {
                                // Sharing opens the circle-share destination with the reference
                                // carried by the action.
                                navigateSafely(MainNavGraphDirections.actionCircleShare(action.reference))
                            }
                        }
                    }
                }
            }
            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Errors from the note channel are shown as a snackbar on this screen.
                    for (action in viewModel.noteActionChannel) {
                        when (action) {
                            is NoteDetailViewModel.NoteAction.ShowError -> {
                                showSnackbar(action.error)
                            }
                        }
                    }
                }
            }
        }
    }
}
