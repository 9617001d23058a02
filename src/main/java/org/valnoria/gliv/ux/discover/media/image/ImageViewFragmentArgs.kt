/*
 * Carries the image screen's five optional string arguments and converts them to and from a Bundle
 * and a SavedStateHandle. Each form stores each property under a key equal to its property name.
 * The to-methods write every key, even when its value is null. The from-methods read each key only
 * if it is present and use null otherwise. A round trip therefore gives back an equal instance:
 * ImageViewFragmentArgs(url = "a").toBundle() holds five keys, four of them null, and fromBundle
 * on that Bundle rebuilds url "a" with the other four properties null.
 */
package org.valnoria.gliv.ux.discover.media.image

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every property is nullable with a null default, so ImageViewFragmentArgs() with no arguments is
 * valid and all of its fields are null.
 */
data class ImageViewFragmentArgs(
    val url: String? = null,
    val renditions: String? = null,
    val dataId: String? = null,
    val circleId: String? = null,
    val postId: String? = null
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("BundleDeserializationCheck")
    fun toBundle(): Bundle {
        // All five keys are always put, so a reader sees containsKey as true even for a null
        // value.
        val __result = Bundle()
        __result.putString("url", this.url)
        __result.putString("renditions", this.renditions)
        __result.putString("dataId", this.dataId)
        __result.putString("circleId", this.circleId)
        __result.putString("postId", this.postId)
        return __result
    }

    @Suppress("UNCHECKED_CAST")
    @RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    fun toSavedStateHandle(): SavedStateHandle {
        // Same layout as toBundle. Null values are stored under their keys rather than left out.
        val __result = SavedStateHandle()
        __result["url"] = this.url
        __result["renditions"] = this.renditions
        __result["dataId"] = this.dataId
        __result["circleId"] = this.circleId
        __result["postId"] = this.postId
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageViewFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any values are read
            // from it.
            bundle.setClassLoader(ImageViewFragmentArgs::class.java.classLoader)
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
            } else {
                __url = null
            }
            val __renditions : String?
            if (bundle.containsKey("renditions")) {
                __renditions = bundle.getString("renditions")
            } else {
                __renditions = null
            }
            val __dataId : String?
            if (bundle.containsKey("dataId")) {
                __dataId = bundle.getString("dataId")
            } else {
                __dataId = null
            }
            val __circleId : String?
            if (bundle.containsKey("circleId")) {
                __circleId = bundle.getString("circleId")
            } else {
                __circleId = null
            }
            val __postId : String?
            if (bundle.containsKey("postId")) {
                __postId = bundle.getString("postId")
            } else {
                __postId = null
            }
            return ImageViewFragmentArgs(__url, __renditions, __dataId, __circleId, __postId)
        }

        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageViewFragmentArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
            } else {
                __url = null
            }
            val __renditions : String?
            if (savedStateHandle.contains("renditions")) {
                __renditions = savedStateHandle["renditions"]
            } else {
                __renditions = null
            }
            val __dataId : String?
            if (savedStateHandle.contains("dataId")) {
                __dataId = savedStateHandle["dataId"]
            } else {
                __dataId = null
            }
            val __circleId : String?
            if (savedStateHandle.contains("circleId")) {
                __circleId = savedStateHandle["circleId"]
            } else {
                __circleId = null
            }
            val __postId : String?
            if (savedStateHandle.contains("postId")) {
                __postId = savedStateHandle["postId"]
            } else {
                __postId = null
            }
            // Arguments are passed in declaration order, matching the constructor's parameter
            // order.
            return ImageViewFragmentArgs(__url, __renditions, __dataId, __circleId, __postId)
        }
    }
}
