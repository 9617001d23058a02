/*
 * Person and calling tabs, each holding the string resource id of its title.
 */
package org.valnoria.gliv.ux.circle.flex

import androidx.annotation.StringRes
import org.valnoria.gliv.R

enum class FlexibleMemberTabs(@StringRes val titleId: Int) {
    PERSON(R.string.circle_flexible_member_person),
    CALLING(R.string.circle_flexible_member_calling)
}
