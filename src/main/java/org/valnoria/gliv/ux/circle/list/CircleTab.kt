package org.valnoria.gliv.ux.circle.list

import androidx.annotation.StringRes
import org.valnoria.liv.R

/**
 * The tabs of the circles home, in the order they are drawn; titleId is the tab's title.
 */
enum class CircleTab(@StringRes val titleId: Int) {
    Conversations(R.string.circles_tab_conversations),
    NeedsAttention(R.string.circles_tab_administration),
}
