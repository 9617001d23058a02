/*
 * Classifies rendition URLs by prefix and loads profile pictures with Coil. The prefix lists live
 * in ImageRenditionsInterceptor; the loader crops to a circle and falls back to a fixed drawable.
 */
package org.valnoria.gliv.ui.ext

import android.widget.ImageView
import coil.load
import coil.transform.CircleCropTransformation
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.util.ImageRenditionsInterceptor
import org.valnoria.mobile.image.ImageRendition
import org.valnoria.mobile.image.ImageRenditions

fun ImageRendition.isFirebaseStorageUrl() = ImageRenditionsInterceptor.firebasePrefixes.any { prefix -> url.startsWith(prefix) }
fun ImageRendition.isWebUrl() = ImageRenditionsInterceptor.webPrefixes.any { prefix -> url.startsWith(prefix) }


fun ImageView.loadProfileRenditions(
    renditions: String?,
    canSee: Boolean = !renditions.isNullOrBlank()
) {
    if (canSee) this.load(ImageRenditions(renditions)) {
        transformations(CircleCropTransformation())
        placeholder(R.drawable.profile_missing)
        error(R.drawable.profile_missing)
    }
    else load(R.drawable.profile_missing)
}
