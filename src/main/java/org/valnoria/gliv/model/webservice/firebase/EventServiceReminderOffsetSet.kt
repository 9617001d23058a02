package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.SetOptions

internal suspend fun EventService.reminderOffsetSet(
    eventId: String,
    userId: String,
    offset: Int,
    docRef: DocumentReference,
) {
    try {
        val eventDocData =
            mapOf("eventId" to eventId, "reminders" to mapOf(userId to offset))
        // Merge keeps the rest of the document, so reminders from other users on it are kept.
        awaitWrite(docRef.set(eventDocData, SetOptions.merge()), "reminderOffsetSet 2")
    } catch (e: Throwable) {
        Logger.e("reminderOffsetSet 3", e)
    }
}
