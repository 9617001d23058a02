/*
 * Turns the repository's update stream into flat rows for a what's-new screen: updates go newest
 * first, each as a version header followed by its numbered messages, each flagged seen or not. The
 * list is held as state in the view model's scope and starts empty.
 */
package org.valnoria.gliv.ux.settings.update

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.repository.update.UpdateRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ux.profile.update.UpdateItem
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class UpdatesViewModel @Inject constructor(
    analytics: Analytics,
    val updateApi: UpdateRepo,
) : BaseViewModel(analytics, "Whats New") {

    val updateItemsFlow = updateApi.updatesFlow
        .mapLatest { updates ->
            val updateItems: MutableList<UpdateItem> = mutableListOf()
            // Newest updates first; each update is a header row followed by its messages
            updates.sortedByDescending { it.publishDate }
                .onEach { update ->
                    updateItems += UpdateItem(version = update.title)
                    update.messages.forEachIndexed { index, message ->
                        val seen = updateApi.seenIdsFlow.value.contains(message.id)
                        // Numbering is 1-based: the message at index 0 is shown as 1.
                        updateItems += UpdateItem(update.id, message, index + 1, seen)
                    }
                }
            updateItems
        }
        .stateInDefault(viewModelScope, listOf())
}
