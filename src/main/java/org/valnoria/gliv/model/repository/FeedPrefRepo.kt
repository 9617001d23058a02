/*
 * Keeps the user's chosen feed tag IDs either on the server or in memory, and fetches the full and
 * suggested tag lists. Each call reads the sign-in state and the remote flag's first value at call
 * time, so storage can switch between calls. The in-memory list lives only as long as this
 * singleton and is never copied to or from the server.
 */
package org.valnoria.gliv.model.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.mad.DtoTag
import org.valnoria.gliv.model.webservice.mad.MadService

@Singleton
class FeedPrefRepo @Inject constructor(
    private val madService: MadService,
    private val remoteConfig: RemoteConfig,
    private val userManager: UserManager,
) {
    // Used when signed out or when the remote feed prefs flow is disabled
    private val localFeedPrefs = mutableListOf<Uuid>()

    suspend fun feedPrefsGet(): List<Uuid>? {
        if (userManager.isSignedIn()) {
            if (remoteConfig.asap.enableFeedPrefsFlow.first()) {
                return madService.tagsPersonalGet()
            } else {
                // Returns a copy so callers cannot mutate the stored selection.
                return localFeedPrefs.toMutableList()
            }
        }

        return localFeedPrefs.toMutableList()
    }

    suspend fun feedPrefsSet(feedPrefs: List<Uuid>): Boolean {
        if (userManager.isSignedIn()) {
            if (remoteConfig.asap.enableFeedPrefsFlow.first()) {
                // The local list is left untouched here.
                return madService.tagsPersonalPut(feedPrefs)
            } else {
                // Clearing first makes this a full replacement; duplicates in the input are kept
                // as given.
                localFeedPrefs.clear()
                localFeedPrefs.addAll(feedPrefs)
                return true
            }
        }

        localFeedPrefs.clear()
        localFeedPrefs.addAll(feedPrefs)
        return true
    }

    suspend fun tagsGetAll(): List<DtoTag>? {
        // An empty list when disabled differs from a null the service may return.
        if (!remoteConfig.asap.enableFeedPrefsFlow.first()) return emptyList()
        return madService.tagsAllGet()
    }

    suspend fun tagsGetSuggested(): List<DtoTag>? {
        // Same flag gate as tagsGetAll.
        if (!remoteConfig.asap.enableFeedPrefsFlow.first()) return emptyList()
        return madService.tagsSuggestedGet()
    }
}
