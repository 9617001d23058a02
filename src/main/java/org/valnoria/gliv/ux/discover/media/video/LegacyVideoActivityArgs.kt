/*
 * Holds the four launch values of the legacy video screen and converts them to and from a Bundle
 * or a SavedStateHandle under the same four keys. Both readers require every key to be present and
 * throw IllegalArgumentException otherwise. Title, renditions and streamingUrl must also be
 * non-null, while sharingUrl may be null. Writing with toBundle and reading back with fromBundle
 * yields an equal object.
 */
package org.valnoria.gliv.ux.discover.media.video

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because this is a data class, equality and copy cover all four values, and sharingUrl is the
 * only nullable one.
 */
data class LegacyVideoActivityArgs(
    val title: String,
    val renditions: String,
    val sharingUrl: String?,
    val streamingUrl: String,
) : NavArgs {
    /**
     * sharingUrl is stored even when it is null, so the key still exists and fromBundle, which
     * demands every key, accepts the bundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("renditions", this.renditions)
        result.putString("sharingUrl", this.sharingUrl)
        result.putString("streamingUrl", this.streamingUrl)
        return result
    }

    /**
     * This writes the same keys as toBundle, so fromSavedStateHandle reads back the same four
     * values, including a null sharingUrl.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["title"] = this.title
        result["renditions"] = this.renditions
        result["sharingUrl"] = this.sharingUrl
        result["streamingUrl"] = this.streamingUrl
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LegacyVideoActivityArgs {
            bundle.classLoader = LegacyVideoActivityArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __renditions : String?
            if (bundle.containsKey("renditions")) {
                __renditions = bundle.getString("renditions")
                if (__renditions == null) {
                    throw IllegalArgumentException("Argument \"renditions\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"renditions\" is missing and does not have an android:defaultValue")
            }
            // sharingUrl is the only optional value. Its key must exist, but no null check follows
            // the read.
            val __sharingUrl : String?
            if (bundle.containsKey("sharingUrl")) {
                __sharingUrl = bundle.getString("sharingUrl")
            } else {
                throw IllegalArgumentException("Required argument \"sharingUrl\" is missing and does not have an android:defaultValue")
            }
            val __streamingUrl : String?
            if (bundle.containsKey("streamingUrl")) {
                __streamingUrl = bundle.getString("streamingUrl")
                if (__streamingUrl == null) {
                    throw IllegalArgumentException("Argument \"streamingUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"streamingUrl\" is missing and does not have an android:defaultValue")
            }
            // Every other branch throws, so all four locals are assigned here. The three
            // null-checked ones smart-cast to String.
            return LegacyVideoActivityArgs(__title, __renditions, __sharingUrl, __streamingUrl)
        }

        /**
         * This mirrors fromBundle, using contains and the indexed getter instead of containsKey
         * and getString. No class loader is set, and the messages lack the trailing period.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LegacyVideoActivityArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __renditions : String?
            if (savedStateHandle.contains("renditions")) {
                __renditions = savedStateHandle["renditions"]
                if (__renditions == null) {
                    throw IllegalArgumentException("Argument \"renditions\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"renditions\" is missing and does not have an android:defaultValue")
            }
            // As in fromBundle, the key is required but a null value is kept as is.
            val __sharingUrl : String?
            if (savedStateHandle.contains("sharingUrl")) {
                __sharingUrl = savedStateHandle["sharingUrl"]
            } else {
                throw IllegalArgumentException("Required argument \"sharingUrl\" is missing and does not have an android:defaultValue")
            }
            val __streamingUrl : String?
            if (savedStateHandle.contains("streamingUrl")) {
                __streamingUrl = savedStateHandle["streamingUrl"]
                if (__streamingUrl == null) {
                    throw IllegalArgumentException("Argument \"streamingUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"streamingUrl\" is missing and does not have an android:defaultValue")
            }
            return LegacyVideoActivityArgs(__title, __renditions, __sharingUrl, __streamingUrl)
        }
    }
}
