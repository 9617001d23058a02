package org.valnoria.gliv.ux.note.edit

import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.db.user.note.NoteItem

/**
 * The note item reference kind shown with the same label as this item kind (a talk or story is an
 * article, a podcast or track audio, ...); null for kinds no note item reference has.
 */
fun ItemReference.Type.itemReference(): NoteItem.RefType? =
    NoteItem.RefType.entries.firstOrNull { it.nameId == nameId }
