/*
 * Carries the thought editor's three optional navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle. The from methods read each key only if it is present and default
 * to null, and the to methods write the same key names. A toBundle then fromBundle round trip
 * therefore gives back an equal instance.
 */
package org.valnoria.gliv.ux.thought.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.ItemReference

data class ThoughtEditComposeArgs(
    val noteId: String? = null,
    val reference: ItemReference? = null,
    val dataId: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThoughtEditComposeArgs {
            // Set before any value is read so the Bundle can unmarshal an ItemReference with the
            // app's class loader rather than the framework's.
            bundle.classLoader = ThoughtEditComposeArgs::class.java.classLoader
            val noteId : String?
            if (bundle.containsKey("noteId")) {
                noteId = bundle.getString("noteId")
            } else {
                noteId = null
            }
            val reference : ItemReference?
            if (bundle.containsKey("reference")) {
                // Checked at runtime: if ItemReference were neither Parcelable nor Serializable, a
                // present reference key would throw instead of being cast.
                if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java) || Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
                    reference = bundle["reference"] as ItemReference?
                } else {
                    throw UnsupportedOperationException(ItemReference::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                reference = null
            }
            val dataId : String?
            if (bundle.containsKey("dataId")) {
                dataId = bundle.getString("dataId")
            } else {
                dataId = null
            }
            // Example: a bundle holding only noteId "n1" yields noteId "n1", with reference and
            // dataId null.
            return ThoughtEditComposeArgs(
                noteId = noteId,
                reference = reference,
                dataId = dataId,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ThoughtEditComposeArgs {
            val noteId : String?
            if (savedStateHandle.contains("noteId")) {
                noteId = savedStateHandle["noteId"]
            } else {
                noteId = null
            }
            val reference : ItemReference?
            if (savedStateHandle.contains("reference")) {
                reference = savedStateHandle["reference"]
            } else {
                reference = null
            }
            val dataId : String?
            if (savedStateHandle.contains("dataId")) {
                dataId = savedStateHandle["dataId"]
            } else {
                dataId = null
            }
            return ThoughtEditComposeArgs(
                noteId = noteId,
                reference = reference,
                dataId = dataId,
            )
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Written even when null, so the key is present and fromBundle reads it back as null.
        result.putString("noteId", this.noteId)
        // Parcelable is tried first; if ItemReference implements neither interface, the reference
        // key is left out, and reading it back yields null.
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.putParcelable("reference", this.reference as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result.putSerializable("reference", this.reference as Serializable?)
        }
        result.putString("dataId", this.dataId)
        return result
    }

    /**
     * Mirrors toBundle with the same keys, so fromSavedStateHandle reads back the same three
     * values.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["noteId"] = this.noteId
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result["reference"] = this.reference
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
            result["reference"] = this.reference as Serializable?
        }
        result["dataId"] = this.dataId
        return result
    }
}
