package org.valnoria.gliv.ux.thought.list

/**
 * What the thought list shows: all thoughts, one collection, a search over all thoughts or a search inside a
 * collection.
 */
enum class ThoughtListMode {
    All,
    Collection,
    Search,
    SearchInCollection,
}
