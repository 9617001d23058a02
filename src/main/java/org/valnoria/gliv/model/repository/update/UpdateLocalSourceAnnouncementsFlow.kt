package org.valnoria.gliv.model.repository.update

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.model.db.user.update.Update

/**
 * Runs one messagesFor query per update, and each update's messages list is replaced with the
 * result.
 */
internal suspend fun UpdateLocalSource.loadAnnouncementMessages(updates: List<Update>) {
    updates.forEach { update ->
        update.messages = dbManager.database.updateDao().messagesFor(update.id)
    }
}

/**
 * The newest stored announcement after the dismissed one (by publish time, in the device language),
 * with its messages; with a viewId, that announcement instead.
 */
fun UpdateLocalSource.announcementsFlow(keys: AnnouncementKeys): Flow<List<Update>> {
    val updateDao = dbManager.database.updateDao()
    val updates = keys.viewId?.let { viewId -> flow { emit(updateDao.announcementsFind().filter { it.id == viewId }) } }
        ?: updateDao.announcementsFlow(keys.dismissedId, keys.time, Locale.getDefault().isO3Language.let { if (it == "nob") "nor" else it })
    return updates.map { it.also { list -> loadAnnouncementMessages(list) } }
}
