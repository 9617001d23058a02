/*
 * Pairs each reminder end option with a name string and a display text string.
 */
package org.valnoria.gliv.model.data

import org.valnoria.gliv.R

enum class ReminderEnd(val nameId: Int, val textId: Int) {
    NEVER(R.string.reminder_repeat_ends_never, R.string.reminder_repeat_ends_never),
    ON(R.string.reminder_repeat_ends_on, R.string.goal_ends_on),
    AFTER(R.string.reminder_repeat_ends_after, R.string.goal_ends_after)
}
