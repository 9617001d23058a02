/*
 * Holds the step screen's two optional navigation arguments, noteId and goalId, and copies them to
 * and from a Bundle or a SavedStateHandle under the same key names. An absent key reads back as
 * null either way.
 */
package org.valnoria.gliv.ux.goal.step.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StepDetailComposeArgs(
    val noteId: String? = null,
    val goalId: String? = null,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().also {
        it.putString("noteId", this.noteId)
        it.putString("goalId", this.goalId)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it.set("noteId", this.noteId)
        it.set("goalId", this.goalId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepDetailComposeArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = StepDetailComposeArgs::class.java.classLoader
            // A missing key and a key stored with a null value both give null.
            val noteId: String? = if (bundle.containsKey("noteId")) bundle.getString("noteId") else null
            val goalId: String? = if (bundle.containsKey("goalId")) bundle.getString("goalId") else null
            return StepDetailComposeArgs(noteId, goalId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StepDetailComposeArgs {
            // The value is cast to String?, so a non-string stored under the key throws
            // ClassCastException.
            val noteId = if (savedStateHandle.contains("noteId")) savedStateHandle["noteId"] as String? else null
            val goalId = if (savedStateHandle.contains("goalId")) savedStateHandle["goalId"] as String? else null
            return StepDetailComposeArgs(noteId, goalId)
        }
    }
}
