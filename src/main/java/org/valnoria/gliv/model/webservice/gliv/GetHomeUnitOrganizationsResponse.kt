/*
 * Wraps circleId in Uuid for the connected organizations call; exceptions reach the caller.
 */
package org.valnoria.gliv.model.webservice.gliv

import org.valnoria.gliv.model.data.Uuid

suspend fun GlivService.getHomeUnitOrganizationsResponse(circleId: String) =
    connectedService.getHomeUnitOrganizations(Uuid(circleId))
