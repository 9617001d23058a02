/*
 * Decides once, when the view model is created, whether the event screen should open in edit or
 * view mode. It emits that choice as a single Navigate action for the UI to carry out.
 */
package org.valnoria.gliv.ux.event

import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.util.PhotoUtil

class EventNavViewModel @ViewModelInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    @ApplicationContext context: Context,
    photoUtil: PhotoUtil,
) : BaseEventViewModel<EventNavViewModel.EventNavAction>(savedStateHandle, context, photoUtil) {

    override val showAddLink = false

    init {
        launch {
            val eventView = eventApi.eventGet(eventId)
            // The first matching branch wins. A new event goes to edit with its canned items, and
            // a missing event goes to view with no id. The owner, when not viewing as parent, goes
            // to edit, and everyone else goes to view with the viewAsParent flag kept.
            val directions = when {
                isNew -> EventNavFragmentDirections.actionEventEdit(cannedItems = cannedItems)
                eventView == null -> EventNavFragmentDirections.actionEventView(null)
                eventView.ownerId == userManager.accountUserId && !viewAsParent -> EventNavFragmentDirections.actionEventEdit(eventId)
                else -> EventNavFragmentDirections.actionEventView(eventId, viewAsParent)
            }
            sendAsync(EventNavAction.Navigate(directions))
        }
    }

    sealed class EventNavAction {
        data class Navigate(val directions: NavDirections) : EventNavAction()
    }

    override fun onLinkAddClick() {}
}
