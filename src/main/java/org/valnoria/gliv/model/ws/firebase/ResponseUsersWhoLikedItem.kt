/*
 * Reads one snapshot's profile field into a public profile through the circle service.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.DocumentSnapshot

internal class ResponseUsersWhoLikedItem(private val service: CircleService)
{
    operator fun invoke(snapshot: DocumentSnapshot) = service.asProfilePublic(snapshot, "profile")
}
