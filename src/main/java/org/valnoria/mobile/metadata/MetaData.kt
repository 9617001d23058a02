/*
 * Reads typed values from the app's manifest meta-data bundle and falls back to a caller-supplied
 * default when the key is absent or the bundle can't be loaded. Each getter fetches the bundle
 * again through getMetaBundle, so nothing is cached between calls.
 */
package org.valnoria.mobile.metadata

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

import timber.log.Timber

class MetaData(
    private val context: Context,
) {

    private fun getMetaBundle(): Bundle? {
        return try {
            val applicationInfo = context.packageManager?.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            applicationInfo?.metaData
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "Failed to get ApplicationInfo.")
            null
        }
    }

    /**
     * A missing key, a non-string value or a null bundle all yield defaultValue.
     */
    fun getString(key: String, defaultValue: String? = null): String? =
        getMetaBundle()?.getString(key) ?: defaultValue

    fun getInt(key: String, defaultValue: Int = 0): Int =
        getMetaBundle()?.getInt(key, defaultValue) ?: defaultValue

    fun getLong(key: String, defaultValue: Long = 0): Long =
        getMetaBundle()?.getLong(key, defaultValue) ?: defaultValue

    fun getDouble(key: String, defaultValue: Double = 0.0): Double =
        getMetaBundle()?.getDouble(key, defaultValue) ?: defaultValue
}
