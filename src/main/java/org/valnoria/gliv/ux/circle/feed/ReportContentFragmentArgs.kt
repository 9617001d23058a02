/*
 * Holds the six required values for the report-content screen (circle id and name, post id,
 * timestamp, reporter and preferred name) and converts them to and from a Bundle and a
 * SavedStateHandle, using keys equal to the property names. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. Each writer stores every field, and each
 * reader throws IllegalArgumentException when a key is absent or holds null, so all six must be
 * present. Uuid and Timestamp values are checked for Parcelable or Serializable support, and
 * UnsupportedOperationException is thrown if neither applies. The key strings match the constants
 * ReportContentViewModel reads from its own SavedStateHandle.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.google.firebase.Timestamp
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid

/**
 * Immutable data class, so equality, hashCode and copy cover all six fields; it implements the
 * NavArgs marker interface.
 */
data class ReportContentFragmentArgs(
    val circleId: Uuid,
    val circleName: String,
    val postId: Uuid,
    val timestamp: Timestamp,
    val reporter: String,
    val preferredName: String
) : NavArgs {
    /**
     * Builds a new Bundle with one entry per property. The three object-typed fields go through a
     * type check so that the Bundle gets the Parcelable form when it is available. The method
     * throws before returning if Uuid or Timestamp is neither Parcelable nor Serializable, so a
     * partly filled Bundle is never returned.
     */
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // The check runs on the class, not the instance, so every call takes the same branch;
        // Parcelable wins when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            __outBundle.putParcelable("circleId", this.circleId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            __outBundle.putSerializable("circleId", this.circleId as Serializable)
        } else {
            throw UnsupportedOperationException(Uuid::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Strings are stored with putString under keys identical to the property names, and
        // fromBundle reads them back with getString.
        __outBundle.putString("circleName", this.circleName)
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            __outBundle.putParcelable("postId", this.postId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            __outBundle.putSerializable("postId", this.postId as Serializable)
        } else {
            throw UnsupportedOperationException(Uuid::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Timestamp gets the same Parcelable-then-Serializable choice as the two ids.
        if (Parcelable::class.java.isAssignableFrom(Timestamp::class.java)) {
            __outBundle.putParcelable("timestamp", this.timestamp as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Timestamp::class.java)) {
            __outBundle.putSerializable("timestamp", this.timestamp as Serializable)
        } else {
            throw UnsupportedOperationException(Timestamp::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __outBundle.putString("reporter", this.reporter)
        __outBundle.putString("preferredName", this.preferredName)
        return __outBundle
    }

    /**
     * Mirrors toBundle but stores each value as it is, since SavedStateHandle accepts the objects
     * directly. Both branches of each type check store the same value, so the checks only decide
     * whether UnsupportedOperationException is thrown.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            __outSavedStateHandle["circleId"] = this.circleId
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            __outSavedStateHandle["circleId"] = this.circleId
        } else {
            throw UnsupportedOperationException(Uuid::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __outSavedStateHandle["circleName"] = this.circleName
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            __outSavedStateHandle["postId"] = this.postId
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            __outSavedStateHandle["postId"] = this.postId
        } else {
            throw UnsupportedOperationException(Uuid::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Timestamp::class.java)) {
            __outSavedStateHandle["timestamp"] = this.timestamp
        } else if (Serializable::class.java.isAssignableFrom(Timestamp::class.java)) {
            __outSavedStateHandle["timestamp"] = this.timestamp
        } else {
            throw UnsupportedOperationException(Timestamp::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __outSavedStateHandle["reporter"] = this.reporter
        __outSavedStateHandle["preferredName"] = this.preferredName
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportContentFragmentArgs {
            // Sets the class loader before any read, so Parcelable values such as Uuid or
            // Timestamp are unparceled with this app's classes available.
            bundle.classLoader = ReportContentFragmentArgs::class.java.classLoader
            val __circleId : Uuid?
            if (bundle.containsKey("circleId")) {
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
                    Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    // bundle.get returns whichever form toBundle stored, Parcelable or
                    // Serializable, and the cast accepts both; a value of another type under this
                    // key fails here with ClassCastException.
                    __circleId = bundle.get("circleId") as Uuid?
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that exists but maps to null is rejected separately from a missing key,
                // with a different message.
                if (__circleId == null) {
                    throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            val __circleName : String?
            if (bundle.containsKey("circleName")) {
                // getString returns null both for a stored null and for a non-String value under
                // the key, so either case ends in the exception below.
                __circleName = bundle.getString("circleName")
                if (__circleName == null) {
                    throw IllegalArgumentException("Argument \"circleName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleName\" is missing and does not have an android:defaultValue")
            }
            val __postId : Uuid?
            if (bundle.containsKey("postId")) {
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
                    Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    __postId = bundle.get("postId") as Uuid?
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            val __timestamp : Timestamp?
            if (bundle.containsKey("timestamp")) {
                if (Parcelable::class.java.isAssignableFrom(Timestamp::class.java) ||
                    Serializable::class.java.isAssignableFrom(Timestamp::class.java)) {
                    __timestamp = bundle.get("timestamp") as Timestamp?
                } else {
                    throw UnsupportedOperationException(Timestamp::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__timestamp == null) {
                    throw IllegalArgumentException("Argument \"timestamp\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timestamp\" is missing and does not have an android:defaultValue")
            }
            val __reporter : String?
            if (bundle.containsKey("reporter")) {
                __reporter = bundle.getString("reporter")
                if (__reporter == null) {
                    throw IllegalArgumentException("Argument \"reporter\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reporter\" is missing and does not have an android:defaultValue")
            }
            val __preferredName : String?
            if (bundle.containsKey("preferredName")) {
                __preferredName = bundle.getString("preferredName")
                if (__preferredName == null) {
                    throw IllegalArgumentException("Argument \"preferredName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"preferredName\" is missing and does not have an android:defaultValue")
            }
            // Reached only after all six values pass their checks, so every argument is smart-cast
            // to non-null.
            return ReportContentFragmentArgs(__circleId, __circleName, __postId, __timestamp, __reporter, __preferredName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportContentFragmentArgs {
            val __circleId : Uuid?
            if (savedStateHandle.contains("circleId")) {
                __circleId = savedStateHandle["circleId"]
                if (__circleId == null) {
                    throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            val __circleName : String?
            if (savedStateHandle.contains("circleName")) {
                __circleName = savedStateHandle["circleName"]
                if (__circleName == null) {
                    throw IllegalArgumentException("Argument \"circleName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleName\" is missing and does not have an android:defaultValue")
            }
            val __postId : Uuid?
            if (savedStateHandle.contains("postId")) {
                __postId = savedStateHandle["postId"]
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            val __timestamp : Timestamp?
            if (savedStateHandle.contains("timestamp")) {
                __timestamp = savedStateHandle["timestamp"]
                if (__timestamp == null) {
                    throw IllegalArgumentException("Argument \"timestamp\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timestamp\" is missing and does not have an android:defaultValue")
            }
            val __reporter : String?
            if (savedStateHandle.contains("reporter")) {
                __reporter = savedStateHandle["reporter"]
                if (__reporter == null) {
                    throw IllegalArgumentException("Argument \"reporter\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reporter\" is missing and does not have an android:defaultValue")
            }
            val __preferredName : String?
            if (savedStateHandle.contains("preferredName")) {
                __preferredName = savedStateHandle["preferredName"]
                if (__preferredName == null) {
                    throw IllegalArgumentException("Argument \"preferredName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"preferredName\" is missing and does not have an android:defaultValue")
            }
            // Argument order must follow the constructor; circleId and postId are both Uuid, so
            // swapping them would still compile.
            return ReportContentFragmentArgs(__circleId, __circleName, __postId, __timestamp, __reporter, __preferredName)
        }
    }
}
