/*
 * Turns a post snapshot into its circle id and timestamp, reading the id from the document two
 * levels up the path.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.DocumentSnapshot
import org.valnoria.gliv.model.data.uuid

class CirclesSortSnapshotMapper : suspend (DocumentSnapshot) -> CircleService.CircleIdTimestamp? {
    /**
     * Null when there is no such document, the id doesn't give a Uuid, or the timestamp field is
     * absent.
     */
    override suspend fun invoke(snapshot: DocumentSnapshot) =
        snapshot.reference.parent.parent?.id?.uuid?.let { circleId ->
            snapshot.getTimestamp("timestamp")?.let { timestamp ->
                CircleService.CircleIdTimestamp(circleId, timestamp)
            }
        }
}
