package org.valnoria.gliv.model.data

import androidx.annotation.StringRes
import org.valnoria.gliv.R

/**
 * Which activities a list shows: all, only events, only tasks (child items), only mine, or only
 * those someone else goes to. Stored by name in the device preferences; titleId labels it in the
 * filter dialog.
 */
enum class ActivityFilter(@StringRes val titleId: Int) {
    ALL(R.string.activity_filter_all),
    EVENTS(R.string.activity_filter_events),
    TASKS(R.string.activity_filter_tasks),
    ME(R.string.activity_filter_me),
    OTHERS(R.string.activity_filter_others),
}
