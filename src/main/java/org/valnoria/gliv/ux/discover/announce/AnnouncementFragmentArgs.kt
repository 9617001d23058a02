/*
 * Holds the arguments of the announcement screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "pageId", "reference" and "referenceId". Only pageId is
 * required: both factory methods throw IllegalArgumentException when it is missing or null. The
 * two optional values fall back to null when their key is absent. A Bundle holding only "pageId" =
 * "p1" therefore yields AnnouncementFragmentArgs("p1", null, null).
 */
package org.valnoria.gliv.ux.discover.announce

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.ItemReference

public data class AnnouncementFragmentArgs(
    public val pageId: String,
    public val reference: ItemReference? = null,
    public val referenceId: String? = null,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pageId", this.pageId)
        // The reference is written under whichever interface ItemReference implements, with
        // Parcelable checked first; if it implements neither, no "reference" key is written at
        // all.
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.putParcelable("reference", this.reference as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.putSerializable("reference", this.reference as Serializable?)
        }
        result.putString("referenceId", this.referenceId)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("pageId", this.pageId)
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.set("reference", this.reference)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.set("reference", this.reference as Serializable?)
        }
        result.set("referenceId", this.referenceId)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AnnouncementFragmentArgs {
            // The Bundle needs the app class loader so that a parcelled ItemReference can be
            // rebuilt when it is read.
            bundle.classLoader = AnnouncementFragmentArgs::class.java.classLoader
            val __pageId : String?
            if (bundle.containsKey("pageId")) {
                __pageId = bundle.getString("pageId")
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            val __reference : ItemReference?
            if (bundle.containsKey("reference")) {
                if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java) ||
                        Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
                    // A present key holding null still gives a null reference, the same result as
                    // an absent key.
                    __reference = bundle.get("reference") as ItemReference?
                } else {
                    // This branch runs only when the key is present and ItemReference implements
                    // neither interface.
                    throw UnsupportedOperationException(ItemReference::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __reference = null
            }
            val __referenceId : String?
            if (bundle.containsKey("referenceId")) {
                __referenceId = bundle.getString("referenceId")
            } else {
                __referenceId = null
            }
            return AnnouncementFragmentArgs(__pageId, __reference, __referenceId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AnnouncementFragmentArgs
                {
            val __pageId : String?
            if (savedStateHandle.contains("pageId")) {
                // The value is read as-is, and a stored null reaches the check below.
                __pageId = savedStateHandle["pageId"]
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            val __reference : ItemReference?
            if (savedStateHandle.contains("reference")) {
                // Unlike fromBundle, this path makes no Parcelable or Serializable check and
                // trusts the stored value's type.
                __reference = savedStateHandle["reference"]
            } else {
                __reference = null
            }
            val __referenceId : String?
            if (savedStateHandle.contains("referenceId")) {
                __referenceId = savedStateHandle["referenceId"]
            } else {
                __referenceId = null
            }
            return AnnouncementFragmentArgs(__pageId, __reference, __referenceId)
        }
    }
}
