/*
 * A predicate that keeps a tag only when it is not a key in the new tag map.
 */
package org.valnoria.gliv.model.repo

import java.time.LocalDateTime

private class NoteItemSetNewTagFilter(private val newTags: Map<String, LocalDateTime?>) : (String) -> Boolean {
    override fun invoke(tag: String) = !newTags.containsKey(tag)
}
