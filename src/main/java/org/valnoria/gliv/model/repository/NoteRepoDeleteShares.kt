package org.valnoria.gliv.model.repository

// Delete shared note items and shared notes from the database
suspend fun NoteRepo.deleteShares() {
    // Items are removed before their notes.
    dbManager.database.noteItemDao().deleteShares()
    dbManager.database.noteDao().deleteShares()
}
