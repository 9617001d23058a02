/*
 * Shows dialogs for creating and renaming a collection, plus a warning for a duplicate title, all
 * driven by flows and callbacks on CollectionsState. Each dialog reads a boolean flow and is
 * composed only while that flow is true. Create and rename share one content layout, fed by the
 * same title and can-save flows; they differ only in heading and in the dismiss and confirm
 * callbacks. Typed text goes back through onTagTitleChange, so the field always shows what the
 * title flow emits.
 */
package org.valnoria.gliv.ux.thought.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.liv.R

@Composable
fun CollectionDialogs(
    state: CollectionsState,
) {
    // Collecting with the lifecycle pauses collection while the screen is below the started state,
    // so stale flags are not read in the background.
    val showDuplicateDialog by state.showDuplicateTagDialogFlow.collectAsStateWithLifecycle()

    // Both dialogs are called every time; each one checks its own visibility flag.
    NewCollectionDialog(state)
    RenameCollectionDialog(state)

    if (showDuplicateDialog)
        // The title flow is collected only inside this branch, so it is observed only while the
        // duplicate warning is visible. Its current value is placed into the warning heading.
        DuplicateCollectionDialog(state.tagTitleFlow.collectAsStateWithLifecycle().value, state.onDialogDuplicateTagDismiss)
}


@Composable
fun NewCollectionDialog(state: CollectionsState) {
    val showDialog by state.showNewTagDialogFlow.collectAsStateWithLifecycle()
    if (showDialog) {
        // These flows are collected only while the dialog is shown. canSave gates the Save button
        // below.
        val tagTitle by state.tagTitleFlow.collectAsStateWithLifecycle()
        val canSave by state.canSaveTagFlow.collectAsStateWithLifecycle()
        // A back press or tap outside calls the same dismiss callback as Cancel, so every way of
        // closing the dialog leaves the state consistent.
        Dialog(
            onDismissRequest = state.onDialogNewTagDismiss
        ) {
            CollectionEditDialogContent(
                text = tagTitle,
                title = stringResource(R.string.thoughts_collection_dialog_title),
                canSave = canSave,
                onTextChange = state.onTagTitleChange,
                onDismiss = state.onDialogNewTagDismiss,
                onConfirm = state.onTagCreate
            )
        }
    }
}


@Composable
fun RenameCollectionDialog(state: CollectionsState) {
    val showDialog by state.showRenameTagDialogFlow.collectAsStateWithLifecycle()
    if (showDialog) {
        val tagTitle by state.tagTitleFlow.collectAsStateWithLifecycle()
        val canSave by state.canSaveTagFlow.collectAsStateWithLifecycle()
        Dialog(
            onDismissRequest = state.onDialogRenameTagDismiss
        ) {
            // Same content as the create dialog, but with the rename heading, so confirming calls
            // onTagRename instead of onTagCreate.
            CollectionEditDialogContent(
                text = tagTitle,
                title = stringResource(R.string.thoughts_collection_dialog_rename_title),
                canSave = canSave,
                onTextChange = state.onTagTitleChange,
                onDismiss = state.onDialogRenameTagDismiss,
                onConfirm = state.onTagRename
            )
        }
    }
}


/**
 * Holds no state of its own. The field is controlled, so a keystroke shows up only once
 * onTextChange causes a new text value to be passed back in.
 */
@Composable
fun CollectionEditDialogContent(
    text: String,
    title: String,
    canSave: Boolean,
    onTextChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    val margin = NoteDefaults.margin
    // Padding is applied before background, so the 24dp vertical gap falls outside the coloured
    // surface.
    Column(
        modifier = Modifier
            .padding(vertical = 24.dp)
            .background(
                color = MaterialTheme.colorScheme.surfaceContainerHigh,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = margin, vertical = 12.dp),
            style = MaterialTheme.typography.titleLarge
        )

        Text(
            text = stringResource(R.string.thoughts_collection_dialog_content),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = margin),
            style = MaterialTheme.typography.bodySmall,
        )


        // singleLine keeps the title on one line and stops Enter from adding a newline.
        OutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            label = { Text(text = stringResource(R.string.thoughts_collection_dialog_input_label)) },
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = margin, vertical = 16.dp),
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = margin, vertical = 16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Cancel is always enabled, so the dialog can be closed even when the title is not
            // valid.
            TextButton(onClick = { onDismiss() }) {
                Text(text = stringResource(id = R.string.cancel))
            }

            // Save is disabled whenever canSave is false, so onConfirm can be reached only with a
            // title the state accepts.
            TextButton(
                onClick = { onConfirm() },
                enabled = canSave
            ) {
                Text(text = stringResource(id = R.string.save))
            }
        }
    }
}


@Composable
fun DuplicateCollectionDialog(title: String, onDismiss: () -> Unit) {
    // Both the OK button and dismissing from outside call the same onDismiss. This dialog triggers
    // no other action.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.ok))
            }
        },
        title = {
            Text(
                text = stringResource(
                    R.string.thoughts_collection_duplicate_dialog_title,
                    title
                )
            )
        },
        text = { Text(text = stringResource(R.string.thoughts_collection_duplicate_dialog_text)) }
    )
}
