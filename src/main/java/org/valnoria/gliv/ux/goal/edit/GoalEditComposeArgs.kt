/*
 * Carries the goal edit screen's arguments between navigation and view-model state by converting
 * them to and from a Bundle and a SavedStateHandle under the same seven string keys. Writers and
 * readers must agree on those keys: renaming a key in a writer but not in its reader makes that
 * field fall back to its default. Every field is optional. Absent string and reference keys read
 * back as null and absent flag keys as false, so an empty Bundle or handle yields the all-default
 * instance. The reference is stored as a Parcelable or as a Serializable, depending on which of
 * the two ItemReference implements.
 */
package org.valnoria.gliv.ux.goal.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.ItemReference

/**
 * The three nullable fields default to null and the four flags to false, which matches what both
 * readers return for missing keys.
 */
data class GoalEditComposeArgs(
    val noteId: String? = null,
    val reference: ItemReference? = null,
    val dataId: String? = null,
    val spiritual: Boolean = false,
    val social: Boolean = false,
    val physical: Boolean = false,
    val intellectual: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("noteId", this@GoalEditComposeArgs.noteId)
            // The interface check is made on the class, not on the value, so a null reference is
            // still written under its key. If ItemReference implements neither interface, no
            // reference key is written at all.
            if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
                putParcelable("reference", this@GoalEditComposeArgs.reference as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
                putSerializable("reference", this@GoalEditComposeArgs.reference as Serializable?)
            }
            putString("dataId", this@GoalEditComposeArgs.dataId)
            putBoolean("spiritual", this@GoalEditComposeArgs.spiritual)
            putBoolean("social", this@GoalEditComposeArgs.social)
            putBoolean("physical", this@GoalEditComposeArgs.physical)
            putBoolean("intellectual", this@GoalEditComposeArgs.intellectual)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            this["noteId"] = this@GoalEditComposeArgs.noteId
            // This uses the same branching as toBundle. A null reference becomes an explicit null
            // entry, which fromSavedStateHandle reads back as null.
            if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
                this["reference"] = (this@GoalEditComposeArgs.reference as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
                this["reference"] = (this@GoalEditComposeArgs.reference as Serializable?)
            }
            this["dataId"] = this@GoalEditComposeArgs.dataId
            this["spiritual"] = this@GoalEditComposeArgs.spiritual
            this["social"] = this@GoalEditComposeArgs.social
            this["physical"] = this@GoalEditComposeArgs.physical
            this["intellectual"] = this@GoalEditComposeArgs.intellectual
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoalEditComposeArgs {
            // The class loader is set so that a Parcelable reference can be unmarshalled with the
            // app's own classes.
            bundle.classLoader = GoalEditComposeArgs::class.java.classLoader
            val __noteId : String?
            if (bundle.containsKey("noteId")) {
                __noteId = bundle.getString("noteId")
            } else {
                __noteId = null
            }
            val __reference : ItemReference?
            if (bundle.containsKey("reference")) {
                // This throws only when the key is present and ItemReference implements neither
                // interface; a missing key simply gives null. The cast fails with a
                // ClassCastException if the stored value is of another type.
                if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java) ||
                        Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
                    __reference = bundle.get("reference") as ItemReference?
                } else {
                    throw UnsupportedOperationException(ItemReference::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __reference = null
            }
            val __dataId : String?
            if (bundle.containsKey("dataId")) {
                __dataId = bundle.getString("dataId")
            } else {
                __dataId = null
            }
            val __spiritual : Boolean
            if (bundle.containsKey("spiritual")) {
                // Bundle.getBoolean returns false when the stored value is not a Boolean, so a
                // mistyped entry reads as false instead of failing.
                __spiritual = bundle.getBoolean("spiritual")
            } else {
                __spiritual = false
            }
            val __social : Boolean
            if (bundle.containsKey("social")) {
                __social = bundle.getBoolean("social")
            } else {
                __social = false
            }
            val __physical : Boolean
            if (bundle.containsKey("physical")) {
                __physical = bundle.getBoolean("physical")
            } else {
                __physical = false
            }
            val __intellectual : Boolean
            if (bundle.containsKey("intellectual")) {
                __intellectual = bundle.getBoolean("intellectual")
            } else {
                __intellectual = false
            }
            return GoalEditComposeArgs(__noteId, __reference, __dataId, __spiritual, __social,
                    __physical, __intellectual)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GoalEditComposeArgs {
            val __noteId : String?
            if (savedStateHandle.contains("noteId")) {
                __noteId = savedStateHandle["noteId"]
            } else {
                __noteId = null
            }
            val __reference : ItemReference?
            if (savedStateHandle.contains("reference")) {
                __reference = savedStateHandle["reference"]
            } else {
                __reference = null
            }
            val __dataId : String?
            if (savedStateHandle.contains("dataId")) {
                __dataId = savedStateHandle["dataId"]
            } else {
                __dataId = null
            }
            // The flag is declared nullable because the handle's get can return null. A present
            // key mapped to null is rejected here, unlike the String and reference fields, which
            // accept null. For example, a handle holding "spiritual" mapped to null throws, while
            // a handle with no "spiritual" key gives false.
            val __spiritual : Boolean?
            if (savedStateHandle.contains("spiritual")) {
                __spiritual = savedStateHandle["spiritual"]
                if (__spiritual == null) {
                    throw IllegalArgumentException("Argument \"spiritual\" of type boolean does not support null values")
                }
            } else {
                __spiritual = false
            }
            val __social : Boolean?
            if (savedStateHandle.contains("social")) {
                __social = savedStateHandle["social"]
                if (__social == null) {
                    throw IllegalArgumentException("Argument \"social\" of type boolean does not support null values")
                }
            } else {
                __social = false
            }
            val __physical : Boolean?
            if (savedStateHandle.contains("physical")) {
                __physical = savedStateHandle["physical"]
                if (__physical == null) {
                    throw IllegalArgumentException("Argument \"physical\" of type boolean does not support null values")
                }
            } else {
                __physical = false
            }
            val __intellectual : Boolean?
            if (savedStateHandle.contains("intellectual")) {
                __intellectual = savedStateHandle["intellectual"]
                if (__intellectual == null) {
                    throw IllegalArgumentException("Argument \"intellectual\" of type boolean does not support null values")
                }
            } else {
                __intellectual = false
            }
            // The values are passed by position, so their order must match the constructor's
            // parameter order.
            return GoalEditComposeArgs(__noteId, __reference, __dataId, __spiritual, __social,
                    __physical, __intellectual)
        }
    }
}
