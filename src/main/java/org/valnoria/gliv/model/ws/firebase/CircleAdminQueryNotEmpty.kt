/*
 * Suspend predicate returning true when a Firestore query snapshot contains at least one document.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.QuerySnapshot

internal class CircleAdminQueryNotEmpty : suspend (QuerySnapshot) -> Boolean {
    override suspend fun invoke(snapshot: QuerySnapshot): Boolean {
        return snapshot.documents.isNotEmpty()
    }
}
