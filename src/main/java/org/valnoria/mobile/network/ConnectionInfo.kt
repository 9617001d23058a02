/*
 * Holds whether the device has a connection and whether it is metered.
 */
package org.valnoria.mobile.network

data class ConnectionInfo(
    val isConnected: Boolean,
    val isMetered: Boolean,
)
