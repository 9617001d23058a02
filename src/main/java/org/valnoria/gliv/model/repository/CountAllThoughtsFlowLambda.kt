/*
 * Exposes the note DAO's flow counting all thoughts as a no-argument function over a repository.
 */
package org.valnoria.gliv.model.repository

import kotlinx.coroutines.flow.Flow

class CountAllThoughtsFlowLambda(private val repo: NoteRepo) : () -> Flow<Int> {
    override operator fun invoke() = repo.dbManager.database.noteDao().countAllThoughtsFlow()
}
