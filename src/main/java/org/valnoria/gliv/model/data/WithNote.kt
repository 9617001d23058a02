/*
 * Lets any type expose an attached Note through one shared property.
 */
package org.valnoria.gliv.model.data

import org.valnoria.gliv.model.db.user.note.Note

interface WithNote {
    val note: Note
}
