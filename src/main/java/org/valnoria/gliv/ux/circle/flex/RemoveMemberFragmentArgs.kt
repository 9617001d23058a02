/*
 * Carries the two navigation arguments of the remove-member page, a circle id and a
 * FlexibleMemberTabs tab, to and from a Bundle or a SavedStateHandle. Writing stores the tab as
 * Parcelable or Serializable. Reading checks that each key is present and non-null, and throws
 * IllegalArgumentException otherwise. FlexibleMemberTabs is an enum, and Java enums are
 * Serializable, so the UnsupportedOperationException branches are not reached for it.
 */
package org.valnoria.gliv.ux.circle.flex

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class RemoveMemberFragmentArgs(
    val circleId: String,
    val tab: FlexibleMemberTabs
) : NavArgs {
    /**
     * Stores under the keys "circleId" and "tab", the same keys fromBundle reads back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("circleId", this.circleId)
        // Parcelable is preferred when both interfaces apply. The check is on the class, not the
        // value, so it gives the same branch on every call.
        if (Parcelable::class.java.isAssignableFrom(FlexibleMemberTabs::class.java)) {
            result.putParcelable("tab", this.tab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FlexibleMemberTabs::class.java)) {
            result.putSerializable("tab", this.tab as Serializable)
        } else {
            throw UnsupportedOperationException(FlexibleMemberTabs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable order, for
     * consumers that read arguments from a SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["circleId"] = this.circleId
        if (Parcelable::class.java.isAssignableFrom(FlexibleMemberTabs::class.java)) {
            result.set("tab", this.tab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FlexibleMemberTabs::class.java)) {
            result.set("tab", this.tab as Serializable)
        } else {
            throw UnsupportedOperationException(FlexibleMemberTabs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemoveMemberFragmentArgs {
            // Sets the class loader before any read, so a Parcelable or Serializable tab value can
            // be unmarshalled with this app's classes.
            bundle.classLoader = RemoveMemberFragmentArgs::class.java.classLoader
            val __circleId : String?
            if (bundle.containsKey("circleId")) {
                __circleId = bundle.getString("circleId")
                if (__circleId == null) {
                    throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            val __tab : FlexibleMemberTabs?
            if (bundle.containsKey("tab")) {
                if (Parcelable::class.java.isAssignableFrom(FlexibleMemberTabs::class.java) ||
                        Serializable::class.java.isAssignableFrom(FlexibleMemberTabs::class.java)) {
                    // The cast is nullable so that a stored null reaches the explicit null check
                    // below; a value of another type fails here with ClassCastException.
                    __tab = bundle.get("tab") as FlexibleMemberTabs?
                } else {
                    throw UnsupportedOperationException(FlexibleMemberTabs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tab == null) {
                    throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue")
            }
            return RemoveMemberFragmentArgs(__circleId, __tab)
        }

        /**
         * Unlike fromBundle, this applies no Parcelable or Serializable test, because a
         * SavedStateHandle returns stored values as objects. The presence and null rules are the
         * same.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RemoveMemberFragmentArgs {
            val __circleId : String?
            if (savedStateHandle.contains("circleId")) {
                __circleId = savedStateHandle["circleId"]
                if (__circleId == null) {
                    throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            val __tab : FlexibleMemberTabs?
            if (savedStateHandle.contains("tab")) {
                // The type of the read is inferred from the FlexibleMemberTabs? declaration.
                __tab = savedStateHandle["tab"]
                if (__tab == null) {
                    throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue")
            }
            return RemoveMemberFragmentArgs(__circleId, __tab)
        }
    }
}
