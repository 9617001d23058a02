/*
 * Syncs one event to the remote store. When asked, it first uploads the event photo's renditions
 * or deletes them; then it deletes the event document if the fields mark it archived, or else
 * writes the fields with the renditions added.
 */
package org.valnoria.gliv.model.webservice.firebase

import java.io.File
import org.valnoria.gliv.model.api.ImageApi
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.event.Event

internal suspend fun EventService.eventUpdate(
    updatePhoto: Boolean,
    eventId: Uuid,
    event: Event,
    fields: MutableMap<String, Any?>,
) {
    val photoFile: File = photoUtil.imageFile(event)
    var renditions = event.renditions

    if (updatePhoto) {
        if (event.trashed || !photoFile.exists()) {
            // If the photo file is missing but the event is not trashed and still has renditions,
            // they are left in place and written back unchanged.
            if (event.trashed || renditions.isNullOrBlank()) {
                imageService.deleteRenditions(ImageApi.Type.EVENT, event.id.uuid)
            }
        } else {
            renditions = imageService.putOriginal(ImageApi.Type.EVENT, photoFile, null)
        }
    }

    val archive = fields["archive"] as Boolean? ?: false
    if (archive) {
        eventDelete(eventId)
    } else {
        renditions?.let {
            fields["renditions"] = it
        }
        eventSet(eventId, fields)
    }
}
