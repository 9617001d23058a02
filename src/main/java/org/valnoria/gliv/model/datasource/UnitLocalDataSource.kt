/*
 * Keeps a local copy of a circle's members, their callings and its organization tree, and serves
 * it back to callers. Reads come from the user database's DAOs, either as a live flow or as a
 * one-off query. Each write runs in one user-database transaction: it deletes the circle's
 * existing rows and then inserts the DTO contents again, skipping entries with missing required
 * fields. saveMembers and saveOrganizations both delete the circle's callings and members, so
 * whichever runs later decides what those tables hold for that circle.
 */
package org.valnoria.gliv.model.datasource

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.base.DatabaseManager
import org.valnoria.gliv.model.db.circles.UnitCalling
import org.valnoria.gliv.model.db.circles.UnitMember
import org.valnoria.gliv.model.db.circles.UnitOrg
import org.valnoria.gliv.model.repo.store.DtoCalling
import org.valnoria.gliv.model.repo.store.DtoMember
import org.valnoria.gliv.model.repo.store.DtoOrg

@Singleton
class UnitLocalDataSource @Inject constructor(
    private val dbManager: DatabaseManager
) {

    /**
     * On each emission, every member's callings are loaded with a second query keyed only by
     * userId, and that is written into the emitted objects before the list is passed on.
     */
    fun getMembersFlow(circleId: Uuid): Flow<List<UnitMember>> {
        return dbManager.userDb.unitMemberDao.findFlow(circleId).map {
            it.forEach {
                it.callings = dbManager.userDb.unitCallingDao.find(it.userId)
            }
            it
        }
    }

    fun getOrganizationsFlow(circleId: Uuid): Flow<List<UnitOrg>> {
        return dbManager.userDb.unitOrgDao.findFlow(circleId)
    }

    suspend fun saveMembers(circleId: Uuid, members: List<DtoMember>) {
        dbManager.runUserTransaction {

            // Clearing first makes the result a full replacement of the circle's members and
            // callings, not a merge.
            unitMemberDao.deleteByCircleId(circleId)
            unitCallingDao.deleteByCircleId(circleId)

            members.forEach { member ->
                val userId = member.userId?.getUuid()
                val listPreferredName = member.listPreferredName
                val localPreferredName = member.localPreferredName
                // A member without an id or either name is dropped together with all of its
                // callings, because the calling loop below is never reached.
                if (userId == null || listPreferredName == null || localPreferredName == null) return@forEach

                unitMemberDao.save(
                    UnitMember(
                        circleId = circleId,
                        userId = userId,
                        listPreferredName = listPreferredName,
                        localPreferredName = localPreferredName,
                        imageUrl = member.renditions
                    )
                )

                member.callings?.forEach { calling ->
                    val positionId = calling?.positionTypeId
                    val positionNameTranslated = calling?.positionTypeNameTranslated
                    // Callings with no position id or translated name are skipped, but the member
                    // row above is already saved.
                    if (positionId == null || positionNameTranslated == null) return@forEach
                    unitCallingDao.save(
                        UnitCalling(
                            circleId = circleId,
                            userId = userId,
                            positionId = positionId,
                            positionNameTranslated = positionNameTranslated
                        )
                    )
                }
            }

        }
    }

    suspend fun saveOrganizations(circleId: Uuid, orgs: List<DtoOrg>) {
        dbManager.runUserTransaction {

            // This also deletes members and callings stored by saveMembers, and the tree walk puts
            // back only the members found under an org's positions.
            unitOrgDao.deleteByCircleId(circleId)
            unitCallingDao.deleteByCircleId(circleId)
            unitMemberDao.deleteByCircleId(circleId)

            orgs.forEach { org ->
                saveOrganization(
                    circleId = circleId,
                    org = org
                )
            }

        }
    }

    /**
     * Walks the tree depth-first: the org row, then its children, then its positions. If an org
     * has no id or translated name, the early return skips that org and its whole subtree. For
     * example, if child B of A has no name, A is saved but nothing under B is.
     */
    private suspend fun UserDatabase.saveOrganization(
        circleId: Uuid,
        org: DtoOrg
    ) {
        val orgId = org.id?.getUuid()
        val orgNameTranslated = org.translatedName
        if (orgId == null || orgNameTranslated == null) return
        unitOrgDao.save(
            UnitOrg(
                circleId = circleId,
                orgId = orgId,
                parentId = org.parentId?.getUuid(),
                orgNameTranslated = orgNameTranslated
            )
        )

        org.childOrgs?.forEach { childOrg ->
            saveOrganization(
                circleId = circleId,
                org = childOrg
            )
        }

        org.unitPositions?.forEach { calling ->
            saveCalling(
                circleId = circleId,
                calling = calling,
                orgId = orgId
            )
        }
    }

    private suspend fun UserDatabase.saveCalling(
        circleId: Uuid,
        calling: DtoCalling,
        orgId: Uuid
    ) {
        // Each member is saved once for every calling they appear in, and how those repeated rows
        // combine is left to the DAO's save. The member row is written even when the calling
        // itself is skipped below.
        calling.membersInCalling?.forEach { member ->
            saveMember(
                circleId = circleId,
                member = member
            )
            val userId = member.userId?.getUuid()
            val positionId = calling.positionTypeId
            val positionNameTranslated = calling.positionTypeNameTranslated
            // Unlike saveMembers, these callings carry the orgId of the org they were found under.
            if (userId == null || positionId == null || positionNameTranslated == null) return@forEach
            unitCallingDao.save(
                UnitCalling(
                    circleId = circleId,
                    userId = userId,
                    positionId = positionId,
                    positionNameTranslated = positionNameTranslated,
                    orgId = orgId
                )
            )
        }
    }

    private suspend fun UserDatabase.saveMember(
        circleId: Uuid,
        member: DtoMember
    ) {
        val userId = member.userId?.getUuid()
        val listPreferredName = member.listPreferredName
        val localPreferredName = member.localPreferredName
        if (userId == null || listPreferredName == null || localPreferredName == null) return
        // Members saved here have no imageUrl, since the position DTO supplies no renditions.
        unitMemberDao.save(
            UnitMember(
                circleId = circleId,
                userId = userId,
                listPreferredName = listPreferredName,
                localPreferredName = localPreferredName
            )
        )
    }

    /**
     * The query is scoped by both the home-unit circle id and the calling id, and runs once with
     * no live updates.
     */
    suspend fun assignedMembers(homeUnitCircleId: Uuid, callingId: Int): List<UnitMember> {
        return dbManager.userDb.unitMemberDao.find(homeUnitCircleId, callingId)
    }

}
