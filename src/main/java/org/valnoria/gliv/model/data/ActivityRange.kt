/*
 * Lists the time spans for viewing circle activities, each tied to a string resource for its
 * title.
 */
package org.valnoria.gliv.model.data

import androidx.annotation.StringRes
import org.valnoria.gliv.R

enum class ActivityRange(@StringRes val titleId: Int) {
    ALL(R.string.action_view_all),
    WEEK(R.string.circles_activities_range_this_week),
    MONTH(R.string.circles_activities_range_this_month);
}
