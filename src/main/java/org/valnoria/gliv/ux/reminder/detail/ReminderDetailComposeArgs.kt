/*
 * Carries the single required noteItemId navigation argument for the reminder detail screen and
 * converts it to and from a Bundle and a SavedStateHandle. Both readers fail with
 * IllegalArgumentException when the key is missing or holds null.
 */
package org.valnoria.gliv.ux.reminder.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReminderDetailComposeArgs(
    val noteItemId: String,
) : NavArgs {
    /**
     * Writes the argument under the key "noteItemId", the same key that fromBundle reads.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("noteItemId", this@ReminderDetailComposeArgs.noteItemId)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("noteItemId", this@ReminderDetailComposeArgs.noteItemId)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReminderDetailComposeArgs {
            // Sets the class loader before any values are read from the bundle.
            bundle.classLoader = ReminderDetailComposeArgs::class.java.classLoader
            // A missing key and a key that holds null are told apart, and each throws its own
            // message.
            val noteItemId = if (bundle.containsKey("noteItemId")) {
                bundle.getString("noteItemId") ?: throw IllegalArgumentException("Argument \"noteItemId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"noteItemId\" is missing and does not have an android:defaultValue")
            }
            return ReminderDetailComposeArgs(noteItemId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReminderDetailComposeArgs {
            // Reading from the handle can give null, so the value is checked again below before it
            // is passed to the constructor, which needs a non-null value.
            val noteItemId : String? = if (savedStateHandle.contains("noteItemId")) {
                savedStateHandle["noteItemId"]
            } else {
                throw IllegalArgumentException("Required argument \"noteItemId\" is missing and does not have an android:defaultValue")
            }
            if (noteItemId == null) {
                throw IllegalArgumentException("Argument \"noteItemId\" is marked as non-null but was passed a null value")
            }
            return ReminderDetailComposeArgs(noteItemId)
        }
    }
}
