package org.valnoria.gliv.ux.goal.home

/**
 * Clears the goals badge for one item id, used for both goals and steps.
 */
suspend fun GoalHomeViewModel.markSeen(itemId: String) {
  noteApi.goalsBadgeClear(itemId)
}
