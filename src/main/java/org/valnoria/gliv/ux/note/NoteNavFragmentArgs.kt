/*
 * Carries the arguments for the note navigation screen and converts them to and from an Android
 * Bundle. toBundle writes every field under a key equal to its property name, choosing
 * putParcelable or putSerializable by checking the declared class of each object-typed field.
 * fromBundle reads the same keys back, falling back to the constructor defaults (0, null, false)
 * for any key that is absent, and then builds the data class from the values by position. The two
 * methods must agree on key names and types, so a field renamed or retyped in one must be changed
 * in the other.
 */
package org.valnoria.gliv.ux.note

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.mad.DtoAction

/**
 * A nonzero destination makes NoteNavFragment navigate there directly with bundle; the remaining
 * fields reach the view model only when destination is 0.
 */
data class NoteNavFragmentArgs(
    val destination: Int = 0,
    val bundle: Bundle? = null,
    val noteType: String? = null,
    val noteId: Uuid? = null,
    val noteItemId: Uuid? = null,
    val cannedItems: DtoAction? = null,
    val reference: ItemReference? = null,
    val ownerName: String? = null,
    val isReadOnly: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Written unconditionally, so a bundle from toBundle always contains destination, and 0
        // reads back as 0, which keeps the fragment on the view-model path.
        bundle.putInt("destination", this.destination)
        // The checks test the declared class, not the value, so the branch is fixed per type;
        // since Bundle implements Parcelable, the nested bundle always goes through putParcelable,
        // and a null value is still stored under its key.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
            bundle.putParcelable("bundle", this.bundle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
            bundle.putSerializable("bundle", this.bundle as Serializable?)
        }
        bundle.putString("noteType", this.noteType)
        // If Uuid implemented neither interface, neither branch would run and noteId would be
        // missing from the result, reading back as null.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            bundle.putParcelable("noteId", this.noteId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            bundle.putSerializable("noteId", this.noteId as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            bundle.putParcelable("noteItemId", this.noteItemId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            bundle.putSerializable("noteItemId", this.noteItemId as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(DtoAction::class.java)) {
            bundle.putParcelable("cannedItems", this.cannedItems as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DtoAction::class.java)) {
            bundle.putSerializable("cannedItems", this.cannedItems as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
            bundle.putParcelable("reference", this.reference as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
            bundle.putSerializable("reference", this.reference as Serializable?)
        }
        bundle.putString("ownerName", this.ownerName)
        bundle.putBoolean("isReadOnly", this.isReadOnly)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoteNavFragmentArgs {
            // Bundle needs a class loader that can see the app's own Parcelable classes before get
            // can unmarshal their values.
            bundle.classLoader = NoteNavFragmentArgs::class.java.classLoader
            val __destination : Int
            // Each containsKey fallback matters only for bundles that lack the key; a bundle
            // produced by toBundle has every key it wrote, and null values read back as null.
            // Example: a bundle holding only isReadOnly = true yields destination 0, every
            // nullable field null and isReadOnly true.
            if (bundle.containsKey("destination")) {
                __destination = bundle.getInt("destination")
            } else {
                __destination = 0
            }
            val __bundle : Bundle?
            if (bundle.containsKey("bundle")) {
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
                        Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    // The cast fails with ClassCastException if the stored value is not a Bundle;
                    // the UnsupportedOperationException branch cannot run here because Bundle is
                    // Parcelable.
                    __bundle =  bundle.get("bundle") as Bundle?
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __bundle  = null
            }
            val __noteType : String?
            if (bundle.containsKey("noteType")) {
                __noteType = bundle.getString("noteType")
            } else {
                __noteType = null
            }
            val __noteId : Uuid?
            if (bundle.containsKey("noteId")) {
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    // Same pattern for Uuid: the throw is reached only if Uuid implements neither
                    // Parcelable nor Serializable and the key is present.
                    __noteId =  bundle.get("noteId") as Uuid?
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __noteId  = null
            }
            val __noteItemId : Uuid?
            if (bundle.containsKey("noteItemId")) {
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    __noteItemId =  bundle.get("noteItemId") as Uuid?
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __noteItemId  = null
            }
            val __cannedItems : DtoAction?
            if (bundle.containsKey("cannedItems")) {
                if (Parcelable::class.java.isAssignableFrom(DtoAction::class.java) ||
                        Serializable::class.java.isAssignableFrom(DtoAction::class.java)) {
                    __cannedItems =  bundle.get("cannedItems") as DtoAction?
                } else {
                    throw UnsupportedOperationException(DtoAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __cannedItems  = null
            }
            val __reference : ItemReference?
            if (bundle.containsKey("reference")) {
                if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java) ||
                        Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
                    __reference =  bundle.get("reference") as ItemReference?
                } else {
                    throw UnsupportedOperationException(ItemReference::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __reference  = null
            }
            val __ownerName : String?
            if (bundle.containsKey("ownerName")) {
                __ownerName = bundle.getString("ownerName")
            } else {
                __ownerName = null
            }
            val __isReadOnly : Boolean
            if (bundle.containsKey("isReadOnly")) {
                __isReadOnly = bundle.getBoolean("isReadOnly")
            } else {
                __isReadOnly = false
            }
            // Arguments are positional, so their order must follow the constructor's parameter
            // order.
            return NoteNavFragmentArgs(__destination, __bundle, __noteType,
                    __noteId, __noteItemId, __cannedItems, __reference, __ownerName, __isReadOnly)
        }
    }
}
