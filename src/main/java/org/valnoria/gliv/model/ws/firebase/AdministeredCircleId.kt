/*
 * Reads a circle id from a Firestore document's id rather than from its fields.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.DocumentSnapshot
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.uuid

internal fun administeredCircleId(it: DocumentSnapshot): Uuid = it.id.uuid
