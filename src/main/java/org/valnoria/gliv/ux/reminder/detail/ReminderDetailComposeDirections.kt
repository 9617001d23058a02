/*
 * Builds the navigation action from the reminder detail screen to the reminder edit screen. The
 * action's id comes from R.id.action_edit_reminder, and its four optional arguments are put into a
 * Bundle only when the arguments are read.
 */
package org.valnoria.gliv.ux.reminder.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.R
import org.valnoria.gliv.model.db.user.note.Completions
import org.valnoria.gliv.model.db.user.note.NoteItem

/**
 * A private constructor means no instances can be made; callers use the companion factory.
 */
class ReminderDetailComposeDirections private constructor() {
    private data class ActionEditReminder(
        val noteId: String? = null,
        val noteItemId: String? = null,
        val noteItem: NoteItem? = null,
        val completions: Completions? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_edit_reminder

        /**
         * The bundle is built again on every read of arguments.
         */
        @Suppress("CheckResult")
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("noteId", noteId)
                    putString("noteItemId", noteItemId)
                    // NoteItem is stored as a Parcelable if it implements Parcelable, otherwise as
                    // a Serializable if it implements that; if it implements neither, the key is
                    // left out.
                    if (Parcelable::class.java.isAssignableFrom(NoteItem::class.java)) {
                        putParcelable("noteItem", noteItem as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(NoteItem::class.java)) {
                        putSerializable("noteItem", noteItem as Serializable?)
                    }
                    // The same Parcelable-then-Serializable rule is applied to Completions.
                    if (Parcelable::class.java.isAssignableFrom(Completions::class.java)) {
                        putParcelable("completions", completions as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(Completions::class.java)) {
                        putSerializable("completions", completions as Serializable?)
                    }
                }
            }
    }

    companion object {
        /**
         * Every argument defaults to null, so callers pass only what the edit screen needs; null
         * values are still written under their keys.
         */
        fun actionEditReminder(
            noteId: String? = null,
            noteItemId: String? = null,
            noteItem: NoteItem? = null,
            completions: Completions? = null
        ): NavDirections = ActionEditReminder(noteId, noteItemId, noteItem, completions)
    }
}
