/*
 * Converts note and item type names to and from their stored strings. On null or unknown input it
 * returns a default instead of failing.
 */
@file:JvmName("ConvertNote")

package org.valnoria.gliv.model.db.user.note

import org.valnoria.gliv.model.data.NoteType

/**
 * A null type is stored as THOUGHT's name, which matches the fallback in toNoteType.
 */
fun fromNoteType(type: NoteType?): String = type?.name ?: NoteType.THOUGHT.name
fun toNoteType(type: String?): NoteType {
    type ?: return NoteType.THOUGHT
    return try {
        NoteType.valueOf(type)
    } catch (e: IllegalArgumentException) {
        NoteType.THOUGHT
    }
}

/**
 * A null or unrecognised name gives UNKNOWN rather than throwing.
 */
fun toItemType(itemType: String?): NoteItem.Type {
    itemType ?: return NoteItem.Type.UNKNOWN
    return try {
        NoteItem.Type.valueOf(itemType)
    } catch (e: IllegalArgumentException) {
        NoteItem.Type.UNKNOWN
    }
}

fun toRefType(refType: String?): NoteItem.RefType? {
    return try {
        // The !! turns a null into an exception, and the catch maps that to null, the same as an
        // unknown name.
        NoteItem.RefType.valueOf(refType!!)
    } catch (e: Exception) {
        null
    }
}
