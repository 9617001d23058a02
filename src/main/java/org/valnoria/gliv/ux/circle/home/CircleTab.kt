/*
 * Names the two circle tabs, each tied to a string resource used as its title.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.annotation.StringRes
import org.valnoria.gliv.R

enum class CircleTab(@StringRes val titleId: Int) {
    CONVERSATIONS(R.string.circles_tab_conversations),
    EVENTS(R.string.circles_tab_activities),
}
