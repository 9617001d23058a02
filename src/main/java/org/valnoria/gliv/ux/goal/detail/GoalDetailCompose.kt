package org.valnoria.gliv.ux.goal.detail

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
class GoalDetailCompose : Hilt_GoalDetailCompose() {

    private val viewModel: GoalDetailViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        GoalDetailPage(viewModel)
    }

    override val screenName: String? = "Goal Details"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModelObservers()
    }

    override fun onStop() {
        // The view model is told before the base class handles the stop.
        viewModel.onStop()
        super.onStop()
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(this)

        // Actions are only received while the view is at least started
        val viewModelChannel = viewModel.viewModelChannel
        group.lifecycleOwner.lifecycleScope.launch {
            // Each time the lifecycle drops below STARTED the loop is cancelled, and it restarts
            // on the next start. Actions sent while stopped stay in the channel until then, so
            // navigation never runs while the fragment is stopped.
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (action in viewModelChannel) {
                    when (action) {
                        is GoalDetailViewModel.GoalDetailAction.ShareGoal -> {
                            // Sends the goal reference and the chosen circle ids to the circle
                            // share screen.
                            navigateSafely(MainNavGraphDirections.actionCircleShare(action.reference, action.circleIds))
                        }
                    }
                }
            }
        }

        // Read from a separate channel with its own collector, so a burst of note errors cannot
        // hold up share actions.
        val noteActionChannel = viewModel.noteActionChannel
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (action in noteActionChannel) {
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
