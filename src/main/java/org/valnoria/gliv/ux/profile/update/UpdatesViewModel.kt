/*
 * Turns the updates published by UpdateApi into a flat list of display rows and turns row clicks
 * into page-view actions. updatesFlow keeps the latest update list as state in viewModelScope,
 * starting from an empty list. updateItemsFlow rebuilds the rows whenever that state changes.
 * onFinish marks everything in the current snapshot as seen.
 */
package org.valnoria.gliv.ux.profile.update

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.gliv.model.api.UpdateApi
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.update.Update
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.util.ext.asStateFlow

class UpdatesViewModel @Inject constructor(
    private val updateApi: UpdateApi
) : BaseViewModel<UpdatesViewModel.UpdatesAction>() {

    sealed class UpdatesAction {
        class ViewPage(val updateId: Uuid, val page: Int) : UpdatesAction()
    }

    private val updatesFlow: StateFlow<List<Update>> = updateApi.updatesFlow().asStateFlow(emptyList(), viewModelScope)

    val updateItemsFlow: Flow<List<UpdateItem>> = updatesFlow
        .mapLatest { updates ->
            buildList {
                // Newest updates come first, and each one gives a title row followed by its
                // message rows, so the messages stay grouped under their title.
                updates
                    .sortedByDescending { it.publishDate }
                    .forEach { update ->
                        add(
                            UpdateItem(
                                title = update.title
                            )
                        )
                        // Pages are 1-based, so the first message of an update is page 1. The seen
                        // flag is read when the list is built and only refreshes when updatesFlow
                        // emits again.
                        update.messages.forEachIndexed { idx, message ->
                            add(
                                UpdateItem(
                                    updateId = update.id,
                                    page = idx + 1,
                                    message = message,
                                    seen = updateApi.isSeen(message.id)
                                )
                            )
                        }
                    }
            }
        }

    fun onFinish() {
        // Uses the current snapshot value, so updates not yet received at this moment are not
        // marked as seen.
        updateApi.seenIdsAddAll(updatesFlow.value)
    }

    fun onItemClick(item: UpdateItem) {
        // Clicks on rows whose updateId is null are ignored; the title rows are built without
        // passing an updateId.
        val updateId = item.updateId ?: return

        sendAsync(UpdatesAction.ViewPage(updateId = updateId, page = item.page))
    }
}
