/*
 * Composable function object that renders NewCollectionDialog with the held CollectionsState. Its
 * invoke must itself be @Composable to make that call.
 */
package org.valnoria.gliv.ux.event.home

import androidx.compose.runtime.Composable
import org.valnoria.gliv.ux.thought.collection.CollectionsState
import org.valnoria.gliv.ux.thought.collection.NewCollectionDialog

class NewCollectionDialogContent(private val collectionsState: CollectionsState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NewCollectionDialog(collectionsState)
    }
}
