/*
 * Lists the tabs of the reminder detail screen, in the order they appear in the tab row.
 */
package org.valnoria.gliv.ux.reminder.detail

import org.valnoria.gliv.R

enum class ReminderTab(
    val labelId: Int
) {
    Detail(R.string.step_edit_details),
    Progress(R.string.step_edit_progress)
}
