/*
 * Carries the required note id for the tag screen and converts it to and from a Bundle under the
 * key "noteId". Uuid is written as Parcelable or Serializable, whichever it implements, and both
 * directions throw UnsupportedOperationException if it implements neither. fromBundle also rejects
 * a missing key or a null value with IllegalArgumentException.
 */
package org.valnoria.gliv.ux.note.tag

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid

data class TagFragmentArgs(
    val noteId: Uuid,
) : NavArgs {

    fun toBundle() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            putParcelable("noteId", this@TagFragmentArgs.noteId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            putSerializable("noteId", this@TagFragmentArgs.noteId as Serializable)
        } else {
            throw UnsupportedOperationException(Uuid::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TagFragmentArgs {
            // Sets the class loader so that the stored Uuid can be read back with this app's
            // classes.
            bundle.classLoader = TagFragmentArgs::class.java.classLoader
            val __noteId: Uuid?
            if (bundle.containsKey("noteId")) {
                if (java.io.Serializable::class.java.isAssignableFrom(Uuid::class.java) ||
                    android.os.Parcelable::class.java.isAssignableFrom(Uuid::class.java)
                ) {
                    // Reads the value in whichever form it was stored, and the cast throws
                    // ClassCastException if the value is not a Uuid.
                    __noteId = bundle.get("noteId") as Uuid?

                    if (__noteId == null) {
                        throw IllegalArgumentException("Argument \"noteId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"noteId\" is missing and does not have an android:defaultValue")
            }
            // __noteId is non-null here because every other path has already thrown.
            return TagFragmentArgs(__noteId)
        }
    }
}
