/*
 * Carries the goal detail screen's three arguments and converts them to and from a Bundle and a
 * SavedStateHandle. Both readers require noteId and throw IllegalArgumentException when it is
 * missing or null. When absent, ownerName falls back to null and summary falls back to false. The
 * two writers always store all three keys, so reading back what they wrote gives an equal object.
 */
package org.valnoria.gliv.ux.goal.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GoalDetailComposeArgs(
    val noteId: String,
    val ownerName: String? = null,
    val summary: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GoalDetailComposeArgs {
            // A missing key and a key explicitly holding null are checked separately, so each case
            // gets its own error message.
            if (!savedStateHandle.contains("noteId")) {
                throw IllegalArgumentException("Required argument \"noteId\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val noteId : String?
            noteId = savedStateHandle["noteId"]
            if (noteId == null) {
                throw IllegalArgumentException("Argument \"noteId\" is marked as non-null but was " +
                        "passed a null value")
            }
            // Whether the key is absent or holds null, ownerName ends up null.
            val ownerName : String?
            ownerName = if (savedStateHandle.contains("ownerName")) {
                savedStateHandle["ownerName"]
            } else {
                null
            }
            // A present key can still hold null, so the read is nullable. Only an absent key
            // defaults to false.
            val summary : Boolean?
            summary = if (savedStateHandle.contains("summary")) {
                savedStateHandle["summary"]
            } else {
                false
            }
            // An explicit null stored under "summary" is rejected rather than defaulted to false.
            if (summary == null) {
                throw IllegalArgumentException("Argument \"summary\" of type boolean does not " +
                        "support null values")
            }
            return GoalDetailComposeArgs(noteId, ownerName, summary)
        }
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoalDetailComposeArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = GoalDetailComposeArgs::class.java.classLoader
            val __noteId : String?
            if (bundle.containsKey("noteId")) {
                // getString also returns null when the stored value is not a String, so a wrongly
                // typed noteId fails here too.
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
            val __summary : Boolean
            if (bundle.containsKey("summary")) {
                // getBoolean returns false for a non-Boolean value, so unlike the SavedStateHandle
                // path no null error can arise for summary.
                __summary = bundle.getBoolean("summary")
            } else {
                __summary = false
            }
            return GoalDetailComposeArgs(
                    noteId = __noteId,
                    ownerName = __ownerName,
                    summary = __summary
                    )
        }
    }
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // ownerName is written even when null, so the key exists and a later read takes the
        // contains branch and yields null.
        result.set("noteId", this.noteId)
        result.set("ownerName", this.ownerName)
        result.set("summary", this.summary)
        return result
    }
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("noteId", this.noteId)
        result.putString("ownerName", this.ownerName)
        result.putBoolean("summary", this.summary)
        return result
    }
}
