/*
 * Private composable text slots for the thought collection dialogs. Each getter is itself
 * @Composable and returns a new lambda, so strings resolve during composition. RowScope receivers
 * fit the button and title slots, which sit in a row.
 */
package org.valnoria.gliv.ux.thought.collection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.liv.R

private val okButtonLabel: @Composable RowScope.() -> Unit
    @Composable
    get() = {
        Text(stringResource(id = R.string.action_ok))
    }

/**
 * Unlike the button labels, this and the next slot take no RowScope receiver, so they fit plain
 * content slots.
 */
private val duplicateDialogContent: @Composable () -> Unit
    @Composable
    get() = {
        Text(stringResource(id = R.string.thoughts_collection_duplicate_dialog_content))
    }

private val collectionDialogLabel: @Composable () -> Unit
    @Composable
    get() = {
        Text(stringResource(R.string.thoughts_collection_dialog_label))
    }

/**
 * Only this title adds horizontal note-margin padding and the theme's primary color.
 */
private val cancelDialogTitle: @Composable RowScope.() -> Unit
    @Composable
    get() = {
        Text(
            stringResource(id = R.string.cancel_dialog_title),
            modifier = Modifier.padding(horizontal = NoteDefaults.margin),
            color = MaterialTheme.colorScheme.primary
        )
    }

private val saveActionLabel: @Composable RowScope.() -> Unit
    @Composable
    get() = {
        Text(stringResource(id = R.string.action_save))
    }
