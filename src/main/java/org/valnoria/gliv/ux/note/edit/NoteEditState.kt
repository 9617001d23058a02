/*
 * Builds a NoteEditStateImpl that hands out the view model's flows as they are and forwards each
 * user action to the matching view model method. Composables can then work with the editor without
 * holding the view model.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberNoteEditState(viewModel: NoteEditViewModel): NoteEditStateImpl =
    remember(viewModel) {
        NoteEditStateImpl(
            canSaveFlow = viewModel.canSaveFlow,
            detailFlow = viewModel.detailFlow,
            discoverArticleFlow = viewModel.discoverArticleFlow,
            isBusyFlow = viewModel.isBusyFlow,
            isNew = viewModel.isNew,
            noteIdFlow = viewModel.noteIdFlow,
            noteItemsFlow = viewModel.noteItemsFlow,
            photosFlow = viewModel.photosFlow,
            titleFlow = viewModel.titleFlow,

            onCancel = { nav ->
                viewModel.onCancel(nav)
            },
            onChangeDetail = { str ->
                viewModel.onChangeDetail(str)
            },
            onChangeTitle = { str ->
                viewModel.onChangeTitle(str)
            },
            onItemDelete = { item ->
                viewModel.itemDelete(item)
            },
            onRemoveReference = {
                viewModel.removeReference()
            },

            onSave = {
                viewModel.onSave()
            },
        )
    }
