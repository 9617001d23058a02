/*
 * Chooses what to display: a newly chosen file first, then the stored image file for the profile
 * if it exists on disk, and otherwise the profile's remote renditions.
 */
package org.valnoria.gliv.ux.settings.photo

import java.io.File
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.mobile.image.ImageRenditions

internal fun ProfilePhotoViewModel.resolvePhoto(
    pp: ProfilePrivate,
    file: File?,
): Any = when {
    file != null -> file
    else -> {
        val imageFile = photoUtil.imageFile(pp)
        when {
            imageFile.exists() -> imageFile
            else -> ImageRenditions(pp.personalRenditions)
        }
    }
}
