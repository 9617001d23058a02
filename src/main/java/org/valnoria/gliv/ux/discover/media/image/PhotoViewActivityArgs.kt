/*
 * Holds the arguments for the photo view screen: a required note item id and a read-only flag that
 * defaults to false. toBundle writes them under the keys "noteItemId" and "isReadOnly", and
 * fromBundle reads them back under the same keys, so both methods must keep those strings in step.
 * Whether the id is stored as Parcelable or as Serializable is decided at runtime from the
 * interfaces Uuid implements. fromBundle rejects a bundle whose id is missing or null.
 */
package org.valnoria.gliv.ux.discover.media.image

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid

data class PhotoViewActivityArgs(
    val noteItemId: Uuid,
    val isReadOnly: Boolean = false,
) : NavArgs {
    @Suppress("CanBeVal", "UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so if Uuid implemented both interfaces the id would be
        // written with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {

            result.putParcelable("noteItemId", this.noteItemId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {

            result.putSerializable("noteItemId", this.noteItemId as Serializable?)
        } else {
            // This branch is reached only when Uuid implements neither interface, and then no
            // bundle is returned.
            throw UnsupportedOperationException(Uuid::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isReadOnly", this.isReadOnly)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoViewActivityArgs {
            // The bundle's class loader is set to the one that loaded this class, so the stored
            // Uuid is unparcelled with that loader.
            bundle.classLoader = PhotoViewActivityArgs::class.java.classLoader
            val __noteItemId : Uuid?
            if (bundle.containsKey("noteItemId")) {
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    __noteItemId = bundle.get("noteItemId") as Uuid?
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is treated as an error, just like a missing
                // key.
                if (__noteItemId == null) {
                    throw IllegalArgumentException("Argument \"noteItemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"noteItemId\" is missing and does not have an android:defaultValue")
            }
            val __isReadOnly : Boolean
            // A missing key gives false, the same as the constructor default, so a bundle holding
            // only noteItemId yields isReadOnly = false.
            if (bundle.containsKey("isReadOnly")) {
                __isReadOnly = bundle.getBoolean("isReadOnly")
            } else {
                __isReadOnly = false
            }
            return PhotoViewActivityArgs(__noteItemId, __isReadOnly)
        }
    }
}
