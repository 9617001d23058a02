/*
 * Carries one required integer, "index", between navigation destinations, and converts it to and
 * from a Bundle or a SavedStateHandle under that same key. The two writers and the two readers
 * must use the same key. Either reader throws IllegalArgumentException when the key is absent,
 * because the argument has no default.
 */
package org.valnoria.gliv.ux.event

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EventLinkFragmentArgs(
    val index: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("index", this.index)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("index", this.index)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventLinkFragmentArgs {
            val __index : Int
            bundle.setClassLoader(EventLinkFragmentArgs::class.java.classLoader)
            // The presence check is needed because getInt returns 0 for a missing key, and that
            // could not be told apart from a real index of 0.
            if (bundle.containsKey("index")) {
                __index = bundle.getInt("index")
            } else {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
            }
            return EventLinkFragmentArgs(__index)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventLinkFragmentArgs {
            val __index : Int?
            if (savedStateHandle.contains("index")) {
                __index = savedStateHandle["index"]
                // The handle stores values without a type, so a key that is present but holds null
                // is rejected rather than passed on as an index.
                if (__index == null) {
                    throw IllegalArgumentException("Argument \"index\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
            }
            return EventLinkFragmentArgs(__index)
        }
    }
}
