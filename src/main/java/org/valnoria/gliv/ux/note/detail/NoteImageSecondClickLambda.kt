/*
 * Binds a note item to a click callback, giving a no-argument lambda.
 */
package org.valnoria.gliv.ux.note.detail

import org.valnoria.gliv.model.db.user.note.NoteItem

private fun NoteImageSecondClickLambda(
    onClick: ((NoteItem) -> Unit),
    item: NoteItem
): () -> Unit = { onClick(item) }
