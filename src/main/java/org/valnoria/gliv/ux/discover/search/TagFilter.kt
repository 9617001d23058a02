/*
 * Builds tag suggestions: case-insensitive substring matches, led by the raw query when it is new.
 */
package org.valnoria.gliv.ux.discover.search

internal fun filterTags(tags: List<String>, query: String): List<String> {
    val matches = tags.filter { it.contains(query, ignoreCase = true) }

    return buildList {
        // The exact-match check is case-sensitive, so tags ["Art","Party"] with query "art" give
        // ["art","Art","Party"]; "ar" is too short to be added.
        if (query.length >= 3 && !matches.contains(query)) {
            add(query)
        }
        addAll(matches)
    }
}
