package org.valnoria.gliv.model.webservice.gliv

import co.touchlab.kermit.Logger
import org.valnoria.gliv.model.webservice.BaseService

/**
 * Failures are logged and swallowed, so callers cannot tell whether the images were deleted.
 */
suspend fun GlivService.deleteProfileImage() {
    try {
        connectedService.deleteProfileImages(GlivWsApi.ImageFolder.BOTH).process("deleteProfileImage")
    } catch (e: Exception) {
        Logger.e("deleteProfileImage failed", e)
    }
}
