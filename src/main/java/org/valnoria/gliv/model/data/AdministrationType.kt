/*
 * Kinds of administration item; both share the same title string and differ only in the subtitle
 * resource each carries.
 */
package org.valnoria.gliv.model.data

import androidx.annotation.StringRes
import org.valnoria.gliv.R

enum class AdministrationType(
    @StringRes val titleId: Int,
    @StringRes val subtitleId: Int
) {
    POST_REVIEW(R.string.today_administration_title, R.string.today_administration_post_review),
    APPEAL_REVIEW(R.string.today_administration_title, R.string.today_item_action_rejoin_request)
}
