/*
 * Attaches messages to loaded updates with one batched query instead of a query per update. Each
 * update gets a mutable list kept in a map by id. The messages returned for all the ids are then
 * appended to the list of their update id, so the lists fill after they are assigned.
 */
package org.valnoria.gliv.model.repository.update

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.update.Message
import org.valnoria.gliv.model.db.user.update.Update
import co.touchlab.kermit.Logger

internal suspend fun UpdateLocalSource.loadUpdatesMessages(updates: List<Update>) {
    val loadedMessages = mutableMapOf<Uuid, MutableList<Message>>()
    val updateIds = mutableListOf<Uuid>()
    updates.forEach { update ->
        Logger.v { "Loading $update" }
        val updateId = update.id
        // If two updates share an id, put replaces the list, so only the later update receives the
        // messages and the earlier one keeps an empty list.
        loadedMessages.put(updateId, mutableListOf())
        update.messages = loadedMessages.getOrPut(updateId) { mutableListOf() }
        updateIds += updateId
    }
    dbManager.database.updateDao().messagesFor(updateIds).forEach { message ->
        loadedMessages[message.updateId]?.add(message)
    }
}

/**
 * Stored product updates in the device language, oldest first, each with its messages.
 */
fun UpdateLocalSource.updatesFlow(): Flow<List<Update>> =
    dbManager.database.updateDao().updatesFlow(Locale.getDefault().isO3Language.let { if (it == "nob") "nor" else it })
        .map { it.also { list -> loadUpdatesMessages(list) } }
