/*
 * Tabs of the goal list, each holding its title string resource.
 */
package org.valnoria.gliv.ux.goal.list

import org.valnoria.gliv.R

enum class GoalTab(val nameId: Int) {
    ACTIVE(R.string.goals_tab_active),
    COMPLETED(R.string.goals_tab_completed)
}
