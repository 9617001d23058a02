/*
 * With kind 0 it returns the note DAO's all-steps flow, treating owner as a NoteRepo; any other
 * kind sets owner, treated as a boolean state, to false and returns Unit.
 */
package org.valnoria.gliv.model.repository

import androidx.compose.runtime.MutableState

class StepsFlowOrResetLambda(private val owner: Any, private val kind: Int) :
    () -> Any {
    override operator fun invoke(): Any = when (kind) {
        0 -> (owner as NoteRepo).dbManager.database.noteDao().findAllStepsFlow()
        else -> {
            (owner as MutableState<Boolean>).value = false
            Unit
        }
    }
}
