/*
 * Carries one optional "source" string and converts it to and from a Bundle or a SavedStateHandle.
 * Both directions use the same key, so toBundle followed by fromBundle gives back an equal object.
 */
package org.valnoria.gliv.ux.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfilePhotoFragmentArgs(val source: String? = null) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("source", this.source)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("source", this.source)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfilePhotoFragmentArgs {
            // The class loader is set before any read so that unparcelling uses this class's
            // loader.
            bundle.classLoader = ProfilePhotoFragmentArgs::class.java.classLoader
            // A missing key and a stored null both produce a null source.
            return ProfilePhotoFragmentArgs(
                if (bundle.containsKey("source")) bundle.getString("source") else null
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfilePhotoFragmentArgs {
            // The same rule applies to a SavedStateHandle: with no "source" entry, the result is
            // null.
            return ProfilePhotoFragmentArgs(
                if (savedStateHandle.contains("source")) savedStateHandle["source"] else null
            )
        }
    }
}
