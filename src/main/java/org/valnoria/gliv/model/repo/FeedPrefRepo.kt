/*
 * Stores feed topic preferences remotely when the user is signed in and the remote flag is on, and
 * in an in-memory list otherwise; tag lists come from the content service only while the flag is
 * on. Writes run as launched jobs, so a read can run before a pending write finishes unless the
 * returned Job is joined first.
 */
package org.valnoria.gliv.model.repo

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.model.api.FeedPrefApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.TagItem
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.ws.content.ContentService
import org.valnoria.gliv.model.ws.personalization.PersonalizationService

@Singleton
class FeedPrefRepo @Inject constructor(
    private val contentService: ContentService,
    private val personalizationService: PersonalizationService,
    private val remoteConfig: RemoteConfig,
    private val userManager: UserManager,
) : AppScope(), FeedPrefApi {

    // Used when the user is signed out or feed prefs are disabled remotely
    private val localFeedPrefs = mutableListOf<Uuid>()

    override suspend fun feedPrefsGet(): List<Uuid> {
        return if (userManager.isSignedIn() && remoteConfig.enableFeedPrefs) {
            personalizationService.getTopicTagIds()
        } else {
            // Returns a copy so callers cannot alter the stored list.
            localFeedPrefs.toMutableList()
        }
    }

    override fun feedPrefsSet(list: List<Uuid>): Job = launch {
        if (userManager.isSignedIn() && remoteConfig.enableFeedPrefs) {
            personalizationService.putTopicTagIds(list)
        } else {
            // Replaces the whole list; neither store is copied into the other when sign-in state
            // changes.
            localFeedPrefs.clear()
            localFeedPrefs.addAll(list)
        }
    }

    private suspend fun tagsGet(group: ContentService.TagGroup): List<TagItem> {
        // Ignores sign-in state; with the flag off this yields an empty list.
        return if (remoteConfig.enableFeedPrefs) {
            contentService.retrieveTags(group)
        } else {
            emptyList()
        }
    }

    override suspend fun tagsGetAll(): List<TagItem> = tagsGet(ContentService.TagGroup.ALL)

    override suspend fun tagsGetSuggested(): List<TagItem> = tagsGet(ContentService.TagGroup.SUGGESTED)

}
