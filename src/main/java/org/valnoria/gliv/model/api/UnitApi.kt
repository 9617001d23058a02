/*
 * Declares lookups scoped to a circle Uuid. Members and organizations stream as lists of database
 * rows. The suspend calls return web-service DtoOrg values, or members for an Int callingId.
 */
package org.valnoria.gliv.model.api

import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.circles.UnitMember
import org.valnoria.gliv.model.db.user.circles.UnitOrg
import org.valnoria.gliv.model.webservice.gliv.DtoOrg

interface UnitApi {
    fun membersFlow(circleId: Uuid): Flow<List<UnitMember>>
    fun organizationsFlow(circleId: Uuid): Flow<List<UnitOrg>>
    suspend fun organizationsGet(homeUnitCircleId: Uuid): List<DtoOrg>
    suspend fun assignedMembers(homeUnitCircleId: Uuid, callingId: Int): List<UnitMember>
}
