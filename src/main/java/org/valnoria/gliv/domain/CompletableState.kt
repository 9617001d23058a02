/*
 * Pairs a note's completion timestamp flow with a toggle action.
 */
package org.valnoria.gliv.domain

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDateTime

class CompletableState(
    val completedFlow: StateFlow<LocalDateTime?>,
    val onToggle: () -> Job?,
)
