/*
 * Suspend callback that copies each received flag into the model's limitPromptHasBeenShown.
 */
package org.valnoria.gliv.ux.note.edit

class LimitPromptCollector(private val model: NoteEditViewModel) : suspend (Boolean) -> Unit {

    override suspend fun invoke(hasBeenShown: Boolean) {
        model.limitPromptHasBeenShown = hasBeenShown
    }

}
