/*
 * Deletes profile images in both image folders through the connected service; any exception is
 * logged, not rethrown.
 */
package org.valnoria.gliv.model.webservice.gliv

import co.touchlab.kermit.Logger
import org.valnoria.gliv.model.webservice.BaseService.Companion.process

suspend fun GlivService.deleteProfileImage() {
    try {
        process(connectedService.deleteProfileImages(GlivWsApi.ImageFolder.BOTH), "deleteProfileImage")
    } catch (e: Exception) {
        Logger.e("deleteProfileImage failed", e)
    }
}
