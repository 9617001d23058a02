/*
 * A predicate that keeps a map entry only when its key is missing from the old tag list; the time
 * value is ignored.
 */
package org.valnoria.gliv.model.repo

import java.time.LocalDateTime

private class NoteItemSetOldTagFilter(private val oldTags: List<String>) : (Map.Entry<String, LocalDateTime?>) -> Boolean {
    override fun invoke(tag: Map.Entry<String, LocalDateTime?>) = !oldTags.contains(tag.key)
}
