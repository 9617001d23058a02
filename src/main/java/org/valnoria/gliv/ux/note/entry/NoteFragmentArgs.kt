/*
 * Carries the arguments of the note entry screen and converts them to and from an Android Bundle,
 * using the property names as keys. toBundle writes each field, and for the custom types it picks
 * putParcelable or putSerializable by checking at runtime which interface the class implements.
 * fromBundle reads the same keys back and falls back to the constructor defaults for any key that
 * is absent.
 */
package org.valnoria.gliv.ux.note.entry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.mad.DtoAction

data class NoteFragmentArgs(
    val noteType: String? = null,
    val noteId: Uuid? = null,
    val cannedItems: DtoAction? = null,
    val reference: ItemReference? = null,
    val ownerName: String? = null,
    val isReadOnly: Boolean = false
) : NavArgs {
    /**
     * The casts to Parcelable or Serializable below are only reached after the isAssignableFrom
     * check on the same class succeeds, with Parcelable tried first.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("noteType", this.noteType)
        // If Uuid implements neither interface, noteId is not written at all, so fromBundle then
        // finds no key and yields null.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putParcelable("noteId", this.noteId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putSerializable("noteId", this.noteId as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(DtoAction::class.java)) {
            result.putParcelable("cannedItems", this.cannedItems as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DtoAction::class.java)) {
            result.putSerializable("cannedItems", this.cannedItems as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.putParcelable("reference", this.reference as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.putSerializable("reference", this.reference as Serializable?)
        }
        result.putString("ownerName", this.ownerName)
        result.putBoolean("isReadOnly", this.isReadOnly)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoteFragmentArgs {
            // Set before any get so that Parcelable values of the app's own classes are
            // unmarshalled with this class loader rather than the Bundle's default.
            bundle.classLoader = NoteFragmentArgs::class.java.classLoader
            val __noteType: String?
            if (bundle.containsKey("noteType")) {
                __noteType = bundle.getString("noteType")
            } else {
                __noteType = null
            }
            val __noteId : Uuid?
            if (bundle.containsKey("noteId")) {
                // A present key is cast straight to Uuid; this branch throws
                // UnsupportedOperationException only when Uuid is neither Parcelable nor
                // Serializable, whatever the stored value is.
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) || Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    __noteId = bundle.get("noteId") as Uuid?
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __noteId = null
            }
            val __cannedItems : DtoAction?
            if (bundle.containsKey("cannedItems")) {
                if (Parcelable::class.java.isAssignableFrom(DtoAction::class.java) || Serializable::class.java.isAssignableFrom(DtoAction::class.java)) {
                    __cannedItems = bundle.get("cannedItems") as DtoAction?
                } else {
                    throw UnsupportedOperationException(DtoAction::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __cannedItems = null
            }
            val __reference : ItemReference?
            if (bundle.containsKey("reference")) {
                if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java) || Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
                    __reference = bundle.get("reference") as ItemReference?
                } else {
                    throw UnsupportedOperationException(ItemReference::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __reference = null
            }
            val __ownerName : String?
            if (bundle.containsKey("ownerName")) {
                __ownerName = bundle.getString("ownerName")
            } else {
                __ownerName = null
            }
            // An absent key gives false, matching the constructor default; a stored value is read
            // with getBoolean.
            val __isReadOnly : Boolean
            if (bundle.containsKey("isReadOnly")) {
                __isReadOnly = bundle.getBoolean("isReadOnly")
            } else {
                __isReadOnly = false
            }
            // Arguments are passed by position in constructor order, so a reordered constructor
            // needs the same order here; for example, an empty Bundle yields every field null and
            // isReadOnly false, the same as NoteFragmentArgs().
            return NoteFragmentArgs(__noteType, __noteId, __cannedItems, __reference, __ownerName, __isReadOnly)
        }
    }
}
