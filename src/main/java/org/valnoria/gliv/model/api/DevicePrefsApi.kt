/*
 * Device-level preferences: developer mode, the feedback server choice and the last error.
 */
package org.valnoria.gliv.model.api

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.domain.enums.FeedbackServerType

interface DevicePrefsApi {

    val developerModeFlow: Flow<Boolean>

    /**
     * The feedback remote config server to sync from.
     */
    fun getFeedbackServerTypeFlow(): Flow<FeedbackServerType>

    /**
     * Returns a Job instead of suspending, so non-coroutine callers can record an error and then
     * join or ignore it.
     */
    fun setLastErrorPrefs(epochSecond: Long, name: String, message: String): Job

}
