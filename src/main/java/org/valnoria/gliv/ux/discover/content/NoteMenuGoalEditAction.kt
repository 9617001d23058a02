/*
 * Builds the click action for the note menu entry that starts a new goal. The action closes the
 * menu, then navigates to a GoalEditRoute for the item reference it captured.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.goal.edit.GoalEditRoute

private class NoteMenuGoalEditAction(
    val navigator: Navigator?,
    val itemReference: ItemReference,
    val openMenuState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openMenuState.value = false
        // With a null navigator, the menu still closes but no navigation happens.
        navigator?.navigateSafely(GoalEditRoute(navigator.navHelper, itemReference, null))
    }
}

/** The note menu's second entry: a new goal on this item. */
fun Navigator?.addToJournalAction(reference: ItemReference, openMenuState: MutableState<Boolean>): () -> Unit =
    NoteMenuGoalEditAction(this, reference, openMenuState)
