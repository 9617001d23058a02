/*
 * Builds a flow of tags paired with their note counts by combining the tag DAO's flow of all tags
 * with the note DAO's per-tag count flow, re-emitting the list whenever either source emits.
 */
package org.valnoria.gliv.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.valnoria.gliv.model.data.TagPlus

class AllTagsFlowLambda(private val repo: NoteRepo) : () -> Flow<List<TagPlus>> {
    override operator fun invoke(): Flow<List<TagPlus>> {
        return repo.dbManager.database.tagDao().findAllFlow()
            .combine(
                repo.dbManager.database
                    .noteDao()
                    .countTagsFlow()
            ) { tags, tagCountList ->
                tags.map { tag ->
                    val tagCount =
                        tagCountList.firstOrNull { it.tagId != null && it.tagId == tag.id }
                    // A tag with no matching count row gets 0, and count rows with a null tagId
                    // never match any tag.
                    TagPlus(tag, tagCount?.count ?: 0)
                }
            }
    }
}
