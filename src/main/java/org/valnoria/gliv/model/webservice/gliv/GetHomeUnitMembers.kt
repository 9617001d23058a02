/*
 * Wraps circleId in Uuid for the connected members call; exceptions reach the caller.
 */
package org.valnoria.gliv.model.webservice.gliv

import org.valnoria.gliv.model.data.Uuid

suspend fun GlivService.getHomeUnitMembers(circleId: String) =
    connectedService.getHomeUnitMembers(Uuid(circleId))
