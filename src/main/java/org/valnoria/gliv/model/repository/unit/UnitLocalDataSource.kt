/*
 * Keeps one circle's unit data in the user database and reads it back as flows. There are two
 * write paths. saveMembers stores a flat member list whose callings carry no organization, and
 * saveOrganizations walks an organization tree, storing each org, each holder of its callings as a
 * member, and calling rows tagged with that org. Both paths delete the circle's calling rows
 * first, so the callings stored are those of whichever path ran last. getMembersFlow attaches
 * callings to each member, and getOrganizationsFlow rebuilds the tree from org rows, calling rows
 * fetched per org, and a snapshot of the members.
 */
package org.valnoria.gliv.model.repository.unit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.model.webservice.gliv.DtoCalling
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
     * Each member's callings are loaded again on each emission (the calling dao's find takes a
     * user id), every time the member table changes.
     */
    fun getMembersFlow(circleId: Uuid): Flow<List<UnitMember>> = dbManager.userDb.unitMemberDao().findFlow(circleId).map {
        // Sets callings on the member objects of the emitted list in place, and that same list is
        // returned below.
        it.forEach { member ->
            member.callings = dbManager.userDb.unitCallingDao().find(member.userId)
        }
        it
    }

    /**
     * The stored organizations rebuilt as the tree they were saved from: top-level organizations
     * (no parentId) with their child organizations, and in each its callings with the members
     * holding them.
     */
    fun getOrganizationsFlow(circleId: Uuid): Flow<List<DtoOrg>> = dbManager.userDb.unitOrgDao().findFlow(circleId).map { orgs ->
        val members = dbManager.userDb.unitMemberDao().findFlow(circleId).first().associateBy { it.userId }
        // The members map is read once per org emission through first(), so a change to the member
        // table alone does not emit a new tree. Callings are grouped by callingId: rows (u1, 5),
        // (u2, 5) and (u3, 7) become two DtoCallings, 5 holding u1 and u2 and 7 holding u3.
        // holders.first() is never empty because groupBy creates no empty groups. Holders missing
        // from the members map are dropped.
        suspend fun children(parentId: Uuid?): List<DtoOrg> = orgs.filter { it.parentId == parentId }.map { org ->
            DtoOrg(
                id = org.id.uuid,
                parentId = org.parentId?.uuid,
                translatedName = org.name,
                unitPositions = dbManager.userDb.unitCallingDao().findByOrg(circleId, org.id).groupBy { it.callingId }.map { (callingId, holders) ->
                    DtoCalling(
                        membersInCalling = holders.mapNotNull { members[it.userId] }.map { member ->
                            DtoMember(
                                localPreferredName = member.localPreferredName,
                                userId = member.userId.uuid,
                                listPreferredName = member.listPreferredName,
                                renditions = member.renditions,
                                profilePicturePrivacy = member.profilePicturePrivacy,
                            )
                        },
                        positionTypeId = callingId,
                        positionTypeNameTranslated = holders.first().callingName,
                        unitOrgId = org.id.uuid,
                    )
                },
                childOrgs = children(org.id),
            )
        }
        // Only orgs with a null parentId are roots, so an org whose parent row is not stored never
        // appears in the result. The recursion depends on the parent links forming a tree.
        children(null)
    }

    /**
     * Replaces this circle's members and all its calling rows with the given list.
     */
    suspend fun saveMembers(circleId: Uuid, members: List<DtoMember>) {
        dbManager.runUserTransaction { db ->
            db.unitMemberDao().deleteByCircleId(circleId)
            // This also removes calling rows written by saveOrganizations, so their org links are
            // lost after this call.
            db.unitCallingDao().deleteByCircleId(circleId)
            members.forEach { member ->
                val userId = member.userId?.getUuid()
                val listPreferredName = member.listPreferredName
                val localPreferredName = member.localPreferredName
                // A member missing a user id or either name is skipped, and so are all of that
                // member's callings.
                if (userId != null && listPreferredName != null && localPreferredName != null) {
                    db.unitMemberDao().save(
                        UnitMember(
                            homeUnitCircleId = circleId,
                            userId = userId,
                            listPreferredName = listPreferredName,
                            localPreferredName = localPreferredName,
                            renditions = member.renditions,
                            profilePicturePrivacy = member.profilePicturePrivacy,
                        )
                    )
                    // Callings are only stored for members that were saved
                    member.callings?.forEach { calling ->
                        val positionTypeId = calling?.positionTypeId
                        val positionTypeName = calling?.positionTypeNameTranslated
                        // A calling needs both a type id and a translated name. orgId is null
                        // because the flat list carries no organization.
                        if (positionTypeId != null && positionTypeName != null) {
                            db.unitCallingDao().save(
                                UnitCalling(
                                    homeUnitCircleId = circleId,
                                    userId = userId,
                                    callingId = positionTypeId,
                                    callingName = positionTypeName,
                                    orgId = null,
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the circle's org rows and calling rows. Member rows are only added or saved again,
     * never deleted here.
     */
    suspend fun saveOrganizations(circleId: Uuid, orgs: List<DtoOrg>) {
        dbManager.runUserTransaction { db ->
            db.unitOrgDao().deleteByCircleId(circleId)
            // Calling rows are cleared too, because the org tree rebuilds them from membersInCalling;
            // the members saveMembers stored before stay (those in a calling are saved again).
            db.unitCallingDao().deleteByCircleId(circleId)
            orgs.forEach { org -> saveOrganization(db = db, circleId = circleId, org = org) }
        }
    }

    /**
     * Recurses depth-first through childOrgs and stores every org of the tree in the same
     * transaction block.
     */
    private suspend fun saveOrganization(db: UserDatabase, circleId: Uuid, org: DtoOrg) {
        val orgId = org.id?.getUuid()
        val translatedName = org.translatedName
        // Returning here skips the whole subtree: the org's children and its callings are never
        // visited.
        if (orgId == null || translatedName == null) return
        // parentId comes from the DTO, not from the recursion, so the tree rebuilt on read follows
        // the DTO's parentId values.
        db.unitOrgDao().save(
            UnitOrg(
                homeUnitCircleId = circleId,
                id = orgId,
                parentId = org.parentId?.getUuid(),
                name = translatedName,
            )
        )
        org.childOrgs?.forEach { childOrg -> saveOrganization(db, circleId, childOrg) }
        org.unitPositions?.forEach { calling -> saveCalling(db, circleId, calling = calling, orgId = orgId) }
    }

    private suspend fun saveCalling(db: UserDatabase, circleId: Uuid, calling: DtoCalling, orgId: Uuid?) {
        // A calling with null membersInCalling stores nothing, not even its type.
        val membersInCalling = calling.membersInCalling ?: return
        // Each holder is saved as a member before the calling row is written. A member holding
        // several callings is saved once per calling.
        membersInCalling.forEach { member ->
            saveMember(db, circleId, member)
            val userId = member.userId?.getUuid()
            val positionTypeId = calling.positionTypeId
            val positionTypeName = calling.positionTypeNameTranslated
            // The calling row needs only the user id, so a holder without both names still gets a
            // calling row even though saveMember skipped them. getOrganizationsFlow then drops
            // that holder, because they are not in its members map.
            if (userId != null && positionTypeId != null && positionTypeName != null) {
                db.unitCallingDao().save(
                    UnitCalling(
                        homeUnitCircleId = circleId,
                        userId = userId,
                        callingId = positionTypeId,
                        callingName = positionTypeName,
                        orgId = orgId,
                    )
                )
            }
        }
    }

    /**
     * Uses the same rule as saveMembers: the user id and both names must be present, or nothing is
     * stored.
     */
    private suspend fun saveMember(db: UserDatabase, circleId: Uuid, member: DtoMember) {
        val userId = member.userId?.getUuid()
        val listPreferredName = member.listPreferredName
        val localPreferredName = member.localPreferredName
        if (userId != null && listPreferredName != null && localPreferredName != null) {
            db.unitMemberDao().save(
                UnitMember(
                    homeUnitCircleId = circleId,
                    userId = userId,
                    listPreferredName = listPreferredName,
                    localPreferredName = localPreferredName,
                    renditions = member.renditions,
                    profilePicturePrivacy = member.profilePicturePrivacy,
                )
            )
        }
    }

    /**
     * Looks up this circle's members holding the given callingId in the organization.
     */
    suspend fun assignedMembers(
        homeUnitCircleId: Uuid,
        orgId: Uuid?,
        callingId: Int
    ): List<UnitMember> = dbManager.userDb.unitMemberDao().find(homeUnitCircleId, orgId, callingId)
}
