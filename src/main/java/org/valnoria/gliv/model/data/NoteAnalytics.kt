/*
 * Holds flags about a note change, plus an optional entry origin.
 */
package org.valnoria.gliv.model.data

data class NoteAnalytics(
    val completeChanged: Boolean,
    val hasReminder: Boolean,
    val isNew: Boolean,
    val entryOrigin: EntryOrigin? = null
)
