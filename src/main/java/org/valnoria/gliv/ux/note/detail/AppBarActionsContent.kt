/*
 * Bundles app bar action flags and callbacks into an object, rendering AppBarActions with them
 * when invoked as composable content.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.runtime.Composable

class AppBarActionsContent(
    private val canPin: Boolean,
    private val pin: () -> Unit,
    private val canArchive: Boolean?,
    private val archive: () -> Unit,
    private val canLoad: Boolean?,
    private val load: () -> Unit,
    private val pinned: Boolean,
    private val unpin: () -> Unit,
    private val unarchive: () -> Unit,
    private val showMoreMenu: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional, so the same-typed lambdas and Booleans here would swap
        // unnoticed if this order stopped matching AppBarActions' parameters.
        AppBarActions(canPin, pin, canArchive, archive, canLoad, load, pinned, unpin, unarchive, showMoreMenu)
    }
}
