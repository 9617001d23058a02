/*
 * Replaces all stored tag filters with the given list.
 */
package org.valnoria.gliv.model.repo

import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.tag.TagFilter

internal suspend fun filtersSetWork(database: UserDatabase, filters: List<TagFilter>) {
    // Every existing filter is deleted first, so an empty list leaves no filters.
    database.tagFilterDao.deleteTagFilters()
    database.tagFilterDao.insert(*filters.toTypedArray())
}
