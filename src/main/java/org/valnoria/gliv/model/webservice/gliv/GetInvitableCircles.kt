package org.valnoria.gliv.model.webservice.gliv

import co.touchlab.kermit.Logger
import org.valnoria.gliv.model.data.UnitCircles

/**
 * Never throws; a missing body or any exception yields empty circles.
 */
suspend fun GlivService.getInvitableCircles(): UnitCircles {
    return try {
        // When the OAuth call succeeds, return its circles (or empty circles if there is no body)
        connectedService.invitableCirclesOauth().body() ?: UnitCircles(null)
    } catch (e: Exception) {
        // If the OAuth call fails, return empty circles
        Logger.e("getInvitableCircles failed", e)
        UnitCircles(null)
    }
}
