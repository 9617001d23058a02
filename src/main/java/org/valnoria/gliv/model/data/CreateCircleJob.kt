/*
 * A job that creates a circle; its circle id is fixed when the object is built, and name must be
 * set before jobName is read.
 */
package org.valnoria.gliv.model.data

class CreateCircleJob: CustomCircleJob() {
    val circleId: Uuid = Uuid()
    lateinit var name: String
    var iconName: String? = null
    var firstUserId: Uuid = MISSING_UUID

    override val action: JobAction
        get() = JobAction.CREATE

    override val jobName: String
        get() = "${index} Create Circle: $name ($circleId): ${status}"
}
