package org.valnoria.gliv.model.repository.update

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
