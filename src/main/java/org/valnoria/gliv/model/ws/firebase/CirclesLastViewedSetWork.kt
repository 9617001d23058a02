/*
 * Writes one circle's last-viewed time into the user's data document, or removes that circle's
 * entry, then attaches success and failure listeners to the write. A missing connection skips the
 * write entirely.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import org.valnoria.gliv.model.data.Uuid

class CirclesLastViewedSetWork(
    private val service: CircleService,
    private val circleId: Uuid,
    val timestamp: Timestamp?,
) {
    suspend fun run() {
        val userService = service.userService
        // When offline, nothing is written and no listener runs.
        if (!service.isConnected()) return
        val circleIdStr = circleId.toString()
        // Without a timestamp, the circle's entry is removed from the stored map
        val circlesLastViewed = when {
            // A one-entry map with merge adds or replaces only this circle's key and keeps the
            // others.
            timestamp != null -> mapOf(circleIdStr to timestamp)
            else -> userService.userDataDoc()?.let { service.getCirclesLastViewed(it) }.orEmpty()
                .filterKeys { it != circleIdStr }
        }
        val data =
            mapOf("circlesLastViewed" to circlesLastViewed, "modified" to FieldValue.serverTimestamp())
        val result: Task<Void> = when (timestamp) {
            // Removal uses update, which replaces the whole map field with the filtered copy;
            // update fails if the document doesn't exist.
            null -> userService.userDataRef().update(data)
            else -> userService.userDataRef().set(data, SetOptions.merge())
        }
        result.addOnSuccessListener(CirclesLastViewedSetSuccessListener(this, circleIdStr))
            .addOnFailureListener(CirclesLastViewedSetFailureListener(this, circleIdStr))
    }
}
