/*
 * Removes a network callback from the connectivity manager held by NetworkUtil.
 */
package org.valnoria.gliv.ux.circle.post

import android.net.ConnectivityManager
import org.valnoria.mobile.network.NetworkUtil

class PostLayoutKtOptionsMenuUnregisterLambda(
    private val networkUtil: NetworkUtil,
    private val networkCallback: ConnectivityManager.NetworkCallback
) : Function0<Unit> {

    override fun invoke() {
        // Android throws IllegalArgumentException if this callback is not currently registered.
        networkUtil.connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
