/*
 * Builds the grid's list of note items from the navigation route and exposes it as a state flow.
 * The init block reads the route from SavedStateHandle and fetches the items NavHelper holds under
 * its dataId. That block must stay above _noteItemImagesFlow, because property initializers run in
 * declaration order.
 */
package org.valnoria.gliv.ux.media.image.grid

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ux.nav.NavTypeMap

@HiltViewModel
class MediaImageGridViewModel @Inject constructor(
  analytics: Analytics,
  navHelper: NavHelper,
  savedStateHandle: SavedStateHandle,
) : BaseViewModel(analytics, "Images View All") {

  private val noteItems: List<NoteItem>
  val allowDelete: Boolean

  init {
    val route = savedStateHandle.toRoute<MediaImageGridRoute>(NavTypeMap)
    @Suppress("UNCHECKED_CAST")
    noteItems = navHelper.getData(route.dataId.uuid) as? List<NoteItem> ?: emptyList()
    allowDelete = route.canDelete
  }

  private val _noteItemImagesFlow = MutableStateFlow(noteItems)
  val noteItemImagesFlow = _noteItemImagesFlow.asStateFlow()

  /**
   * A photo added on a screen opened from here joins the list.
   */
  fun noteItemAdd(noteItem: NoteItem) {
    _noteItemImagesFlow.value = _noteItemImagesFlow.value + noteItem
  }

  /**
   * A photo deleted on a screen opened from here leaves the list.
   */
  fun noteItemDelete(noteItem: NoteItem) {
    // Matching is by id, so every item with that id is removed, and an unknown id leaves the list
    // unchanged.
    _noteItemImagesFlow.value = _noteItemImagesFlow.value.filter { it.id != noteItem.id }
  }
}
