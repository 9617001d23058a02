/*
 * Stores web update DTOs as update and message rows tagged with the device language.
 * announcementsSave, in a user transaction, reads the ids of the stored announcements, deletes
 * their messages and then the announcements, and finally calls updatesSave with the new list.
 * updatesSave turns each DTO into an Update with its Message list and writes the update first,
 * then each of its messages. DTOs whose metadata or id is missing are skipped.
 */
package org.valnoria.gliv.model.repository.update

import org.valnoria.gliv.model.db.user.update.Message
import org.valnoria.gliv.model.db.user.update.Update
import org.valnoria.gliv.model.data.UpdateType
import org.valnoria.gliv.model.webservice.mad.DtoUpdate
import org.valnoria.gliv.util.ext.EPOCH
import co.touchlab.kermit.Logger
import java.util.Locale
import kotlinx.datetime.Instant

suspend fun UpdateLocalSource.announcementsSave(announcements: List<DtoUpdate>) {
    dbManager.runUserTransaction { database ->
        val existing = database.updateDao().announcementsFind().map { it.id }
        // The stored announcements' messages are removed before the announcements themselves, so
        // none are left behind once the new set is written.
        database.updateDao().messagesDeleteFor(ArrayList(existing))
        database.updateDao().announcementsDelete(existing)
        // The save runs inside the same transaction block as the deletes.
        updatesSave(announcements)
    }
}

internal suspend fun UpdateLocalSource.updatesSave(updates: List<DtoUpdate>) {
    // Saved under the device language code the update queries read with (Norwegian Bokmål as "nor").
    val lang = Locale.getDefault().isO3Language.let { if (it == "nob") "nor" else it }
    dbManager.runUserTransaction { database ->
        updates.forEach { update ->
            Logger.v { "Saving $update" }
            // Null when the DTO has no meta properties or no id, and the check further down then
            // skips it.
            val entity: Update? = update.metaProperties?.let { metaProperties ->
                metaProperties.id?.let { id ->
                    // Only messages that have an id advance the index
                    var messageIndex = 0
                    // Messages without an id are dropped, so ids [a, none, c] give a index 0 and c
                    // index 1; a null message list becomes empty.
                    val messages = update.messages?.mapNotNull { message ->
                        message.metaProperties?.id?.let { messageId ->
                            Message(
                                updateId = id,
                                id = messageId,
                                index = messageIndex++,
                                assetID = message.image?.assetID,
                                renditions = message.image?.renditionStrings?.joinToString(separator = "\n"),
                                imageDescription = message.image?.description,
                                title = message.title,
                                text = message.description,
                            )
                        }
                    }.orEmpty()
                    Update(
                        id = id,
                        type = when(update.notificationType) {
                            "Announcement" -> UpdateType.ANNOUNCEMENT
                            "Product" -> UpdateType.PRODUCT
                            else -> UpdateType.UNKNOWN
                        },
                        title = update.title,
                        publishDate = metaProperties.publishDate?.let { publishDate ->
                            try {
                                // A date that fails to parse is logged and becomes null, so both
                                // unparseable and missing dates fall back to EPOCH.
                                Instant.parse(publishDate)
                            } catch (e: IllegalArgumentException) {
                                Logger.e(e) { "parseInstant($publishDate)" }
                                null
                            }
                        } ?: Instant.EPOCH,
                        lang = lang,
                    ).apply { this.messages = messages }
                }
            }
            if (entity != null) {
                // The update row is written before its messages, each of which carries the
                // update's id.
                database.updateDao().save(entity)
                entity.messages.forEach { message ->
                    database.updateDao().messageSave(message)
                }
            }
        }
    }
}
