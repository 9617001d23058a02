/*
 * Sends a restriction status change for the user through the connected service and reduces the
 * outcome to true or false.
 */
package org.valnoria.gliv.model.webservice.gliv

import co.touchlab.kermit.Logger
import org.valnoria.gliv.model.webservice.BaseService.Companion.process

suspend fun GlivService.userRestrictionUpdate(
    userId: String,
    status: GlivWsApi.RestrictionStatus
): Boolean {
    return try {
        val api = connectedService
        val response =
            api.userRestrictionUpdateOauth(userId, status)
        // An exception from the request or from process skips the true below and yields false.
        process(response, "userRestrictionUpdate")
        true
    } catch (e: Exception) {
        Logger.e(e) { "userRestrictionUpdate failed" }
        false
    }
}
