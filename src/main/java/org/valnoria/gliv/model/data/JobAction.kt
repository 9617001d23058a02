/*
 * Maps each job action to its job class, CreateCircleJob or UpdateCircleJob.
 */
package org.valnoria.gliv.model.data

enum class JobAction(val clazz: Class<*>) {
    CREATE(CreateCircleJob::class.java),
    UPDATE(UpdateCircleJob::class.java)
}
