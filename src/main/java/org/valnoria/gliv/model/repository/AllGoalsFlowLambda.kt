/*
 * Exposes the note DAO's all-goals flow as a no-argument function over a repository.
 */
package org.valnoria.gliv.model.repository

import kotlinx.coroutines.flow.Flow

class AllGoalsFlowLambda(private val repo: NoteRepo) : () -> Flow<*> {
    override operator fun invoke() = repo.dbManager.database.noteDao().allGoalsFlow()
}
