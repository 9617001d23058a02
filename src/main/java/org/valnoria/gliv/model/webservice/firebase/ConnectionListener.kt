package org.valnoria.gliv.model.webservice.firebase

import org.valnoria.gliv.model.data.Uuid

/**
 * Told by [FirebaseManager] when the signed-in account changes; a null user id means signed out.
 */
interface ConnectionListener {
    fun onConnectionChange(userId: Uuid?)
}
