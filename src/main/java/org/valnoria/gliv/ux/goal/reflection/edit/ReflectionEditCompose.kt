package org.valnoria.gliv.ux.goal.reflection.edit

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection is needed so the viewModels() delegate can build the view model.
 */
@AndroidEntryPoint
class ReflectionEditCompose : NoteEditComposeFragment() {

    private val viewModel: ReflectionEditViewModel by viewModels()

    override val screenName: String
        get() = "Add Edit Reflection"

    @Composable
    override fun ComposePage() {
        // The helper passed here comes from the parent fragment.
        ReflectEditPage(viewModel, helper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before the superclass setup, which may read the note-edit view model during
        // view creation.
        setNoteEditViewModel(viewModel)

        super.onViewCreated(view, savedInstanceState)
    }

}
