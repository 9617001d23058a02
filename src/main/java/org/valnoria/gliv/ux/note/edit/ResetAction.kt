/*
 * Reloads the model, then calls bind only if the loaded title is still empty.
 */
package org.valnoria.gliv.ux.note.edit

import kotlinx.coroutines.CoroutineScope

class ResetAction(private val model: NoteEditViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.load()
        if (model._titleFlow.value.isEmpty()) model.bind()
    }
}
