/*
 * Composable function object that shows the note menu for the item reference it holds.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.data.ItemReference

private class NoteMenuLambda(val reference: ItemReference) : @Composable () -> Unit {
    @Composable
    override fun invoke() { NoteMenu(reference) }
}
