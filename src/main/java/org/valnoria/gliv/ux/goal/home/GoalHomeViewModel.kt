package org.valnoria.gliv.ux.goal.home

import kotlinx.coroutines.CoroutineScope

import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ui.base.BaseViewModel

/**
 * appScope is exposed so seen-marking can run outside this view model's lifetime.
 */
class GoalHomeViewModel(
  analytics: Analytics,
  val appScope: CoroutineScope,
  val noteApi: NoteRepo,
) : BaseViewModel(analytics, "") {
}
