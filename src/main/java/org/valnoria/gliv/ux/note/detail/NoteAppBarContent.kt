/*
 * Bundles the title, pin, archive and menu state with click callbacks, rendering NoteAppBar with
 * them when invoked as composable content.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.runtime.Composable

class NoteAppBarContent(
    private val title: String,
    private val canPin: Boolean,
    private val onPinClick: () -> Unit,
    private val pinned: Boolean,
    private val onUnpinClick: () -> Unit,
    private val canArchive: Boolean?,
    private val onArchiveClick: () -> Unit,
    private val archived: Boolean?,
    private val onUnarchiveClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val onLoadClick: () -> Unit,
    private val showMoreMenu: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional, so the same-typed click lambdas would be wired to the wrong
        // actions if this order diverged from NoteAppBar's parameters.
        NoteAppBar(title, canPin, onPinClick, pinned, onUnpinClick, canArchive, onArchiveClick, archived, onUnarchiveClick, onShareClick, onLoadClick, showMoreMenu)
    }
}
