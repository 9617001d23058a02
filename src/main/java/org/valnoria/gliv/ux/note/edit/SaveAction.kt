/*
 * Stops if checkSave fails. Otherwise it commits only when the model has changes, then pops the
 * back stack.
 */
package org.valnoria.gliv.ux.note.edit

import kotlinx.coroutines.CoroutineScope

class SaveAction(private val model: NoteEditViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!model.checkSave()) return

        if (model.isChanged) {
            model.commit()
        }
        model.popBackStack()
    }
}
