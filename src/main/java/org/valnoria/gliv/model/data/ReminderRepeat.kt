package org.valnoria.gliv.model.data

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.db.user.note.NoteItem

@Composable
fun PlatformMaterialTheme(content: @Composable () -> Unit) {
    content()
}

/**
 * A null item, a missing pattern or frequency, or a ONCE pattern all fall back to ONCE, so any
 * partial note still yields a repeat.
 */
fun NoteItem?.getReminderRepeat(): ReminderRepeat = if (this == null || pattern == null || pattern == Pattern.ONCE || frequency == null) {
    ReminderRepeat.ONCE
} else {
    // The null check above makes this assertion hold; the when has no else branch, so adding a
    // Frequency value requires a new branch here.
    when (frequency!!) {
        Frequency.DAY -> ReminderRepeat.DAILY
        Frequency.WEEK -> ReminderRepeat.WEEKLY
        Frequency.MONTH -> ReminderRepeat.MONTHLY
    }
}
