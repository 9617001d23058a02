package org.valnoria.gliv.model.repository.unit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.model.data.DtoCalling
import org.valnoria.gliv.model.webservice.gliv.DtoMember
import org.valnoria.gliv.model.webservice.gliv.DtoOrg
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.db.user.circles.UnitCalling
import org.valnoria.gliv.model.db.user.circles.UnitMember
import org.valnoria.gliv.model.db.user.circles.UnitOrg

@Singleton
class UnitLocalDataSource @Inject constructor(
    private val dbManager: UserDatabaseWrapper,
) {

    /**
     * Callings are loaded per member on each emission, so a list of N members makes N calling
     * lookups every time the member table changes.
     */
    fun getMembersFlow(circleId: Uuid): Flow<List<UnitMember>> = dbManager.userDb.unitMemberDao.findFlow(circleId).map {
        it.forEach { member ->
            member.callings = dbManager.userDb.unitCallingDao.find(member.userId)
        }
        it
    }

    fun getOrganizationsFlow(circleId: Uuid): Flow<List<UnitOrg>> = dbManager.userDb.unitOrgDao.findFlow(circleId)

    suspend fun saveMembers(circleId: Uuid, members: List<DtoMember>) {
        dbManager.runUserTransaction {
            // Everything stored for this circle is replaced in one transaction, so observers of
            // the member flow never see a half-written list.
            unitMemberDao.deleteByCircleId(circleId)
            unitCallingDao.deleteByCircleId(circleId)
            members.forEach { member ->
                val userId = member.userId?.getUuid()
                val listPreferredName = member.listPreferredName
                val localPreferredName = member.localPreferredName
                if (userId != null && listPreferredName != null && localPreferredName != null) {
                    unitMemberDao.save(
                        UnitMember(
                            circleId = circleId,
                            userId = userId,
                            listPreferredName = listPreferredName,
                            localPreferredName = localPreferredName,
                        )
                    )
                    // Callings are only stored for members that were saved
                    member.callings?.forEach { calling ->
                        val positionTypeId = calling?.positionTypeId
                        val positionTypeName = calling?.positionTypeNameTranslated
                        // Callings saved here have no orgId, unlike those saved through the org
                        // tree.
                        if (positionTypeId != null && positionTypeName != null) {
                            unitCallingDao.save(
                                UnitCalling(
                                    circleId = circleId,
                                    userId = userId,
                                    positionTypeId = positionTypeId,
                                    positionTypeNameTranslated = positionTypeName,
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    suspend fun saveOrganizations(circleId: Uuid, orgs: List<DtoOrg>) {
        dbManager.runUserTransaction {
            unitOrgDao.deleteByCircleId(circleId)
            // Member and calling rows are cleared too, because the org tree rebuilds both from
            // membersInCalling; saveMembers afterwards would replace them again.
            unitCallingDao.deleteByCircleId(circleId)
            unitMemberDao.deleteByCircleId(circleId)
            orgs.forEach { org -> saveOrganization(db = this, circleId = circleId, org = org) }
        }
    }

    /**
     * Walks the org tree depth-first: an org with no id or translatedName is skipped along with
     * its whole subtree, including its children and their callings.
     */
    private suspend fun saveOrganization(db: UserDatabase, circleId: Uuid, org: DtoOrg) {
        val orgId = org.id?.getUuid()
        val translatedName = org.translatedName
        if (orgId == null || translatedName == null) return
        db.unitOrgDao.save(
            UnitOrg(
                circleId = circleId,
                orgId = orgId,
                parentId = org.parentId?.getUuid(),
                translatedName = translatedName,
            )
        )
        // Children are stored as their own rows; each keeps its own parentId, so the hierarchy is
        // held by parentId rather than by nesting.
        org.childOrgs?.forEach { childOrg -> saveOrganization(db, circleId, childOrg) }
        org.unitPositions?.forEach { calling -> saveCalling(db, circleId, calling = calling, orgId = orgId) }
    }

    /**
     * Saves each listed member, then one calling row per member; members lacking an id or a name
     * get no member row, yet still get a calling row when userId and both position fields are
     * present.
     */
    private suspend fun saveCalling(db: UserDatabase, circleId: Uuid, calling: DtoCalling, orgId: Uuid?) {
        val membersInCalling = calling.membersInCalling ?: return
        membersInCalling.forEach { member ->
            saveMember(db, circleId, member)
            val userId = member.userId?.getUuid()
            val positionTypeId = calling.positionTypeId
            val positionTypeName = calling.positionTypeNameTranslated
            if (userId != null && positionTypeId != null && positionTypeName != null) {
                db.unitCallingDao.save(
                    UnitCalling(
                        circleId = circleId,
                        userId = userId,
                        positionTypeId = positionTypeId,
                        positionTypeNameTranslated = positionTypeName,
                        orgId = orgId,
                    )
                )
            }
        }
    }

    private suspend fun saveMember(db: UserDatabase, circleId: Uuid, member: DtoMember) {
        val userId = member.userId?.getUuid()
        val listPreferredName = member.listPreferredName
        val localPreferredName = member.localPreferredName
        if (userId != null && listPreferredName != null && localPreferredName != null) {
            db.unitMemberDao.save(
                UnitMember(
                    circleId = circleId,
                    userId = userId,
                    listPreferredName = listPreferredName,
                    localPreferredName = localPreferredName,
                )
            )
        }
    }

    /**
     * Looks up this circle's members holding the given callingId.
     */
    suspend fun assignedMembers(
        homeUnitCircleId: Uuid,
        callingId: Int
    ): List<UnitMember> = dbManager.userDb.unitMemberDao.find(homeUnitCircleId, callingId)
}
