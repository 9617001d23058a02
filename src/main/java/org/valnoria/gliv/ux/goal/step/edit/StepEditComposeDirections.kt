/*
 * Builds the navigation actions that leave the step edit screen: viewing a photo, adding a
 * reminder and editing a reminder. Each companion factory wraps its parameters in a private
 * NavDirections data class that pairs a fixed R.id action id with an argument Bundle. The Bundle
 * is rebuilt each time arguments is read, so it always reflects the immutable constructor values.
 * The private constructor leaves the factories as the only way in, and the keys written here must
 * match the names the destinations read.
 */
package org.valnoria.gliv.ux.goal.step.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.R
import org.valnoria.gliv.model.db.user.note.Completions
import org.valnoria.gliv.model.db.user.note.NoteItem

class StepEditComposeDirections private constructor() {
    private data class ActionViewPhoto(
        val noteItem: NoteItem? = null,
        val isReadOnly: Boolean = false,
        val noteItemId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_view_photo

        /**
         * For the object arguments, Parcelable wins when NoteItem is both Parcelable and
         * Serializable. If it is neither, the "noteItem" key is silently left out rather than
         * raising an error.
         */
        @Suppress("UNCHECKED_CAST") override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(NoteItem::class.java)) {
                    result.putParcelable("noteItem", this@ActionViewPhoto.noteItem as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NoteItem::class.java))
                        {
                    result.putSerializable("noteItem", this@ActionViewPhoto.noteItem as
                            Serializable?)
                }
                // isReadOnly is always written, so a caller who omits it gives the destination
                // false under the key, never a missing key.
                result.putBoolean("isReadOnly", this@ActionViewPhoto.isReadOnly)
                result.putString("noteItemId", this@ActionViewPhoto.noteItemId)
                return result
            }
    }

    private data class ActionAddReminder(
        val noteId: String,
        val noteItemId: String? = null,
        val noteItem: NoteItem? = null,
        val completions: Completions? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_add_reminder

        @Suppress("UNCHECKED_CAST") override val arguments: Bundle
            get() {
                val result = Bundle()
                // noteId is this action's only required argument. The optional strings are still
                // written when null, so their keys exist with null values.
                result.putString("noteId", this@ActionAddReminder.noteId)
                result.putString("noteItemId", this@ActionAddReminder.noteItemId)
                if (Parcelable::class.java.isAssignableFrom(NoteItem::class.java)) {
                    result.putParcelable("noteItem", this@ActionAddReminder.noteItem as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NoteItem::class.java))
                        {
                    result.putSerializable("noteItem", this@ActionAddReminder.noteItem as
                            Serializable?)
                }
                // Completions follows the same Parcelable-first rule as NoteItem, and it is
                // skipped without error when its class supports neither kind.
                if (Parcelable::class.java.isAssignableFrom(Completions::class.java)) {
                    result.putParcelable("completions", this@ActionAddReminder.completions as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Completions::class.java)) {
                    result.putSerializable("completions", this@ActionAddReminder.completions as
                            Serializable?)
                }
                return result
            }
    }

    private data class ActionEditReminder(
        val noteItem: NoteItem,
        val completions: Completions,
        val noteId: String? = null,
        val noteItemId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_edit_reminder

        @Suppress("UNCHECKED_CAST") override val arguments: Bundle
            get() {
                val result = Bundle()
                // Unlike the other two actions, an unstorable NoteItem type throws here instead of
                // being skipped, matching the non-null parameter. The error surfaces only when
                // arguments is read, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(NoteItem::class.java)) {
                    result.putParcelable("noteItem", this@ActionEditReminder.noteItem as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NoteItem::class.java)) {
                    result.putSerializable("noteItem", this@ActionEditReminder.noteItem as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(NoteItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Completions is required in the same way, so an unsupported class throws when
                // arguments is built.
                if (Parcelable::class.java.isAssignableFrom(Completions::class.java)) {
                    result.putParcelable("completions", this@ActionEditReminder.completions as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Completions::class.java)) {
                    result.putSerializable("completions", this@ActionEditReminder.completions as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(Completions::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The trailing ids are optional and are written even when null.
                result.putString("noteId", this@ActionEditReminder.noteId)
                result.putString("noteItemId", this@ActionEditReminder.noteItemId)
                return result
            }
    }

    companion object {
        /**
         * Every parameter has a default, so actionViewPhoto() with no arguments yields a Bundle
         * holding null noteItem, false isReadOnly and null noteItemId.
         */
        fun actionViewPhoto(
            noteItem: NoteItem? = null,
            isReadOnly: Boolean = false,
            noteItemId: String? = null
        ): NavDirections = ActionViewPhoto(noteItem, isReadOnly, noteItemId)

        /**
         * Only noteId must be supplied. For example, actionAddReminder("n1") carries "n1" with the
         * other three keys present and null, given that both object types are storable.
         */
        fun actionAddReminder(
            noteId: String,
            noteItemId: String? = null,
            noteItem: NoteItem? = null,
            completions: Completions? = null
        ): NavDirections = ActionAddReminder(noteId, noteItemId, noteItem, completions)

        /**
         * Both objects are required by non-null types, so a reminder cannot be edited without its
         * NoteItem and Completions.
         */
        fun actionEditReminder(
            noteItem: NoteItem,
            completions: Completions,
            noteId: String? = null,
            noteItemId: String? = null
        ): NavDirections = ActionEditReminder(noteItem, completions, noteId, noteItemId)
    }
}
