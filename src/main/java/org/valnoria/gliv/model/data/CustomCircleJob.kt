/*
 * Sealed job base; id must be assigned before any read.
 */
package org.valnoria.gliv.model.data

sealed class CustomCircleJob() {

    abstract val action: JobAction
    abstract val jobName: String

    lateinit var id: String
    var index: Int = 0
    var status = JobStatus.NOT_READY
}
