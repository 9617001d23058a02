/*
 * Packs three string arguments for the event view (eventId, viewAsParent and canEdit) into a
 * Bundle or a SavedStateHandle, and reads them back. eventId is required but nullable: its key
 * must be present, yet it may hold null. viewAsParent and canEdit fall back to "false" when their
 * key is absent, but a key that is present with a null value throws IllegalArgumentException. Both
 * readers apply the same rules, so values survive a round trip through either store.
 */
package org.valnoria.gliv.ux.event

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ViewEventFragmentArgs(
    val eventId: String?,
    val viewAsParent: String = "false",
    val canEdit: String = "false"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putString("viewAsParent", this.viewAsParent)
        result.putString("canEdit", this.canEdit)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("eventId", this.eventId)
        result.set("viewAsParent", this.viewAsParent)
        result.set("canEdit", this.canEdit)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewEventFragmentArgs {
            val __eventId : String?
            val __viewAsParent : String
            val __canEdit : String
            bundle.setClassLoader(ViewEventFragmentArgs::class.java.classLoader)
            // The key's presence is checked, not its value. A Bundle mapping "eventId" to null
            // yields a null eventId, while a Bundle with no such key throws.
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId")
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("viewAsParent")) {
                // The Elvis operator rejects an explicit null. A missing key instead takes the
                // "false" default below.
                __viewAsParent = bundle.getString("viewAsParent") ?: throw IllegalArgumentException("Argument \"viewAsParent\" is marked as non-null but was passed a null value.")
            } else {
                __viewAsParent = "false"
            }
            if (bundle.containsKey("canEdit")) {
                __canEdit = bundle.getString("canEdit") ?: throw IllegalArgumentException("Argument \"canEdit\" is marked as non-null but was passed a null value.")
            } else {
                __canEdit = "false"
            }
            return ViewEventFragmentArgs(__eventId, __viewAsParent, __canEdit)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ViewEventFragmentArgs {
            val __eventId : String?
            val __viewAsParent : String?
            val __canEdit : String?
            if (savedStateHandle.contains("eventId")) {
                // There is no null check here, unlike for the flags, because eventId is declared
                // as String?.
                __eventId = savedStateHandle["eventId"]
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            if (savedStateHandle.contains("viewAsParent")) {
                __viewAsParent = savedStateHandle["viewAsParent"]
                // Mirrors the Bundle reader, so an explicit null fails in the same way whichever
                // store holds the arguments.
                if (__viewAsParent == null) {
                    throw IllegalArgumentException("Argument \"viewAsParent\" is marked as non-null but was passed a null value")
                }
            } else {
                __viewAsParent = "false"
            }
            if (savedStateHandle.contains("canEdit")) {
                __canEdit = savedStateHandle["canEdit"]
                if (__canEdit == null) {
                    throw IllegalArgumentException("Argument \"canEdit\" is marked as non-null but was passed a null value")
                }
            } else {
                __canEdit = "false"
            }
            return ViewEventFragmentArgs(__eventId, __viewAsParent, __canEdit)
        }
    }
}
