package org.valnoria.gliv.model.data

/**
 * Which activities a list shows: all, only events, only tasks (child items), only mine, or only
 * those someone else goes to. Stored by name in the device preferences.
 */
enum class ActivityFilter {
    ALL,
    EVENTS,
    TASKS,
    ME,
    OTHERS,
}
