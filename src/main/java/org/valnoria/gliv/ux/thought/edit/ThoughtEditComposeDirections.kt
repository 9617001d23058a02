/*
 * Builds navigation requests for two reminder actions: adding a reminder from a note id, and
 * editing one from a note item and its completions. The companion's factory functions return
 * private data classes that implement NavDirections, so callers see only the action id and the
 * argument Bundle that the navigation component reads. Each getArguments call builds a new Bundle
 * and stores every value under the name of its argument.
 */
package org.valnoria.gliv.ux.thought.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.R
import org.valnoria.gliv.model.db.user.note.Completions
import org.valnoria.gliv.model.db.user.note.NoteItem

class ThoughtEditComposeDirections private constructor() {
    companion object {
        fun actionAddReminder(noteId: String): NavDirections = ActionAddReminder(noteId)
        fun actionEditReminder(noteItem: NoteItem, completions: Completions): NavDirections =
            ActionEditReminder(noteItem, completions)
    }

    /**
     * Carries only the note id as a plain string, so building its arguments cannot fail; as a data
     * class, two requests with equal ids compare equal.
     */
    private data class ActionAddReminder(
        val noteId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_add_reminder
        override fun getArguments(): Bundle {
            var result = Bundle()
            result.putString("noteId", this.noteId)
            return result
        }
    }

    private data class ActionEditReminder(
        val noteItem: NoteItem,
        val completions: Completions
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_edit_reminder
        override fun getArguments(): Bundle {
            var result = Bundle()
            // The check runs on NoteItem's class at runtime: putParcelable is used if it
            // implements Parcelable, otherwise putSerializable, and if neither applies, building
            // the arguments throws instead of returning a Bundle.
            if (Parcelable::class.java.isAssignableFrom(NoteItem::class.java)) {
                result.putParcelable("noteItem", this.noteItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NoteItem::class.java)) {
                result.putSerializable("noteItem", this.noteItem as Serializable)
            } else {
                throw UnsupportedOperationException(NoteItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Completions is checked on its own, so the two arguments may be stored with different
            // Bundle methods.
            if (Parcelable::class.java.isAssignableFrom(Completions::class.java)) {
                result.putParcelable("completions", this.completions as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Completions::class.java)) {
                result.putSerializable("completions", this.completions as Serializable)
            } else {
                throw UnsupportedOperationException(Completions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
