/*
 * Declares feed preferences as a Uuid list, which is written through a returned Job and read by
 * suspend calls, next to two tag lookups.
 */
package org.valnoria.gliv.model.api

import kotlinx.coroutines.Job
import org.valnoria.gliv.model.data.TagItem
import org.valnoria.gliv.model.data.Uuid

interface FeedPrefApi {
    fun feedPrefsSet(list: List<Uuid>): Job
    suspend fun feedPrefsGet(): List<Uuid>
    suspend fun tagsGetAll(): List<TagItem>
    suspend fun tagsGetSuggested(): List<TagItem>
}
