/*
 * Reports a post in a circle, passing circle, reporter and poster names to the connected OAuth
 * call; exceptions are logged and not rethrown.
 */
package org.valnoria.gliv.model.webservice.gliv

import co.touchlab.kermit.Logger
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.BaseService.Companion.process

suspend fun GlivService.reportPost(
    circleId: String,
    circleName: String,
    reporterName: String,
    posterName: String
) {
    try {
        process(connectedService.reportContentOauth(Uuid(circleId), circleName, reporterName, posterName), "reportPost")
    } catch (e: Exception) {
        Logger.e("reportPost failed", e)
    }
}
