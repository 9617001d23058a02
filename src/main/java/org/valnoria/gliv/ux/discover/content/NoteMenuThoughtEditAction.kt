/*
 * Builds the click action for the note menu entry that starts a new thought. The action closes the
 * menu, then navigates to a ThoughtEditRoute for the captured item reference.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute

private class NoteMenuThoughtEditAction(
    val navigator: Navigator?,
    val itemReference: ItemReference,
    val openMenuState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The menu closes even when navigator is null, so this entry never leaves the menu open.
        openMenuState.value = false
        navigator?.navigateSafely(ThoughtEditRoute(navigator.navHelper, itemReference, null))
    }
}

/** The note menu's first entry: a new thought on this item. */
fun Navigator?.editNoteAction(reference: ItemReference, openMenuState: MutableState<Boolean>): () -> Unit =
    NoteMenuThoughtEditAction(this, reference, openMenuState)
