package org.valnoria.gliv.model.api

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

interface DevicePrefsApi {

    val developerModeFlow: Flow<Boolean>

    /**
     * Returns a Job so callers may await or ignore the write of the last error.
     */
    fun setLastErrorPrefs(epochSecond: Long, name: String, message: String): Job

}
