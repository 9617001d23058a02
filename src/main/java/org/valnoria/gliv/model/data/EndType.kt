/*
 * Ways a repeating reminder can end, each with a display name and a field title; NEVER reuses its
 * name as its title.
 */
package org.valnoria.gliv.model.data

import androidx.annotation.StringRes
import org.valnoria.gliv.R

enum class EndType(@StringRes val nameId: Int, @StringRes val titleId: Int) {
    NEVER(R.string.reminder_repeat_ends_never, R.string.reminder_repeat_ends_never),
    ON(R.string.reminder_repeat_ends_on, R.string.reminder_field_ends),
    AFTER(R.string.reminder_repeat_ends_after, R.string.reminder_field_ends)
}
