/*
 * Builds the navigation actions that leave the goal edit screen, each pairing a fixed action id
 * with an argument Bundle. Callers obtain them only through the companion factory functions, which
 * hide the private data classes behind the NavDirections interface. Each read of arguments builds
 * a new Bundle from the stored properties. Object arguments are stored as Parcelable or
 * Serializable, depending on which interface their class implements at runtime. Because these are
 * data classes, two actions built with equal arguments compare equal.
 */
package org.valnoria.gliv.ux.goal.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.StepReflectionNote
import org.valnoria.gliv.model.db.user.note.Completions
import org.valnoria.gliv.model.db.user.note.NoteItem

/**
 * The private constructor means this class is never instantiated; only its companion object is
 * used.
 */
class GoalEditComposeDirections private constructor() {
    private data class ActionViewPhoto(
        val noteItem: NoteItem? = null,
        val isReadOnly: Boolean = false,
        val noteItemId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_view_photo

        /**
         * The casts below run only after isAssignableFrom confirms the class implements the target
         * interface, so they hold at runtime.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is made on the class, not on the value, so a null noteItem still takes
            // this branch and is stored as a null entry under the key.
            if (Parcelable::class.java.isAssignableFrom(NoteItem::class.java)) {
                result.putParcelable("noteItem", this.noteItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NoteItem::class.java)) {
                // If NoteItem implements neither interface, no noteItem entry is written and no
                // error is raised.
                result.putSerializable("noteItem", this.noteItem as Serializable?)
            }
            // The boolean is always written, so a reader gets false when the default was kept.
            result.putBoolean("isReadOnly", this.isReadOnly)
            result.putString("noteItemId", this.noteItemId)
            return result
        }
    }

    private data class ActionAddReminder(
        val noteId: String,
        val noteItemId: String? = null,
        val noteItem: NoteItem? = null,
        val completions: Completions? = null
    ) : NavDirections {
        /**
         * Only noteId is required; the other three default to null.
         */
        override val actionId: Int = R.id.action_add_reminder

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // noteId is always present, while the nullable ids below are stored as null entries
            // when omitted.
            result.putString("noteId", this.noteId)
            result.putString("noteItemId", this.noteItemId)
            if (Parcelable::class.java.isAssignableFrom(NoteItem::class.java)) {
                result.putParcelable("noteItem", this.noteItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NoteItem::class.java)) {
                result.putSerializable("noteItem", this.noteItem as Serializable?)
            }
            // Completions gets the same Parcelable-first check as NoteItem, applied independently,
            // so the two may be stored by different means.
            if (Parcelable::class.java.isAssignableFrom(Completions::class.java)) {
                result.putParcelable("completions", this.completions as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Completions::class.java)) {
                result.putSerializable("completions", this.completions as Serializable?)
            }
            return result
        }
    }

    /**
     * Unlike ActionAddReminder, noteItem and completions are required and non-null here.
     */
    private data class ActionEditReminder(
        val noteItem: NoteItem,
        val completions: Completions,
        val noteId: String? = null,
        val noteItemId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_edit_reminder

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(NoteItem::class.java)) {
                result.putParcelable("noteItem", this.noteItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NoteItem::class.java)) {
                result.putSerializable("noteItem", this.noteItem as Serializable)
            } else {
                // The exception is thrown only when arguments is read, not when actionEditReminder
                // builds the object, so the failure appears at navigation time.
                throw UnsupportedOperationException(NoteItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Completions::class.java)) {
                result.putParcelable("completions", this.completions as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Completions::class.java)) {
                result.putSerializable("completions", this.completions as Serializable)
            } else {
                throw UnsupportedOperationException(Completions::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The ids are written after both objects, so they are never reached if either object
            // type is unsupported.
            result.putString("noteId", this.noteId)
            result.putString("noteItemId", this.noteItemId)
            return result
        }
    }

    /**
     * goalId is required, and step is optional.
     */
    private data class ActionAddStep(
        val goalId: String,
        val noteId: String? = null,
        val step: StepReflectionNote? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_add_step

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("goalId", this.goalId)
            result.putString("noteId", this.noteId)
            if (Parcelable::class.java.isAssignableFrom(StepReflectionNote::class.java)) {
                // A null step on the Parcelable path is stored as a null entry, not left out.
                result.putParcelable("step", this.step as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(StepReflectionNote::class.java)) {
                result.putSerializable("step", this.step as Serializable?)
            }
            return result
        }
    }

    /**
     * The step is required, so an unsupported StepReflectionNote type throws when arguments is
     * read instead of being skipped.
     */
    private data class ActionEditStep(
        val step: StepReflectionNote,
        val goalId: String? = null,
        val noteId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_edit_step

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(StepReflectionNote::class.java)) {
                result.putParcelable("step", this.step as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StepReflectionNote::class.java)) {
                result.putSerializable("step", this.step as Serializable)
            } else {
                throw UnsupportedOperationException(StepReflectionNote::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // goalId and noteId may be null and are then stored as null string entries.
            result.putString("goalId", this.goalId)
            result.putString("noteId", this.noteId)
            return result
        }
    }

    companion object {
        /**
         * Every parameter has a default, so actionViewPhoto() with no arguments yields a null
         * item, isReadOnly false and a null id.
         */
        fun actionViewPhoto(
            noteItem: NoteItem? = null,
            isReadOnly: Boolean = false,
            noteItemId: String? = null
        ): NavDirections = ActionViewPhoto(noteItem, isReadOnly,
                noteItemId)

        /**
         * The parameter order matches the ActionAddReminder constructor, and the values are passed
         * straight through positionally.
         */
        fun actionAddReminder(
            noteId: String,
            noteItemId: String? = null,
            noteItem: NoteItem? = null,
            completions: Completions? = null
        ): NavDirections = ActionAddReminder(noteId, noteItemId, noteItem, completions)

        /**
         * The return type is NavDirections, so callers cannot read the private properties back.
         */
        fun actionEditReminder(
            noteItem: NoteItem,
            completions: Completions,
            noteId: String? = null,
            noteItemId: String? = null
        ): NavDirections = ActionEditReminder(noteItem, completions, noteId, noteItemId)

        /**
         * Only goalId must be given.
         */
        fun actionAddStep(
            goalId: String,
            noteId: String? = null,
            step: StepReflectionNote? = null
        ): NavDirections = ActionAddStep(goalId, noteId, step)

        /**
         * The step comes first here, while actionAddStep takes goalId first, so named arguments
         * help avoid swapping them.
         */
        fun actionEditStep(
            step: StepReflectionNote,
            goalId: String? = null,
            noteId: String? = null
        ): NavDirections = ActionEditStep(step, goalId, noteId)
    }
}
