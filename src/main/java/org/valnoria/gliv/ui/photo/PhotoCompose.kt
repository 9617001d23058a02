/*
 * Builds the dialogs for adding, changing or deleting a photo. rememberPhotoState keeps one
 * PhotoStateImpl per model, calls its SetupLaunchers on every composition and shows an error
 * dialog while its limit-error flag is true. PhotoPrompts reads the model's photo file and
 * renditions flows to decide whether a delete action is offered. It sends the gallery choice
 * through a one-time limit notice before calling photoGallery. PhotoPrompt draws the action list;
 * each row calls onDismiss and then its own callback, except the gallery row, whose callback
 * handles dismissal itself.
 */
package org.valnoria.gliv.ui.photo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.liv.R

@Composable
fun rememberPhotoState(model: PhotoModel): PhotoStateImpl {
    val context = LocalContext.current

    // Keyed on model, so a new PhotoStateImpl is built only when a different model is passed; the
    // context and dispatcher are captured when it is built.
    val photoState = remember(model) {
        PhotoStateImpl(context, model.defaultDispatcher, model)
    }
    // Called outside remember, so this runs on every recomposition, not only when the state object
    // is first created.
    photoState.SetupLaunchers()

    // The error dialog stays up while this flag is true; dismissing it sets the flag back to
    // false, which removes the dialog.
    if (photoState.showLimitErrorState.value) {
        GalleryLimitError(
            onDismiss = { photoState.showLimitErrorState.value = false }
        )
    }

    return photoState
}

@Composable
private fun GalleryLimitError(
    onDismiss: () -> Unit
) {
    // The OK button and a back press or outside tap both go through the same onDismiss, so they
    // behave the same way.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onDismiss
            ) { Text(stringResource(R.string.photo_add_dialog_gallery_exception_dismiss)) }
        },
        text = { Text(stringResource(R.string.photo_add_dialog_gallery_exception_title)) }
    )
}

@Composable
fun PhotoPrompts(
    state: PhotoState,
    multiple: Boolean,
    onDismiss: () -> Unit
) {
    val photoModel = state.model
    val photoFile by photoModel.photoFileFlow.collectAsStateWithLifecycle()
    val photoRenditions by photoModel.renditionsFlow.collectAsStateWithLifecycle()

    // A photo counts as present if the file exists or the renditions text is non-blank. For
    // example, a missing file with renditions "a" gives true, while a null file with blank
    // renditions gives false.
    val hasPhoto = photoFile?.exists() == true || !photoRenditions.isNullOrBlank()
    // A null value hides the delete row and switches PhotoPrompt's title to the add wording.
    val photoDelete = if (hasPhoto) photoModel::photoDelete else null

    // Only decides which dialog is shown now; whether the notice was ever shown is kept by the
    // model through limitPromptHasBeenShown.
    var showPrompt by remember { mutableStateOf(false) }

    if (showPrompt) {
        // The limit notice is shown once: dismissing it by OK, back or outside tap records it as
        // shown, closes the prompts and then opens the gallery, so the picker opens even when the notice is cancelled.
        GalleryLimitPrompt(
            state = state,
            dismiss = {
                showPrompt = false
                photoModel.limitPromptWasShown()
                onDismiss()
                state.photoGallery(multiple)
            }
        )
    } else {
        // The gallery row's callback does not call onDismiss itself; the lambda below decides when
        // to dismiss.
        PhotoPrompt(
            photoDelete = photoDelete,
            photoCapture = state::photoCapture,
            photoGallery = {
                if (photoModel.limitPromptHasBeenShown) {
                    // The notice was already seen, so the prompts close and the picker opens at
                    // once, in that order.
                    onDismiss()
                    state.photoGallery(multiple)
                } else {
                    // Swaps the action prompt for the limit notice in this same composable; the
                    // picker opens only after the notice is dismissed.
                    showPrompt = true
                }
            },
            onDismiss = onDismiss
        )
    }
}

@Composable
private fun GalleryLimitPrompt(
    state: PhotoState,
    dismiss: () -> Unit
) {
    // The OK button and a back press or outside tap both call dismiss, so the notice is marked as
    // shown and the gallery opens whichever way it is closed.
    AlertDialog(
        onDismissRequest = dismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    dismiss()
                }
            ) { Text(stringResource(R.string.action_ok)) }
        },
        text = { Text(stringResource(R.string.photo_add_dialog_gallerylimit_title)) }
    )
}


@Composable
fun PhotoPrompt(
    onDismiss: () -> Unit,
    photoCapture: () -> Unit,
    photoGallery: () -> Unit,
    photoDelete: (() -> Unit)? = null
) {
    // The title depends only on photoDelete: null gives the add title, and a non-null value gives
    // the change title.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            val rowPadding = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)
            val iconPadding = Modifier.padding(end = 16.dp)

            Column {
                // Dismisses first, then starts the capture.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .clickable(onClick = {
                            onDismiss()
                            photoCapture()
                        })
                        .fillMaxWidth()
                        .then(rowPadding)
                ) {
                    val text = stringResource(R.string.photo_dialog_action_camera)
                    Icon(
                        imageVector = Icons.Outlined.PhotoCamera,
                        contentDescription = text,
                        tint = MaterialTheme.colorScheme.primary,
                        modifier = iconPadding
                    )
                    Text(text)
                }

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .clickable(onClick = photoGallery)
                        .fillMaxWidth()
                        .then(rowPadding)
                ) {
                    val text = stringResource(R.string.photo_dialog_action_gallery)
                    Icon(
                        imageVector = Icons.Outlined.PhotoLibrary,
                        contentDescription = text,
                        tint = MaterialTheme.colorScheme.primary,
                        modifier = iconPadding
                    )
                    Text(text)
                }

                // The delete row exists only when a delete action was passed; it dismisses and
                // then calls that action, here named it.
                photoDelete?.let {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .clickable(onClick = {
                                onDismiss()
                                it()
                            })
                            .fillMaxWidth()
                            .then(rowPadding)
                    ) {
                        val text = stringResource(R.string.action_delete)
                        Icon(
                            imageVector = Icons.Outlined.Delete,
                            contentDescription = text,
                            tint = MaterialTheme.colorScheme.error,
                            modifier = iconPadding
                        )
                        Text(text)
                    }
                }

                // The cancel row only dismisses and starts no action.
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .clickable(onClick = onDismiss)
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .fillMaxWidth()
                ) {
                    Text(stringResource(R.string.action_cancel), color = MaterialTheme.colorScheme.primary)
                }
                Spacer(Modifier.height(16.dp))
            }
        },
        title = {
            Text(
                text = stringResource(
                    if (photoDelete == null) R.string.photo_add_dialog_title else R.string.photo_change_dialog_title
                ),
                modifier = Modifier.padding(bottom = 16.dp)
            )
        }
    )
}
