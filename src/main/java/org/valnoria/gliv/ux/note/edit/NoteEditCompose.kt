package org.valnoria.gliv.ux.note.edit

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.photo.PhotoHelper
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
abstract class NoteEditCompose: Hilt_NoteEditCompose() {

    protected lateinit var noteEditViewModel: NoteEditViewModel<*>

    protected val helper = PhotoHelper(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helper.setModel(noteEditViewModel)
        setupViewModelObservers()
    }

    override fun onResume() {
        super.onResume()
        // Only acts when a current back stack entry with a saved state handle exists, so results
        // passed back from another destination reach the view model on every resume.
        navController.currentBackStackEntry?.savedStateHandle?.let {
            noteEditViewModel.onResume(it)
        }
    }

    /**
     * Overrides must call super so note actions keep being handled.
     */
    @CallSuper
    protected open fun setupViewModelObservers() {
        val group = LifecycleGroup(this)
        val noteEditChannel = noteEditViewModel.noteEditChannel
        // Handle note actions from the view model while at least started
        group.lifecycleOwner.lifecycleScope.launch {
            // The loop stops when the lifecycle drops below STARTED and restarts on return, so
            // actions left in the channel wait until the view is started again.
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (action in noteEditChannel) {
                    when (action) {
                        is NoteEditViewModel.NoteAction.Snackbar -> showSnackbar(action.messageId)
                        NoteEditViewModel.NoteAction.Finish -> popBackStack()
                    }
                }
            }
        }
    }

}
