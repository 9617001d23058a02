/*
 * Suspending callback for connectivity changes, paired with an identifying name.
 */
package org.valnoria.gliv.model.ws.firebase

interface ConnectionListener {
    suspend fun onConnectionChange(connected: Boolean)
    val name: String
}
