/*
 * Holds the three arguments needed to open the shared-list screen and moves them in and out of a
 * Bundle or a SavedStateHandle under the fixed keys "sharedItemsType", "circleId" and
 * "isParentView". Writers and readers must use the same keys, so renaming one key on only one side
 * breaks the round trip. Before storing a non-primitive value, the code checks its declared class
 * at runtime for Parcelable, then Serializable. If it is neither, it throws
 * UnsupportedOperationException. Readers throw IllegalArgumentException when a key is absent or
 * holds null, so all three arguments are required and none has a default.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.data.Uuid

/**
 * All three properties are non-null and have no defaults, so every construction path must supply
 * each one.
 */
data class SharedListComposeArgs(
    val sharedItemsType: SharedItemsType,
    val circleId: Uuid,
    val isParentView: Boolean
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a type implementing both is stored with
     * putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test uses the declared class SharedItemsType, not the runtime instance, so the same
        // branch is taken on every call.
        if (Parcelable::class.java.isAssignableFrom(SharedItemsType::class.java)) {
            result.putParcelable("sharedItemsType", this.sharedItemsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SharedItemsType::class.java)) {
            result.putSerializable("sharedItemsType", this.sharedItemsType as Serializable)
        } else {
            // This is reached only when SharedItemsType implements neither interface, which makes
            // every call fail the same way.
            throw UnsupportedOperationException(SharedItemsType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putParcelable("circleId", this.circleId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.putSerializable("circleId", this.circleId as Serializable)
        } else {
            throw UnsupportedOperationException(Uuid::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A primitive boolean needs no type check and is always written.
        result.putBoolean("isParentView", this.isParentView)
        return result
    }

    /**
     * This mirrors toBundle with identical keys and the same Parcelable-first order, so
     * fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SharedItemsType::class.java)) {
            result.set("sharedItemsType", this.sharedItemsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SharedItemsType::class.java)) {
            result.set("sharedItemsType", this.sharedItemsType as Serializable)
        } else {
            throw UnsupportedOperationException(SharedItemsType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.set("circleId", this.circleId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
            result.set("circleId", this.circleId as Serializable)
        } else {
            throw UnsupportedOperationException(Uuid::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isParentView", this.isParentView)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SharedListComposeArgs {
            // Setting the class loader lets the bundle unmarshal Parcelable values of app classes
            // such as SharedItemsType and Uuid.
            bundle.setClassLoader(SharedListComposeArgs::class.java.classLoader)
            val __sharedItemsType : SharedItemsType?
            if (bundle.containsKey("sharedItemsType")) {
                if (Parcelable::class.java.isAssignableFrom(SharedItemsType::class.java) ||
                        Serializable::class.java.isAssignableFrom(SharedItemsType::class.java)) {
                    // get returns the value in whichever form toBundle stored it, and the cast
                    // restores the declared type.
                    __sharedItemsType = bundle.get("sharedItemsType") as SharedItemsType?
                } else {
                    throw UnsupportedOperationException(SharedItemsType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__sharedItemsType == null) {
                    throw IllegalArgumentException("Argument \"sharedItemsType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sharedItemsType\" is missing and does not have an android:defaultValue")
            }
            val __circleId : Uuid?
            if (bundle.containsKey("circleId")) {
                if (Parcelable::class.java.isAssignableFrom(Uuid::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
                    __circleId = bundle.get("circleId") as Uuid?
                } else {
                    throw UnsupportedOperationException(Uuid::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__circleId == null) {
                    throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            val __isParentView : Boolean
            if (bundle.containsKey("isParentView")) {
                // getBoolean would silently return false for a missing key, so the containsKey
                // check above is what makes this argument required.
                __isParentView = bundle.getBoolean("isParentView")
            } else {
                throw IllegalArgumentException("Required argument \"isParentView\" is missing and does not have an android:defaultValue")
            }
            return SharedListComposeArgs(__sharedItemsType, __circleId, __isParentView)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SharedListComposeArgs {
            val __sharedItemsType : SharedItemsType?
            if (savedStateHandle.contains("sharedItemsType")) {
                // Unlike fromBundle, there is no Parcelable or Serializable check here; the value
                // is read back as stored.
                __sharedItemsType = savedStateHandle.get<SharedItemsType?>("sharedItemsType")
                if (__sharedItemsType == null) {
                    throw IllegalArgumentException("Argument \"sharedItemsType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sharedItemsType\" is missing and does not have an android:defaultValue")
            }
            val __circleId : Uuid?
            if (savedStateHandle.contains("circleId")) {
                __circleId = savedStateHandle.get<Uuid?>("circleId")
                if (__circleId == null) {
                    throw IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue")
            }
            // This is nullable only because SavedStateHandle.get can return null; a stored null is
            // rejected below.
            val __isParentView : Boolean?
            if (savedStateHandle.contains("isParentView")) {
                __isParentView = savedStateHandle.get<Boolean?>("isParentView")
                if (__isParentView == null) {
                    throw IllegalArgumentException("Argument \"isParentView\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isParentView\" is missing and does not have an android:defaultValue")
            }
            return SharedListComposeArgs(__sharedItemsType, __circleId, __isParentView)
        }
    }
}
