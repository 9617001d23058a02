/*
 * Builds the navigation actions that lead from the step detail screen to the goal, photo,
 * step-edit, reflection and reminder destinations. Each private data class pairs one action id
 * with its arguments and writes those arguments into a new Bundle every time `arguments` is read.
 * Callers reach these classes only through the companion factory functions, which return them
 * typed as NavDirections. Since they are data classes, two directions built with equal arguments
 * compare equal.
 */
package org.valnoria.gliv.ux.goal.step.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.StepReflectionNote
import org.valnoria.gliv.model.db.user.note.NoteItem

/**
 * The private constructor means this class is never instantiated, so all access goes through the
 * companion object.
 */
class StepDetailComposeDirections private constructor() {
    private data class ActionViewGoal(
        val noteId: String,
        val summary: Boolean = true,
        val ownerName: String? = null
    ) : NavDirections {
        override val actionId = R.id.action_view_goal

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on each read, so a caller that changes the returned
                // Bundle does not affect later reads.
                val result = Bundle()
                result.putString("noteId", this.noteId)
                result.putBoolean("summary", this.summary)
                // A null ownerName is still written, so the key is present with a null value
                // rather than absent.
                result.putString("ownerName", this.ownerName)
                return result
            }
    }

    private data class ActionViewPhoto(
        val noteItem: NoteItem? = null,
        val isReadOnly: Boolean = false,
        val noteItemId: String? = null
    ) : NavDirections {
        override val actionId = R.id.action_view_photo

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type that implements both goes
                // in as a Parcelable. If NoteItem implements neither, the "noteItem" key is never
                // written. A null noteItem is stored as a null value under the key.
                if (Parcelable::class.java.isAssignableFrom(NoteItem::class.java)) {
                result.putParcelable("noteItem", this.noteItem as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NoteItem::class.java)) {
                result.putSerializable("noteItem", this.noteItem as Serializable?)
                }
                result.putBoolean("isReadOnly", this.isReadOnly)
                result.putString("noteItemId", this.noteItemId)
                return result
            }
    }

    private data class ActionEditStep(
        val goalId: String? = null,
        val noteId: String? = null,
        val step: StepReflectionNote? = null
    ) : NavDirections {
        override val actionId = R.id.action_edit_step

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("goalId", this.goalId)
                result.putString("noteId", this.noteId)
                // The same Parcelable-then-Serializable choice applies to StepReflectionNote. The
                // "step" key is absent only when the type implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(StepReflectionNote::class.java)) {
                result.putParcelable("step", this.step as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StepReflectionNote::class.java)) {
                result.putSerializable("step", this.step as Serializable?)
                }
                return result
            }
    }

    private data class ActionAddReflection(val goalId: String? = null, val noteId: String? = null) :
            NavDirections {
        override val actionId = R.id.action_add_reflection

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("goalId", this.goalId)
                result.putString("noteId", this.noteId)
                return result
            }
    }

    /**
     * Unlike the photo action, this action requires a non-null noteItemId.
     */
    private data class ActionViewReminder(val noteItemId: String) : NavDirections {
        override val actionId = R.id.action_view_reminder

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("noteItemId", this.noteItemId)
                return result
            }
    }

    companion object {
        /**
         * If summary is not passed, it defaults to true. For example, actionViewGoal("n1")
         * produces arguments noteId="n1", summary=true and ownerName=null.
         */
        fun actionViewGoal(
            noteId: String,
            summary: Boolean = true,
            ownerName: String? = null
        ): NavDirections = ActionViewGoal(noteId, summary, ownerName)

        fun actionViewPhoto(
            noteItem: NoteItem? = null,
            isReadOnly: Boolean = false,
            noteItemId: String? = null
        ): NavDirections = ActionViewPhoto(noteItem, isReadOnly, noteItemId)

        fun actionEditStep(
            goalId: String? = null,
            noteId: String? = null,
            step: StepReflectionNote? = null
        ): NavDirections = ActionEditStep(goalId, noteId, step)

        /**
         * Both ids may be omitted. In that case each key is still present in the Bundle, holding
         * null.
         */
        fun actionAddReflection(goalId: String? = null, noteId: String? = null): NavDirections =
                ActionAddReflection(goalId, noteId)

        fun actionViewReminder(noteItemId: String): NavDirections = ActionViewReminder(noteItemId)
    }
}
