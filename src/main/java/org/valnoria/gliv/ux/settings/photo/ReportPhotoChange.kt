/*
 * Records whether a new photo file was chosen and refreshes the combined changed state. It then
 * logs the confirmation screen when a file is present, or the plain photo screen otherwise.
 */
package org.valnoria.gliv.ux.settings.photo

import java.io.File
import org.valnoria.gliv.analytics.Analytics

internal fun ProfilePhotoViewModel.reportPhotoChange(file: File?, analytics: Analytics) {
    _isChangedFlow.value = file != null
    updateChanged()

    val screenName = when {
        isChangedFlow.value -> "Profile Photo Confirmation"
        else -> "Profile Photo"
    }
    analytics.postScreen(screenName)
}
