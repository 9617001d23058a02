/*
 * Answers questions about the device's active network through ConnectivityManager, and registers
 * or removes callbacks that follow the default network.
 */
package org.valnoria.mobile.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkUtil(val connectivityManager: ConnectivityManager) {

    /** True when the active network reaches the internet. */
    fun isConnected(): Boolean {
        // With no active network the capabilities are null, which counts as not connected.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    val isActiveNetworkMetered: Boolean
        get() = connectivityManager.isActiveNetworkMetered

    fun registerNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) {
        // The callback follows whichever network is the system default, so it hears of switches
        // between networks.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    fun unregisterNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
