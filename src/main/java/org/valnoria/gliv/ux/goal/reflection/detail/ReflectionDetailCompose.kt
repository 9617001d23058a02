package org.valnoria.gliv.ux.goal.reflection.detail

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
class ReflectionDetailCompose : Hilt_ReflectionDetailCompose() {
    private val viewModel: ReflectionDetailViewModel by viewModels()
    override val screenName = "Reflection Details"

    @Composable
    override fun ComposePage() {
        ReflectDetailPage(viewModel)
    }

    override fun onStop() {
        // The view model is told about the stop before the fragment finishes its own onStop.
        viewModel.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        // Channels are read only while this fragment is at least STARTED
        val group = LifecycleGroup(this)
        // Reads the lazy delegate once, so both coroutines share the same view model reference.
        val viewModel = viewModel

        val viewModelChannel = viewModel.viewModelChannel
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The loop suspends until the next action arrives. repeatOnLifecycle cancels it
                // when the fragment drops below STARTED and restarts it on the next start, so
                // navigation only runs while the fragment is visible.
                for (action in viewModelChannel) {
                    when (action) {
                        is ReflectionDetailViewModel.ReflectionAction.ShareReflection -> navigateSafely(MainNavGraphDirections.actionCircleShare(action.reference))
                    }
                }
            }
        }

        val noteActionChannel = viewModel.noteActionChannel
        // This is a separate coroutine so that waiting on one channel never holds up the other.
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (action in noteActionChannel) {
                    when (action) {
                        is NoteDetailViewModel.NoteAction.ShowError -> showSnackbar(action.error)
                    }
                }
            }
        }
    }
}
