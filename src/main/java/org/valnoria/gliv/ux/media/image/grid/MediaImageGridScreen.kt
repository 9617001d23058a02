/*
 * Shows the note photos from the view model in a grid and opens the image viewer at the tapped
 * photo. MediaImageGridScreen collects noteItemImagesFlow and passes the list to ImageGrid, which
 * lays out one ImageItem cell per photo, and each cell loads its picture through PhotoUtil.
 * ChangedItemHandler runs on each resume. It takes the add and delete events that another screen
 * left as JSON in this back stack entry's saved state and applies them through the view model
 * callbacks. It then passes the same JSON on to the previous entry.
 */
package org.valnoria.gliv.ux.media.image.grid

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.touchlab.kermit.Logger
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R
import kotlin.math.roundToInt

/**
 * Top bar with the photos title and a back icon that navigates up; tapping back does nothing when
 * no navigator is provided.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar() {
    val navigator = LocalNavigator.current
    OurAppBar(
        title = { Text(stringResource(R.string.photos)) },
        navigationIcon = {
            MenuIconBack(onClick = { navigator?.navController?.navigateUp() })
        }
    )
}

@Composable
fun ChangedItemHandler(
    list: List<NoteItem>,
    onNoteItemAdd: (NoteItem) -> Unit,
    onNoteItemDelete: (NoteItem) -> Unit,
) {
    // Without a navigator the handler composes nothing and installs no effect, so events stay
    // unread.
    val navigator = LocalNavigator.current ?: return
    // Keyed on the list, so the effect restarts whenever the list changes and also fires on every
    // resume, such as when returning from the viewer.
    LifecycleResumeEffect(list) {
        // With an empty list the saved-state keys are left in place until a later resume that has
        // items.
        if (list.isNotEmpty()) {
            // The current entry belongs to this screen, and the previous entry is the screen
            // beneath it, which receives the forwarded events.
            val eventOrigin = navigator.navController.currentBackStackEntry?.savedStateHandle
            val eventDestination = navigator.navController.previousBackStackEntry?.savedStateHandle
            // When this screen is the root there is no previous entry, so nothing is removed or
            // applied.
            if (eventOrigin != null && eventDestination != null) {
                // Recall delete event if it was deleted from photos list.
                eventOrigin.remove<String>("noteItemDelete")?.let { str ->
                    try {
                        // The key is already removed, so each event is handled once; a string that
                        // fails to decode is logged and dropped, not forwarded.
                        val noteItem = Json.decodeFromString<NoteItem>(str)
                        onNoteItemDelete(noteItem)
                        eventDestination["noteItemDelete"] = Json.encodeToString(noteItem)
                    } catch (e: Exception) {
                        Logger.e(e) { "Invalid json in savedstate[noteItemDelete]: $str" }
                    }
                }
                // Recall add event if it was added to photos list.
                eventOrigin.remove<String>("noteItemAdd")?.let { str ->
                    try {
                        val noteItem = Json.decodeFromString<NoteItem>(str)
                        onNoteItemAdd(noteItem)
                        // Re-encoding under the same key lets the screen below read the event on
                        // its own resume, in the same way.
                        eventDestination["noteItemAdd"] = Json.encodeToString(noteItem)
                    } catch (e: Exception) {
                        Logger.e(e) { "Invalid json in savedstate[noteItemAdd]: $str" }
                    }
                }
            }
        }
        // There is nothing to undo on pause or dispose.
        onPauseOrDispose {
        }
    }
}

@Composable
fun ImageGrid(
    photosList: List<NoteItem>,
    modifier: Modifier,
    onClick: (NoteItem) -> Unit,
) {
    BoxWithConstraints(modifier.padding(4.dp)) {
        // Cell sizes come from the available width minus 12dp. For example, with 400dp: 388/150 ≈
        // 2.59 rounds to 3 columns, giving 129.3dp wide and 340/3 ≈ 113.3dp high.
        val columns = ((maxWidth - 12.dp) / 150.dp).roundToInt()
        val imageWidth = (maxWidth - 12.dp) / columns
        val imageHeight = 340.dp / columns

        LazyVerticalGrid(
            columns = GridCells.Adaptive(150.dp)
        ) {
            items(photosList) { photo ->
                ImageItem(
                    imageWidth,
                    imageHeight,
                    photo,
                    onClick = onClick
                )

            }

        }
    }

}


@Composable
fun ImageItem(width: Dp, height: Dp, item: NoteItem, modifier: Modifier = Modifier, onClick: (NoteItem) -> Unit) {
    val context = LocalContext.current.applicationContext
    // Remembered so each cell keeps one PhotoUtil across recompositions, using the IO dispatcher
    // for its work.
    val photoUtil = remember { PhotoUtil(context, Dispatchers.IO) }

    val imageModifier = modifier.clickable { onClick(item) }
        .padding(start = 4.dp, bottom = 4.dp)
        .size(width, height)
    val contentDescription = stringResource(R.string.post_photo_acc)

    // Loads whatever localOrRemote returns for the item asynchronously, and Crop fills the fixed
    // cell size.
    val thumbnail = rememberAsyncImagePainter(model = photoUtil.localOrRemote(item))
    Image(
        modifier = imageModifier,
        painter = thumbnail,
        contentDescription = contentDescription,
        contentScale = ContentScale.Crop
    )

}

@Composable
fun MediaImageGridScreen(model: MediaImageGridViewModel = hiltViewModel()) {
    val navigator = LocalNavigator.current

    // The flow is collected only while the lifecycle is at least STARTED.
    val noteItemImages by model.noteItemImagesFlow.collectAsStateWithLifecycle()
    MainAppScaffold(
        topBar = { AppBar() }
    ) {
        ImageGrid(
            photosList = noteItemImages,
            modifier = Modifier
                .padding(it)
                .padding(10.dp),
            onClick = {
                navigator?.navigateSafely(
                    MediaImageViewRoute(
                        navigator.navHelper,
                        MediaImageViewRoute.NoteItems(
                            items = noteItemImages,
                            startAt = noteItemImages.indexOf(it),
                        ),
                        canDelete = model.allowDelete
                    )
                )
            }
        )
    }
    // Uses the same collected list, so saved events are applied only while photos are showing.
    ChangedItemHandler(noteItemImages, model::noteItemAdd, model::noteItemDelete)

}
