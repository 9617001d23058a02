package org.valnoria.gliv.ux.circle.flex.remove

import androidx.annotation.StringRes
import org.valnoria.liv.R

/**
 * The tabs of the remove-member screen, in the order they are drawn: flexible members added as persons and those
 * added through a calling. titleId is the tab's title.
 */
enum class FlexibleMemberTab(@StringRes val titleId: Int) {
    PERSON(R.string.circle_flexible_member_person),
    CALLING(R.string.circle_flexible_member_calling),
}
