/*
 * Carries the edit screen's two optional navigation arguments, an event id and a data id, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "eventId" and "dataId".
 * Both default to null, and the readers treat a missing key the same as a key stored with null.
 */
package org.valnoria.gliv.ux.event

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditEventFragmentArgs(
    val eventId: String? = null,
    val dataId: String? = null
) : NavArgs {
    /**
     * Writes both keys even when a value is null, so fromBundle reads back an equal args object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putString("dataId", this.dataId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["eventId"] = this.eventId
        result["dataId"] = this.dataId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditEventFragmentArgs {
            bundle.classLoader = EditEventFragmentArgs::class.java.classLoader
            val __eventId : String?
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId")
            } else {
                __eventId = null
            }
            val __dataId : String?
            if (bundle.containsKey("dataId")) {
                __dataId = bundle.getString("dataId")
            } else {
                __dataId = null
            }
            return EditEventFragmentArgs(__eventId, __dataId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditEventFragmentArgs {
            val __eventId : String?
            if (savedStateHandle.contains("eventId")) {
                __eventId = savedStateHandle["eventId"]
            } else {
                __eventId = null
            }
            val __dataId : String?
            if (savedStateHandle.contains("dataId")) {
                __dataId = savedStateHandle["dataId"]
            } else {
                __dataId = null
            }
            return EditEventFragmentArgs(__eventId, __dataId)
        }
    }
}
