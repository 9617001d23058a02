/*
 * Holds the one required navigation argument, eventId, and converts it to and from a Bundle or a
 * SavedStateHandle under the same key. Both factory methods throw IllegalArgumentException when
 * the key is absent or maps to null. As a result, every instance they build carries a non-null id.
 */
package org.valnoria.gliv.ux.event.rsvp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RsvpFragmentArgs(
    val eventId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key "eventId" must match the key read by fromBundle and fromSavedStateHandle.
        result.putString("eventId", this.eventId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("eventId", this.eventId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RsvpFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(RsvpFragmentArgs::class.java.classLoader)
            val __eventId : String?
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId")
                // A key that is present but holds null gets its own error, separate from a key
                // that is missing.
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            return RsvpFragmentArgs(__eventId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RsvpFragmentArgs {
            val __eventId : String?
            if (savedStateHandle.contains("eventId")) {
                // The value's type is taken from the String? declaration of __eventId; a null
                // stored under the key is rejected below.
                __eventId = savedStateHandle["eventId"]
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            return RsvpFragmentArgs(__eventId)
        }
    }
}
