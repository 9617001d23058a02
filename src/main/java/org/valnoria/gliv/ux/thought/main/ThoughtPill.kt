package org.valnoria.gliv.ux.thought.main

import androidx.annotation.StringRes
import org.valnoria.gliv.model.data.EntryOrigin
import org.valnoria.liv.R

/**
 * The suggestion pills of the thoughts page: [value] is the text a new thought starts with, [id] the origin the
 * thought is created with (the pills sit with the page's add button, so FAB).
 */
enum class ThoughtPill(@StringRes val value: Int, val id: EntryOrigin) {
    PILL_ONE(R.string.thought_pill_one, EntryOrigin.FAB),
    PILL_TWO(R.string.thought_pill_two, EntryOrigin.FAB),
    PILL_THREE(R.string.thought_pill_three, EntryOrigin.FAB),
    PILL_FOUR(R.string.thought_pill_four, EntryOrigin.FAB),
}
