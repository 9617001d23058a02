/*
 * Answers questions about the device from the Application's package manager, the build values and
 * BiometricManager: whether it runs as ARC, whether it supports picture-in-picture or weak
 * biometrics, and which package installed the app. Each call queries afresh, and nothing is
 * cached.
 */
package org.valnoria.mobile.util

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.biometric.BiometricManager
import javax.inject.Inject

class LdsDeviceUtil @Inject constructor(val application: Application) {

    /** True on an App Runtime for Chrome (ChromeOS) device. */
    @get:JvmName("isArcDevice")
    val isARC: Boolean
        get() = application.packageManager.hasSystemFeature(ARC_FEATURE) || Build.DEVICE?.matches(ARC_DEVICE_PATTERN) == true

    /**
     * The getter's JvmName of isArcDevice keeps it from clashing with this function's JVM
     * signature.
     */
    fun isARC(): Boolean = isARC

    fun supportsPictureInPicture(): Boolean =
        application.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    /**
     * Only a BIOMETRIC_SUCCESS status counts; any other status, such as none enrolled, gives
     * false.
     */
    fun supportsBiometric(context: Context): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    /** The package that installed this app, or "Unknown". */
    fun getInstallSource(): String = try {
        // Android R and later use getInstallSourceInfo, and older versions fall back to the
        // deprecated call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            application.packageManager.getInstallSourceInfo(application.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            application.packageManager.getInstallerPackageName(application.packageName)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // An unknown package is treated like a null installer and ends as "Unknown".
        null
    } ?: "Unknown"

    companion object {
        private const val ARC_FEATURE = "org.chromium.arc.device_management"
        /**
         * Matches device names with at least one character before "_cheets" or after "cheets_".
         */
        private val ARC_DEVICE_PATTERN = Regex(".+_cheets|cheets_.+")
    }
}
