/*
 * Carries the step edit screen's three optional navigation arguments, two string ids and a
 * StepReflectionNote, and converts them to and from a Bundle or a SavedStateHandle. Both
 * to-methods always write the two ids and write the note only when its class is Parcelable or
 * Serializable. Both from-methods read a key only if it is present and leave the field null
 * otherwise. The keys "goalId", "noteId" and "step" are shared by all four methods and must stay
 * in step.
 */
package org.valnoria.gliv.ux.goal.step.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.StepReflectionNote

data class StepEditComposeArgs(
    val goalId: String? = null,
    val noteId: String? = null,
    val step: StepReflectionNote? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS") fun toBundle(): Bundle {
        return Bundle().apply {
            putString("goalId", goalId)
            putString("noteId", noteId)
            // The branch depends on the class of StepReflectionNote, not on the value, so a null
            // step is still stored under "step" as a null Parcelable; if the class is neither
            // kind, no "step" key is written at all.
            if (Parcelable::class.java.isAssignableFrom(StepReflectionNote::class.java)) {
                putParcelable("step", this@StepEditComposeArgs.step as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(StepReflectionNote::class.java)) {
                putSerializable("step", this@StepEditComposeArgs.step as Serializable?)
            }
        }
    }

    @Suppress("CAST_NEVER_SUCCEEDS") fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("goalId", this@StepEditComposeArgs.goalId)
            set("noteId", this@StepEditComposeArgs.noteId)
            if (Parcelable::class.java.isAssignableFrom(StepReflectionNote::class.java)) {
                set("step", this@StepEditComposeArgs.step)
            } else if (Serializable::class.java.isAssignableFrom(StepReflectionNote::class.java)) {
                set("step", this@StepEditComposeArgs.step as Serializable?)
            }
        }
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): StepEditComposeArgs {
            // Setting the class loader before reading lets the bundle unparcel the custom
            // StepReflectionNote type instead of using a loader that may not know it.
            bundle.classLoader = StepEditComposeArgs::class.java.classLoader
            return StepEditComposeArgs(
                goalId = if (bundle.containsKey("goalId")) bundle.getString("goalId") else null,
                noteId = if (bundle.containsKey("noteId")) bundle.getString("noteId") else null,
                step = if (bundle.containsKey("step")) {
                    if (Parcelable::class.java.isAssignableFrom(StepReflectionNote::class.java) ||
                        Serializable::class.java.isAssignableFrom(StepReflectionNote::class.java)
                    ) {
                        // bundle.get is the deprecated untyped getter, hence the suppression; if
                        // something other than a StepReflectionNote is stored under "step", this
                        // cast throws ClassCastException.
                        bundle.get("step") as StepReflectionNote?
                    } else {
                        // Reached only when the "step" key exists but StepReflectionNote can be
                        // stored neither way.
                        throw UnsupportedOperationException(StepReflectionNote::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    null
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StepEditComposeArgs {
            return StepEditComposeArgs(
                goalId = if (savedStateHandle.contains("goalId")) savedStateHandle["goalId"] else null,
                noteId = if (savedStateHandle.contains("noteId")) savedStateHandle["noteId"] else null,
                step = if (savedStateHandle.contains("step")) {
                    // The stored value comes back through an unchecked generic cast to the field's
                    // nullable type.
                    savedStateHandle["step"]
                } else {
                    null
                }
            )
        }
    }
}
