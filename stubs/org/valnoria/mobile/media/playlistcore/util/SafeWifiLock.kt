// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: a Wi-Fi lock that is taken and let go
// only once however often update is called, and only with the WAKE_LOCK permission.
package org.valnoria.mobile.media.playlistcore.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager

class SafeWifiLock(context: Context) {
    private val wifiLock: WifiManager.WifiLock? =
        if (context.checkCallingOrSelfPermission(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED) {
            (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)
                ?.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "playlistcore")
                ?.apply { setReferenceCounted(false) }
        } else {
            null
        }

    fun update(acquire: Boolean) {
        val lock = wifiLock ?: return
        if (acquire && !lock.isHeld) {
            lock.acquire()
        } else if (!acquire && lock.isHeld) {
            lock.release()
        }
    }

    fun release() {
        update(false)
    }
}
