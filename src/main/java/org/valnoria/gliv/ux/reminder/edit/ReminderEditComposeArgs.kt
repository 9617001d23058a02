/*
 * Carries the four optional inputs of the reminder edit screen (two id strings, a note item and
 * its completions) and converts them to and from a Bundle or a SavedStateHandle. Each writer and
 * its matching reader use the same four key strings, so renaming a key on one side breaks round
 * trips. Object fields are stored as Parcelable or Serializable according to a run-time check on
 * their declared class. Readers turn every absent key into null.
 */
package org.valnoria.gliv.ux.reminder.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.db.user.note.Completions
import org.valnoria.gliv.model.db.user.note.NoteItem

/**
 * Every field defaults to null, and the writers still put all four keys with null values, so
 * readers see the keys as present but empty.
 */
data class ReminderEditComposeArgs(
    val noteId: String? = null,
    val noteItemId: String? = null,
    val noteItem: NoteItem? = null,
    val completions: Completions? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("noteId", this.noteId)
        result.putString("noteItemId", this.noteItemId)
        // The check is on the declared class NoteItem, not on the value, so every call takes the
        // same branch; if NoteItem is neither Parcelable nor Serializable, the key is simply not
        // written and fromBundle later returns null for it.
        if (Parcelable::class.java.isAssignableFrom(NoteItem::class.java)) {
            result.putParcelable("noteItem", this.noteItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NoteItem::class.java)) {
            result.putSerializable("noteItem", this.noteItem as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Completions::class.java)) {
            result.putParcelable("completions", this.completions as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Completions::class.java)) {
            result.putSerializable("completions", this.completions as Serializable?)
        }
        return result
    }

    /**
     * The same values go into the handle as objects; the two branches differ only in the cast,
     * because the handle accepts either kind.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["noteId"] = this.noteId
        result["noteItemId"] = this.noteItemId
        if (Parcelable::class.java.isAssignableFrom(NoteItem::class.java)) {
            result["noteItem"] = this.noteItem
        } else if (Serializable::class.java.isAssignableFrom(NoteItem::class.java)) {
            result["noteItem"] = this.noteItem as Serializable?
        }
        if (Parcelable::class.java.isAssignableFrom(Completions::class.java)) {
            result["completions"] = this.completions
        } else if (Serializable::class.java.isAssignableFrom(Completions::class.java)) {
            result["completions"] = this.completions as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReminderEditComposeArgs {
            // The class loader is set before any read so that Parcelable values can be rebuilt as
            // this app's classes.
            bundle.classLoader = ReminderEditComposeArgs::class.java.classLoader
            val __noteId : String?
            if (bundle.containsKey("noteId")) {
                __noteId = bundle.getString("noteId")
            } else {
                __noteId = null
            }
            val __noteItemId : String?
            if (bundle.containsKey("noteItemId")) {
                __noteItemId = bundle.getString("noteItemId")
            } else {
                __noteItemId = null
            }
            val __noteItem : NoteItem?
            if (bundle.containsKey("noteItem")) {
                // If the key is present but NoteItem is neither Parcelable nor Serializable,
                // reading throws UnsupportedOperationException instead of returning null.
                if (Parcelable::class.java.isAssignableFrom(NoteItem::class.java) || Serializable::class.java.isAssignableFrom(NoteItem::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of some other
                    // type.
                    __noteItem = bundle.get("noteItem") as NoteItem?
                } else {
                    throw UnsupportedOperationException(NoteItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __noteItem = null
            }
            val __completions : Completions?
            if (bundle.containsKey("completions")) {
                if (Parcelable::class.java.isAssignableFrom(Completions::class.java) || Serializable::class.java.isAssignableFrom(Completions::class.java)) {
                    __completions = bundle.get("completions") as Completions?
                } else {
                    throw UnsupportedOperationException(Completions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __completions = null
            }
            return ReminderEditComposeArgs(__noteId, __noteItemId, __noteItem, __completions)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReminderEditComposeArgs {
            val __noteId : String?
            if (savedStateHandle.contains("noteId")) {
                __noteId = savedStateHandle["noteId"]
            } else {
                __noteId = null
            }
            val __noteItemId : String?
            if (savedStateHandle.contains("noteItemId")) {
                __noteItemId = savedStateHandle["noteItemId"]
            } else {
                __noteItemId = null
            }
            val __noteItem : NoteItem?
            if (savedStateHandle.contains("noteItem")) {
                __noteItem = savedStateHandle["noteItem"]
            } else {
                __noteItem = null
            }
            val __completions : Completions?
            if (savedStateHandle.contains("completions")) {
                __completions = savedStateHandle["completions"]
            } else {
                __completions = null
            }
            // Arguments are positional and must stay in constructor order: id, item id, item,
            // completions.
            return ReminderEditComposeArgs(__noteId, __noteItemId,
                    __noteItem, __completions)
        }
    }
}
