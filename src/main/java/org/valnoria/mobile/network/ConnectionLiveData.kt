/*
 * Publishes the device's connection state to LiveData observers as ConnectionInfo values read from
 * NetworkUtil. A network callback stays registered only while there are active observers. Each
 * availability or loss event re-reads connectivity and metered status and posts a fresh value.
 */
package org.valnoria.mobile.network

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

@Deprecated("Use NetworkUtil.connectionFlow()")
class ConnectionLiveData(private val networkUtil: NetworkUtil) : LiveData<ConnectionInfo>() {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            setConnectionInfo()
        }

        override fun onAvailable(network: Network) {
            setConnectionInfo()
        }
    }

    override fun onActive() {
        super.onActive()
        networkUtil.registerNetworkCallback(networkCallback)
        // Posts an initial value so new observers do not wait for a network event.
        setConnectionInfo()
    }

    override fun onInactive() {
        super.onInactive()
        networkUtil.unregisterNetworkCallback(networkCallback)
    }

    /**
     * A null argument falls back to NetworkUtil.isConnected(). postValue lets the callback post
     * from a non-main thread.
     */
    private fun setConnectionInfo(isConnected: Boolean? = null) {
        postValue(
            ConnectionInfo(
                isConnected = isConnected ?: networkUtil.isConnected(),
                isMetered = networkUtil.isActiveNetworkMetered
            )
        )
    }

}
