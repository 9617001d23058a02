package org.valnoria.gliv.model.webservice.gliv

import co.touchlab.kermit.Logger
import org.valnoria.gliv.model.webservice.BaseService

suspend fun GlivService.reportPost(
    circleId: String,
    circleName: String,
    reporterName: String,
    posterName: String
) {
    // Errors are logged only; the caller gets no signal that the report failed.
    try {
        connectedService.reportContentOauth(circleId, circleName, reporterName, posterName).process("reportPost")
    } catch (e: Exception) {
        Logger.e("reportPost failed", e)
    }
}
