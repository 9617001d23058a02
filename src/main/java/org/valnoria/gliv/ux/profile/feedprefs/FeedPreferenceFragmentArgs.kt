/*
 * Converts a navigation argument holding a single required origin string between a Bundle or
 * SavedStateHandle and a typed object. The to-methods write it under the key "origin", and the
 * companion's from-methods read it back under the same key, so a round trip yields an equal
 * object.
 */
package org.valnoria.gliv.ux.profile.feedprefs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FeedPreferenceFragmentArgs(
    val origin: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("origin", this.origin)
        return result
    }

    /**
     * For example, origin "PROFILE" gives a handle whose "origin" entry is "PROFILE", and
     * fromSavedStateHandle turns that back into the same args.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("origin", this.origin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedPreferenceFragmentArgs {
            // The bundle is given this class's loader before any value is read.
            bundle.classLoader = FeedPreferenceFragmentArgs::class.java.classLoader
            val __origin : String?
            if (bundle.containsKey("origin")) {
                __origin = bundle.getString("origin")
                if (__origin == null) {
                    throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            return FeedPreferenceFragmentArgs(__origin)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FeedPreferenceFragmentArgs {
            val __origin : String?
            if (savedStateHandle.contains("origin")) {
                __origin = savedStateHandle["origin"]
                if (__origin == null) {
                    throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            return FeedPreferenceFragmentArgs(__origin)
        }
    }
}
