package org.valnoria.gliv.model.webservice.gliv

/**
 * No error handling here, so any failure propagates to the caller.
 */
suspend fun GlivService.getHomeUnitMembers(circleId: String) =
    connectedService.getHomeUnitMembers(circleId)
