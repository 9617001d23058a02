package org.valnoria.gliv.ux.thought.home

/**
 * Which list the thoughts home shows: the main panel, one collection (tag), a search, a search inside a collection,
 * or the reminders.
 */
enum class ThoughtList {
    Main,
    TagList,
    Search,
    CollectionSearch,
    Reminders,
}
