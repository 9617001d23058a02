/*
 * Backs a photo viewer: it finds the note item to show, exposes it as a flow, and passes close and
 * delete requests to sendAsync as PhotoAction values. The item comes from the "noteItem"
 * saved-state argument, or from navApi looked up by noteItemId when that argument is absent.
 * Deletion takes two steps: onDeletePhoto only sends PhotoDelete, and deletePhoto does the work.
 * The result of deletePhoto depends on whether navSavedStateHandle was set from outside
 * beforehand.
 */
package org.valnoria.gliv.ux.discover.media.image

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.valnoria.gliv.model.api.NavApi
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.ext.launchOnIO
import org.valnoria.gliv.util.ext.preferEmpty

@HiltViewModel
class PhotoViewModel @Inject constructor(
    private val noteApi: NoteApi,
    savedStateHandle: SavedStateHandle,
    navApi: NavApi,
) : BaseViewModel<PhotoViewModel.PhotoAction>() {

    companion object {
        private const val NOTE_ITEM = "noteItem"
        private const val READ_ONLY = "isReadOnly"
        private const val NOTE_ITEM_ID = "noteItemId"
    }

    var navSavedStateHandle: SavedStateHandle? = null

    private val noteItemId = savedStateHandle.get<String>(NOTE_ITEM_ID).preferEmpty()
    /**
     * navApi is queried only when the saved-state entry is null or missing.
     */
    private var originalNoteItem: NoteItem? = savedStateHandle[NOTE_ITEM] ?: navApi.getData(noteItemId)

    /**
     * The flow is cold, so each collector gets at most one emission. A collector gets no emission
     * at all when no item was found.
     */
    val noteItemFlow: Flow<NoteItem> = flow { originalNoteItem?.let { noteItem -> emit(noteItem) } }

    /**
     * Deleting is allowed unless the flag is stored as true, so a missing or null flag leaves it
     * enabled.
     */
    val allowDelete = ObservableBoolean(savedStateHandle.get<Boolean>(READ_ONLY) != true)

    fun onClosePhoto() = sendAsync(PhotoAction.PhotoClose)

    fun onDeletePhoto() = sendAsync(PhotoAction.PhotoDelete)

    fun deletePhoto() {
        // With no item, nothing is launched and no delete happens.
        val noteItemToDelete = originalNoteItem ?: return
        viewModelScope.launchOnIO {
            // Without a navigation handle the item is deleted here; otherwise the caller handles it
            navSavedStateHandle.let {
                if (it == null) noteApi.noteItemDelete(noteItemToDelete)
                else it["noteItemDelete"] = noteItemToDelete
            }
        }
    }

    sealed class PhotoAction {
        object PhotoClose : PhotoAction()
        object PhotoDelete : PhotoAction()
    }
}
