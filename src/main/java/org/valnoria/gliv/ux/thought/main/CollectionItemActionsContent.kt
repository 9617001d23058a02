/*
 * Wraps CollectionItemActions with fixed rename and delete callbacks so it can be passed around as
 * composable content.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable

class CollectionItemActionsContent(
    private val onRename: () -> Unit,
    private val onDelete: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CollectionItemActions(onRename, onDelete)
    }
}
