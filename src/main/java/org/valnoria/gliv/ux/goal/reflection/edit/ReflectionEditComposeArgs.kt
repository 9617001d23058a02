/*
 * Carries the optional goal and note ids for the reflection edit screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys goalId and noteId.
 */
package org.valnoria.gliv.ux.goal.reflection.edit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ReflectionEditComposeArgs(
    val goalId: String? = null,
    val noteId: String? = null
) : NavArgs {
    /**
     * Always writes both keys, even when a value is null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("goalId", this.goalId)
        result.putString("noteId", this.noteId)
        return result
    }

    /**
     * Builds a fresh handle holding both keys, null values included.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("goalId", this.goalId)
        result.set("noteId", this.noteId)
        return result
    }

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ReflectionEditComposeArgs {
            bundle.classLoader = ReflectionEditComposeArgs::class.java.classLoader
            // A missing key and a key stored as null both give null, so
            // ReflectionEditComposeArgs("g", null) comes back unchanged after toBundle then
            // fromBundle.
            val __goalId : String?
            if (bundle.containsKey("goalId")) {
                __goalId = bundle.getString("goalId")
            } else {
                __goalId = null
            }
            val __noteId : String?
            if (bundle.containsKey("noteId")) {
                __noteId = bundle.getString("noteId")
            } else {
                __noteId = null
            }
            return ReflectionEditComposeArgs(__goalId, __noteId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReflectionEditComposeArgs {
            // Same rule as fromBundle: absent or null entries become null.
            val __goalId : String?
            if (savedStateHandle.contains("goalId")) {
                __goalId = savedStateHandle["goalId"]
            } else {
                __goalId = null
            }
            val __noteId : String?
            if (savedStateHandle.contains("noteId")) {
                __noteId = savedStateHandle["noteId"]
            } else {
                __noteId = null
            }
            return ReflectionEditComposeArgs(__goalId, __noteId)
        }
    }
}
