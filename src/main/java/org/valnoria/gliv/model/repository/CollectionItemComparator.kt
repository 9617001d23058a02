package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.db.user.note.Tag

/**
 * Orders collections (tags) as every tag listing does: the largest sort value first.
 */
class CollectionItemComparator : Comparator<Tag> {
    override fun compare(a: Tag, b: Tag): Int = b.sort.compareTo(a.sort)
}
