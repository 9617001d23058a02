/*
 * Holds the thought detail screen's navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle under the keys noteId and ownerName. On both read paths, noteId is required
 * and non-null, while ownerName is optional and defaults to null.
 */
package org.valnoria.gliv.ux.thought.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ThoughtDetailComposeArgs(
    val noteId: String,
    val ownerName: String? = null,
) : NavArgs {
    /**
     * Both keys are always written, so a null ownerName is stored as a present entry with a null
     * value.
     */
    fun toBundle(): Bundle {
        return Bundle().also {
            it.putString("noteId", this.noteId)
            it.putString("ownerName", this.ownerName)
        }
    }

    /**
     * Writes the same keys as toBundle, so fromSavedStateHandle reads back an equal instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().also {
            it["noteId"] = this.noteId
            it["ownerName"] = this.ownerName
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ThoughtDetailComposeArgs(
            noteId = bundle.let {
                it.classLoader = ThoughtDetailComposeArgs::class.java.classLoader
                // A missing key and a present null value fail with different messages, so the two
                // cases can be told apart.
                if (!it.containsKey("noteId")) {
                    throw IllegalArgumentException("Required argument \"noteId\" is missing and does not have an android:defaultValue")
                }
                it.getString("noteId") ?: throw IllegalArgumentException(
                    "Argument \"noteId\" is marked as non-null but was passed a null value."
                )
            },
            ownerName = bundle.let {
                // An absent key and a stored null both yield null; for example, a bundle from
                // toBundle() with ownerName null reads back as null.
                if (it.containsKey("ownerName")) {
                    it.getString("ownerName")
                } else null
            }
        )

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = ThoughtDetailComposeArgs(
            noteId = savedStateHandle.let {
                // Applies the same required-key and non-null rules as fromBundle, but to the
                // handle's entries.
                if (!it.contains("noteId")) {
                    throw IllegalArgumentException("Required argument \"noteId\" is missing and does not have an android:defaultValue")
                }
                it.get<String?>("noteId") ?:
                throw IllegalArgumentException("Argument \"noteId\" is marked as non-null but was passed a null value")
            },
            ownerName = savedStateHandle.let {
                if (it.contains("ownerName")) {
                    it.get<String?>("ownerName")
                } else null
            }
        )
    }
}
