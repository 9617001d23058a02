/*
 * Carries the reminder step editor's arguments through a Bundle. toBundle writes itemType, noteId
 * and noteItemId under keys of the same names, and fromBundle reads them back. fromBundle rejects
 * a missing or null itemType or noteId, while noteItemId is optional. Uuid is stored as Parcelable
 * if it implements that interface, else as Serializable.
 */
package org.valnoria.gliv.ux.note.reminderstep

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid

data class ReminderStepEditFragmentArgs(
    val itemType: String,
    val noteId: Uuid,
    val noteItemId: Uuid? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("itemType", this.itemType)
        // The check is on the class, not the value, so every call takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putParcelable("noteId", this.noteId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putSerializable("noteId", this.noteId as Serializable)
        } else {
            throw UnsupportedOperationException(Uuid::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            // as? gives null for a null noteItemId, so the key is still written, holding null, and
            // fromBundle reads it back as null.
            result.putParcelable("noteItemId", this.noteItemId as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putSerializable("noteItemId", this.noteItemId as? Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReminderStepEditFragmentArgs {
            // Set before any read so that Parcelable values are unmarshalled with this class's
            // loader.
            bundle.classLoader = ReminderStepEditFragmentArgs::class.java.classLoader
            val __itemType : String?
            if (bundle.containsKey("itemType")) {
                __itemType = bundle.getString("itemType")
                // A present key holding null is rejected just like a missing key, because itemType
                // is non-null.
                if (__itemType == null) {
                    throw IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue")
            }
            val __noteId : Uuid?
            if (bundle.containsKey("noteId")) {
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    // bundle.get returns either storage form; the cast throws ClassCastException
                    // if the key holds some other type.
                    __noteId = bundle.get("noteId") as Uuid?
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__noteId == null) {
                    throw IllegalArgumentException("Argument \"noteId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"noteId\" is missing and does not have an android:defaultValue")
            }
            val __noteItemId : Uuid?
            if (bundle.containsKey("noteItemId")) {
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    __noteItemId = bundle.get("noteItemId") as Uuid?
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives null, which matches the constructor default.
                __noteItemId = null
            }
            return ReminderStepEditFragmentArgs(__itemType, __noteId, __noteItemId)
        }
    }
}
