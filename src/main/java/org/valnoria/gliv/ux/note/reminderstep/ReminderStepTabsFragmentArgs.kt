/*
 * Carries the four navigation arguments of the reminder step tabs screen and converts them to and
 * from a Bundle. toBundle writes each value under a key equal to its property name, and fromBundle
 * reads the same keys back, so a key renamed or added in one method must change in the other too.
 * On read, itemType, noteId and noteItemId are required, while tab falls back to DETAILS when its
 * key is absent. Uuid and DetailsProgressTab values are stored as Parcelable when the type
 * implements it, and otherwise as Serializable.
 */
package org.valnoria.gliv.ux.note.reminderstep

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.note.progress.DetailsProgressTab

/**
 * tab defaults to DETAILS both when the class is built in code without it and when fromBundle
 * finds no tab key.
 */
data class ReminderStepTabsFragmentArgs(
    val itemType: String,
    val noteId: Uuid,
    val noteItemId: Uuid,
    val tab: DetailsProgressTab = DetailsProgressTab.DETAILS
) : NavArgs {
    /**
     * Builds a new Bundle on each call. The Parcelable check runs before the Serializable one, so
     * a type that implements both is written with putParcelable. For noteId and noteItemId, a type
     * implementing neither throws UnsupportedOperationException, and no bundle is returned.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("itemType", this.itemType)
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putParcelable("noteId", this.noteId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putSerializable("noteId", this.noteId as Serializable)
        } else {
            throw UnsupportedOperationException(Uuid::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putParcelable("noteItemId", this.noteItemId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putSerializable("noteItemId", this.noteItemId as Serializable)
        } else {
            throw UnsupportedOperationException(Uuid::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This branch has no else: if DetailsProgressTab implemented neither interface, the tab
        // key would simply be left out. fromBundle would then read DETAILS for it.
        if (Parcelable::class.java.isAssignableFrom(DetailsProgressTab::class.java)) {
            result.putParcelable("tab", this.tab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailsProgressTab::class.java)) {
            result.putSerializable("tab", this.tab as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReminderStepTabsFragmentArgs {
            // Setting the class loader before any get call lets the bundle find the app's own
            // Parcelable or Serializable classes when it unpacks its values.
            bundle.classLoader = ReminderStepTabsFragmentArgs::class.java.classLoader
            val __itemType : String?
            if (bundle.containsKey("itemType")) {
                __itemType = bundle.getString("itemType")
                // A key that is present but holds null is rejected just like a missing key, with a
                // different message. So null cannot be used to mean that there is no value.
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
                    // The cast throws ClassCastException if the key holds some other type, such as
                    // a String id. Only a real Uuid or null gets through to the null check below.
                    __noteId = bundle.get("noteId") as Uuid?
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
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
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__noteItemId == null) {
                    throw IllegalArgumentException("Argument \"noteItemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"noteItemId\" is missing and does not have an android:defaultValue")
            }
            // tab is the only optional argument. A missing key gives DETAILS, but a key set to
            // null still throws, so a caller that wants the default must leave the key out.
            val __tab : DetailsProgressTab?
            if (bundle.containsKey("tab")) {
                if (Parcelable::class.java.isAssignableFrom(DetailsProgressTab::class.java) ||
                        Serializable::class.java.isAssignableFrom(DetailsProgressTab::class.java)) {
                    __tab = bundle.get("tab") as DetailsProgressTab?
                } else {
                    throw UnsupportedOperationException(DetailsProgressTab::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tab == null) {
                    throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
                }
            } else {
                __tab = DetailsProgressTab.DETAILS
            }
            // Values are passed in constructor order, so fromBundle(args.toBundle()) gives back an
            // object equal to args.
            return ReminderStepTabsFragmentArgs(__itemType, __noteId, __noteItemId, __tab)
        }
    }
}
