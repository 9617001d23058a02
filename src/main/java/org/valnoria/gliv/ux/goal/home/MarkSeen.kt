/*
 * Clears the goals badge for the given id through noteApi.goalsBadgeClear.
 */
package org.valnoria.gliv.ux.goal.home

import org.valnoria.gliv.model.data.Uuid

suspend fun GoalHomeViewModel.markSeen(itemId: Uuid) {
  noteApi.goalsBadgeClear(itemId)
}
