package org.valnoria.gliv.model.api

interface UserPrefsApi {
    /**
     * Pushes local user preferences to remote storage.
     */
    suspend fun upload()
}
