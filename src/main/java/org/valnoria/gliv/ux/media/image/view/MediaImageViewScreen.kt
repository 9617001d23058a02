/*
 * Shows one image full screen on black with pan and zoom, under a half-transparent top bar, all
 * driven by the flows of MediaImageViewModel. MediaImageViewScreen collects the image, the note
 * item and the left/right flags, then passes them to AppBar together with the model's callbacks.
 * ChangedItemHandler and NavigationHandler run next to the UI and draw nothing. On each resume,
 * ChangedItemHandler gives the model the previous back stack entry's saved state. It also copies
 * any pending note-item add or delete result to that entry and pops this screen when it found one.
 */
package org.valnoria.gliv.ux.media.image.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.ImageWithPanZoom
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.theme.AppPalette
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute
import org.valnoria.liv.R

@Composable
fun MediaImageViewScreen(
    model: MediaImageViewModel = hiltViewModel(),
) {
    // Collection is lifecycle-aware, so these values stop updating while the screen is below
    // STARTED and pick up the latest value on return.
    val image by model.imageFlow.collectAsStateWithLifecycle()
    val noteItem by model.noteItemFlow.collectAsStateWithLifecycle()
    // Each flag has three states: null hides its arrow entirely, false shows it disabled, and true
    // shows it enabled.
    val hasLeft by model.hasLeftFlow.collectAsStateWithLifecycle()
    val hasRight by model.hasRightFlow.collectAsStateWithLifecycle()

    // Padding by the safe-drawing insets keeps the image and the bar clear of system bars and
    // cutouts, and the black Surface fills whatever the image leaves uncovered.
    Surface(
        modifier = Modifier.padding(WindowInsets.safeDrawing.asPaddingValues()),
        color = Color.Black,
    ) {
        // The Box draws its children in order, so the bar sits on top of the image at the
        // top-start corner.
        Box {
            // While imageFlow holds null, only the bar is drawn over black.
            image?.also { image ->
                ImageWithPanZoom(
                    image,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            // The model is passed as method references, so AppBar works from plain values and
            // lambdas only.
            AppBar(
                scrim = Color.Black.copy(alpha = 0.5f),
                model.allowDelete,
                noteItem,
                hasLeft,
                hasRight,
                model::moveLeft,
                model::moveRight,
                model::deletePhoto,
                model::onShowDeleteDialog,
            )
        }
    }

    ChangedItemHandler(model)

    NavigationHandler(model)
}

// Hands note item changes made on this screen back to the previous entry and closes this screen
@Composable
private fun ChangedItemHandler(model: MediaImageViewModel) {
    // With no navigator in scope there are no back stack entries to read, so the handler does
    // nothing.
    val navigator = LocalNavigator.current ?: return
    // Keyed on the model, this body runs on every resume, so results left by a screen opened from
    // here are handled on return.
    LifecycleResumeEffect(model) {
        // If either the current or the previous entry is missing, it returns an empty pause
        // handler and changes nothing.
        val lastBackStackEntry =
            navigator.navController.currentBackStackEntry ?: return@LifecycleResumeEffect onPauseOrDispose {}
        val savedStateHandle = lastBackStackEntry.savedStateHandle
        val prevSavedStateHandle =
            navigator.navController.previousBackStackEntry?.savedStateHandle ?: return@LifecycleResumeEffect onPauseOrDispose {}
        model.navSavedStateHandle = prevSavedStateHandle
        var triggerImageViewClosed = false

        // remove consumes the key, so each result is forwarded once. The key and value are swapped
        // on forwarding: a current entry holding noteItemDelete = "42" leaves "42" =
        // "noteItemDelete" on the previous entry.
        savedStateHandle.remove<String>("noteItemDelete")?.also { noteItemId ->
            prevSavedStateHandle[noteItemId] = "noteItemDelete"
            triggerImageViewClosed = true
        }

        // An add and a delete can both be pending on one resume; both are copied and the screen
        // still pops only once.
        savedStateHandle.remove<String>("noteItemAdd")?.also { noteItemId ->
            prevSavedStateHandle[noteItemId] = "noteItemAdd"
            triggerImageViewClosed = true
        }

        // The pop comes after the copies, so the previous screen already finds the forwarded ids
        // when it resumes.
        if (triggerImageViewClosed) {
            navigator.popBackStack()
        }

        // Nothing is registered on resume, so there is nothing to undo on pause or dispose.
        onPauseOrDispose { }
    }
}

@Composable
private fun AppBar(
    scrim: Color,
    canDelete: Boolean,
    noteItem: NoteItem?,
    hasLeft: Boolean?,
    hasRight: Boolean?,
    onMoveLeft: () -> Unit,
    onMoveRight: () -> Unit,
    onDelete: () -> Unit,
    onShowDeleteDialog: (onConfirm: () -> Unit) -> Unit,
) {
    // The menu's open state survives recomposition but resets when AppBar leaves the composition.
    var showMoreOptions by remember { mutableStateOf(false) }
    val navigator = LocalNavigator.current
    val topAppBarColors = IconButtonDefaults.iconButtonColors(
        containerColor = Color.Black,
        contentColor = AppPalette.md_theme_dark_primary,
        disabledContentColor = AppPalette.md_theme_dark_outline,
    )
    // The bar has a fixed 56dp height across the full width, with the scrim painted as a plain
    // rectangle behind it.
    Row(
        modifier = Modifier
            .background(scrim, RectangleShape)
            .height(56.dp)
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Back only pops the stack; it does nothing when there is no navigator.
        MenuIconBack(
            topAppBarColors,
            onClick = {
                navigator?.popBackStack()
            },
        )
        // The weighted spacer takes up all free width, which pushes the arrows and the menu to the
        // far end.
        Spacer(Modifier.weight(1f))
        if (hasLeft != null) {
            IconButton(
                onMoveLeft,
                enabled = hasLeft,
                colors = topAppBarColors,
            ) {
                Icon(
                    Icons.AutoMirrored.Outlined.KeyboardArrowLeft,
                    contentDescription = stringResource(R.string.image_move_left),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
        if (hasRight != null) {
            IconButton(
                onMoveRight,
                enabled = hasRight,
                colors = topAppBarColors,
            ) {
                Icon(
                    Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                    contentDescription = stringResource(R.string.image_move_right),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
        // The overflow button appears only when the model's allowDelete is true.
        if (canDelete) {
            // The Box gives the DropdownMenu an anchor at the button's top-start corner.
            Box(contentAlignment = Alignment.TopStart) {
                val enableMenu = false
                IconButton(
                    onClick = { showMoreOptions = true },
                    enabled = enableMenu,
                    colors = topAppBarColors,
                ) {
                    Icon(
                        Icons.Outlined.MoreVert,
                        contentDescription = stringResource(R.string.image_more_options),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    DropdownMenu(
                        expanded = showMoreOptions,
                        onDismissRequest = { showMoreOptions = false },
                    ) {
                        // Both entries need the note item, so while noteItem is null the menu
                        // opens empty.
                        if (noteItem != null) {
                            // Opens the note editor for the noteId of the note this image belongs
                            // to, then closes the menu.
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.action_view_note)) },
                                onClick = {
                                    navigator?.navigateSafely(ThoughtEditRoute(noteId = noteItem.noteId))
                                    showMoreOptions = false
                                },
                            )
                            // Deletion goes through the model's confirmation dialog, with onDelete
                            // passed in as the confirm action, so nothing is deleted unless the
                            // user confirms.
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.action_delete)) },
                                onClick = {
                                    // deletePhoto closes the screen itself when a previous screen takes the result.
                                    onShowDeleteDialog(onDelete)
                                    showMoreOptions = false
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
