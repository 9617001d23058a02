/*
 * Converts the reflection detail screen's arguments, a required note id and an optional owner
 * name, between a typed value and either a Bundle or a SavedStateHandle. The to-methods write both
 * keys and the matching from-methods read them back, so the key strings must stay identical on
 * both sides.
 */
package org.valnoria.gliv.ux.goal.reflection.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReflectionDetailComposeArgs(
    val noteId: String,
    val ownerName: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("noteId", this.noteId)
        // ownerName is written even when it is null, so the key exists with a null value, and
        // fromBundle reads it back as null.
        result.putString("ownerName", this.ownerName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["noteId"] = this.noteId
        result["ownerName"] = this.ownerName
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReflectionDetailComposeArgs {
            // The bundle's class loader is set before any value is read, so its contents resolve
            // with this class's loader.
            bundle.classLoader = ReflectionDetailComposeArgs::class.java.classLoader
            val __noteId : String?
            if (bundle.containsKey("noteId")) {
                __noteId = bundle.getString("noteId")
                if (__noteId == null) {
                    throw IllegalArgumentException("Argument \"noteId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"noteId\" is missing and does not have an android:defaultValue")
            }
            val __ownerName : String?
            if (bundle.containsKey("ownerName")) {
                __ownerName = bundle.getString("ownerName")
            } else {
                __ownerName = null
            }
            return ReflectionDetailComposeArgs(__noteId, __ownerName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReflectionDetailComposeArgs {
            val __noteId : String?
            if (savedStateHandle.contains("noteId")) {
                __noteId = savedStateHandle["noteId"]
                if (__noteId == null) {
                    throw IllegalArgumentException("Argument \"noteId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"noteId\" is missing and does not have an android:defaultValue")
            }
            val __ownerName : String?
            if (savedStateHandle.contains("ownerName")) {
                __ownerName = savedStateHandle["ownerName"]
            } else {
                __ownerName = null
            }
            return ReflectionDetailComposeArgs(__noteId, __ownerName)
        }
    }
}
