/*
 * Loads a note item's photo into the crop flow and, after a successful crop commit, reports the
 * edit back to the previous screen. The item arrives through NavHelper under the route's dataId,
 * and a copy with a fresh id becomes the target of the cropped photo. Results are written as JSON
 * into resultSavedStateHandle, which the screen must set before commit is called.
 */
package org.valnoria.gliv.ux.media.image.edit

import android.app.Application
import androidx.compose.ui.geometry.Rect
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import coil.Coil
import coil.request.ImageRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.gliv.inject.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ux.media.image.crop.ImageCropViewModel

@HiltViewModel
class MediaImageEditViewModel @Inject constructor(
    analytics: Analytics,
    private val application: Application,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    navHelper: NavHelper,
    private val photoUtil: PhotoUtil,
    savedStateHandle: SavedStateHandle,
) : ImageCropViewModel(analytics, photoUtil) {

    var resultSavedStateHandle: SavedStateHandle? = null

    val noteItem: NoteItem

    private val originalNoteItem: NoteItem

    private val photoId: Uuid

    override fun getPhotoId() = photoId

    init {
        val route = savedStateHandle.toRoute<MediaImageEditRoute>()
        // Throws if dataId is missing or its data is not a NoteItem.
        originalNoteItem = requireNotNull(route.dataId?.let { navHelper.getData<Any>(it) } as? NoteItem)
        // getPhotoId returns this new id, not the original item's.
        noteItem = originalNoteItem.copy(id = Uuid())
        photoId = noteItem.id

        // Loads the image off the main thread with Coil, from the local or remote source that
        // PhotoUtil picks; a request that yields no drawable sets photoFlow to null.
        viewModelScope.launch(dispatcher) {
            val request = ImageRequest.Builder(application)
                .data(photoUtil.localOrRemote(noteItem))
                .build()
            val imageLoader = Coil.imageLoader(application)
            val drawable = imageLoader.execute(request).drawable
            photoFlow.value = drawable?.toBitmap()
        }
    }

    override suspend fun commit(imageRect: Rect, cropRect: Rect): Boolean {
        // Without a handle to write results to, the base commit is never run.
        val handle = resultSavedStateHandle ?: return false
        return super.commit(imageRect, cropRect).apply {
            if (this) {
                // Delete names the original item and add names the new-id copy; both are written
                // only after the base commit succeeds.
                handle["noteItemDelete"] = Json.encodeToString(originalNoteItem)
                handle["noteItemAdd"] = Json.encodeToString(noteItem)
            }
        }
    }
}
