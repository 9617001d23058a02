/*
 * Holds a LocalDate, a task-status flag and a modifier, and renders NoteDate with them whenever
 * invoked as composable content.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.datetime.LocalDate

class NoteDateContent(
    private val date: LocalDate,
    private val showTaskStatus: Boolean,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NoteDate(date, showTaskStatus, modifier)
    }
}
