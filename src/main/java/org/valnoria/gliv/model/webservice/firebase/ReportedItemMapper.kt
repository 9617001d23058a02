/*
 * Maps a Firestore snapshot to a POST_REVIEW AdministrationItem. Its circleId comes from the
 * document path and its circleName from the snapshot's circleName field.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.DocumentSnapshot
import org.valnoria.gliv.model.data.AdministrationItem
import org.valnoria.gliv.model.data.AdministrationType
import org.valnoria.gliv.model.data.Uuid

class ReportedItemMapper : suspend (DocumentSnapshot) -> AdministrationItem {
    override suspend fun invoke(snapshot: DocumentSnapshot): AdministrationItem {
        // The circle is the grandparent document, so a path a/C1/b/D yields C1. A document in a
        // top-level collection has no grandparent and throws.
        val circleId = snapshot.reference.parent.parent?.id
            ?: throw IllegalArgumentException("circleId not found in path")
        return AdministrationItem(
            type = AdministrationType.POST_REVIEW,
            circleId = Uuid(circleId),
            circleName = snapshot.getString("circleName"),
        )
    }
}
