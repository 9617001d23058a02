/*
 * Holds the three navigation arguments of the swim screen and converts them to and from a Bundle
 * or a SavedStateHandle. It uses the same keys in both directions: "reference", "isReadOnly" and
 * "referenceId". A missing key reads back as the constructor default (null, false, null). How the
 * reference is stored depends on whether ItemReference implements Parcelable or Serializable,
 * which is checked at run time on every call.
 */
package org.valnoria.gliv.ux.discover.swim

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.valnoria.gliv.model.data.ItemReference

data class SwimNativeFragmentArgs(
    val reference: ItemReference? = null,
    val isReadOnly: Boolean = false,
    val referenceId: String? = null,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            // Parcelable is tested first, so a type that implements both is written as Parcelable.
            // If it implements neither, no "reference" key is written and fromBundle later yields
            // a null reference.
            if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
                putParcelable("reference", this@SwimNativeFragmentArgs.reference as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
                putSerializable("reference", this@SwimNativeFragmentArgs.reference as Serializable?)
            }
            putBoolean("isReadOnly", this@SwimNativeFragmentArgs.isReadOnly)
            // A null referenceId is still written, so containsKey is true on reading and getString
            // returns null.
            putString("referenceId", this@SwimNativeFragmentArgs.referenceId)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
                set("reference", this@SwimNativeFragmentArgs.reference)
            } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
                set("reference", this@SwimNativeFragmentArgs.reference as Serializable?)
            }
            set("isReadOnly", this@SwimNativeFragmentArgs.isReadOnly)
            set("referenceId", this@SwimNativeFragmentArgs.referenceId)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SwimNativeFragmentArgs {
            // The bundle gets this class's loader so that unparcelling the reference can resolve
            // app classes.
            bundle.classLoader = SwimNativeFragmentArgs::class.java.classLoader
            val reference: ItemReference? =
                if (bundle.containsKey("reference")) {
                    if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java) ||
                        Serializable::class.java.isAssignableFrom(ItemReference::class.java)
                    ) {
                        // A stored null passes the nullable cast and gives a null reference.
                        bundle.get("reference") as ItemReference?
                    } else {
                        // Reached only when the key exists but ItemReference supports neither
                        // form; toBundle never writes such a key.
                        throw UnsupportedOperationException(
                            ItemReference::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                } else {
                    null
                }
            val isReadOnly: Boolean = if (bundle.containsKey("isReadOnly")) bundle.getBoolean("isReadOnly") else false

            val referenceId: String? = if (bundle.containsKey("referenceId")) bundle.getString("referenceId") else null
            return SwimNativeFragmentArgs(reference, isReadOnly, referenceId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwimNativeFragmentArgs {
            val reference: ItemReference? =
                if (savedStateHandle.contains("reference")) {
                    savedStateHandle["reference"]
                } else {
                    null
                }
            val isReadOnly: Boolean =
                if (savedStateHandle.contains("isReadOnly")) {
                    // An explicitly stored null throws here, while a missing key falls back to
                    // false.
                    savedStateHandle["isReadOnly"] ?: throw IllegalArgumentException("Argument \"isReadOnly\" of type boolean does not support null values")
                } else {
                    false
                }

            val referenceId: String? = if (savedStateHandle.contains("referenceId")) savedStateHandle["referenceId"] else null
            return SwimNativeFragmentArgs(reference, isReadOnly, referenceId)
        }
    }
}
