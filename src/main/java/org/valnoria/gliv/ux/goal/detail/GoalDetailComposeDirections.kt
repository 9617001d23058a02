/*
 * Builds the navigation actions that leave the goal detail screen. Each action is a NavDirections
 * value that pairs an action id resource with an arguments Bundle. Callers go through the
 * companion factory functions, and because the action classes are private, only the NavDirections
 * interface is visible outside. Each read of arguments builds a fresh Bundle, and nullable values
 * are written under their key even when they are null.
 */
package org.valnoria.gliv.ux.goal.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.R
import org.valnoria.gliv.model.db.user.note.NoteItem

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class GoalDetailComposeDirections private constructor() {
    /**
     * As a data class, two photo actions with the same three values compare equal.
     */
    private data class ActionViewPhoto(
        val noteItem: NoteItem? = null,
        val isReadOnly: Boolean = false,
        val noteItemId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_view_photo
        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // The storage method is chosen at runtime by NoteItem's type: Parcelable first,
                // then Serializable. If NoteItem is neither, the "noteItem" key is left out while
                // the other two keys are still written.
                if (Parcelable::class.java.isAssignableFrom(NoteItem::class.java)) {
                    // Casting to a nullable Parcelable lets a null noteItem be stored as a null
                    // entry.
                    result.putParcelable("noteItem", this.noteItem as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NoteItem::class.java)) {
                    result.putSerializable("noteItem", this.noteItem as Serializable?)
                }
                result.putBoolean("isReadOnly", this.isReadOnly)
                result.putString("noteItemId", this.noteItemId)
                return result
            }
    }

    private data class ActionViewReminder(
        val noteItemId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_view_reminder
        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // noteItemId is non-null by construction, so this bundle always holds a real id.
                result.putString("noteItemId", this.noteItemId)
                return result
            }
    }

    private data class ActionDetailReflection(
        val noteId: String,
        val ownerName: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_detail_reflection
        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // These are the same key strings that GoalDetailComposeArgs reads, and ownerName
                // is written even when null.
                result.putString("noteId", this.noteId)
                result.putString("ownerName", this.ownerName)
                return result
            }
    }

    /**
     * This action has the same argument shape as ActionAddReflection and differs only in its
     * action id.
     */
    private data class ActionEditReflection(
        val goalId: String? = null,
        val noteId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_edit_reflection
        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // Either id may be null, and a null value still writes its key.
                result.putString("goalId", this.goalId)
                result.putString("noteId", this.noteId)
                return result
            }
    }

    private data class ActionAddReflection(
        val goalId: String? = null,
        val noteId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_add_reflection
        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // Both keys are always present, so the receiver cannot tell an omitted argument
                // from an explicit null.
                result.putString("goalId", this.goalId)
                result.putString("noteId", this.noteId)
                return result
            }
    }

    companion object {
        /**
         * Every argument has a default, so calling this with no arguments gives isReadOnly false
         * and null entries for the nullable values.
         */
        fun actionViewPhoto(
            noteItem: NoteItem? = null,
            isReadOnly: Boolean = false,
            noteItemId: String? = null
        ): NavDirections = ActionViewPhoto(
            noteItem,
            isReadOnly,
            noteItemId
        )

        /**
         * This is the only factory with no defaults, so a reminder id must always be supplied.
         */
        fun actionViewReminder(noteItemId: String): NavDirections = ActionViewReminder(noteItemId)

        fun actionDetailReflection(noteId: String, ownerName: String? = null): NavDirections =
                ActionDetailReflection(noteId, ownerName)

        fun actionEditReflection(goalId: String? = null, noteId: String? = null): NavDirections =
                ActionEditReflection(goalId, noteId)

        fun actionAddReflection(goalId: String? = null, noteId: String? = null): NavDirections =
                ActionAddReflection(goalId, noteId)
    }
}
