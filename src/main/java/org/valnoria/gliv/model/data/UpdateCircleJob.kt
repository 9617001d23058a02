/*
 * Update job for a circle. Its action is fixed to UPDATE, and it holds the target id and optional
 * member, admin, name and icon changes.
 */
package org.valnoria.gliv.model.data

class UpdateCircleJob(
) : CustomCircleJob() {
    override val action: JobAction
        get() = JobAction.UPDATE

    /**
     * Holds MISSING_UUID until a caller assigns the real circle id.
     */
    var circleId: Uuid = MISSING_UUID
    var name: String? = null
    var iconName: String? = null
    var adminsToAdd: List<String>? = null
    var adminsToRemove: List<String>? = null
    var membersToAdd: List<String>? = null
    var membersToRemove: List<String>? = null

    /**
     * A null name shows up as "null" in this label.
     */
    override val jobName
        get() = "$index Update Circle: $name ($circleId): $status"
}
