/*
 * Turns NetworkUtil's connectivity callbacks into a Flow of ConnectionInfo values built from
 * isConnected() and isActiveNetworkMetered. Collecting emits the current state at once, then a new
 * value whenever a network is lost or becomes available.
 */
package org.valnoria.mobile.network

import android.net.ConnectivityManager
import android.net.Network

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

fun NetworkUtil.connectionInfoFlow(): Flow<ConnectionInfo> =
    callbackFlow {
        trySendBlocking(ConnectionInfo(isConnected(), isActiveNetworkMetered))

        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                setConnectionInfo()
            }

            override fun onAvailable(network: Network) {
                setConnectionInfo()
            }

            private fun setConnectionInfo() {
                trySendBlocking(ConnectionInfo(isConnected(), isActiveNetworkMetered))
            }
        }

        registerNetworkCallback(callback)

        // Suspends until collection is cancelled, then unregisters the callback; the conflated
        // buffer keeps only the newest value for a slow collector.
        awaitClose { unregisterNetworkCallback(callback) }
    }.buffer(Channel.CONFLATED)
