/*
 * Wraps the app bar's action parameters in a RowScope composable lambda that forwards every
 * argument, unchanged and in order, to AppBarActions.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.Job

/**
 * The nullable flags are passed through as given, so AppBarActions decides what null means.
 */
private fun NoteAppBarActionsContent(
    enableEdit: Boolean,
    onEditClick: () -> Unit,
    isComplete: Boolean?,
    onCompleteClick: () -> Job,
    showAddToCollection: Boolean?,
    onAddToClick: () -> Unit,
    enableShare: Boolean,
    onShareClick: () -> Unit,
    onNoteDelete: () -> Unit,
    isTablet: Boolean
): @Composable RowScope.() -> Unit = {
    AppBarActions(enableEdit, onEditClick, isComplete, onCompleteClick, showAddToCollection, onAddToClick, enableShare, onShareClick, onNoteDelete, isTablet)
}
