/*
 * Hilt view model with no members of its own. It exposes appScope and noteApi publicly so that
 * top-level helpers such as markGoalSeen and markStepSeen can launch markSeen calls on appScope.
 */
package org.valnoria.gliv.ux.goal.home

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ui.base.BaseViewModel

@HiltViewModel
class GoalHomeViewModel @Inject constructor(
  analytics: Analytics,
  @AppScope val appScope: CoroutineScope,
  val noteApi: NoteRepo,
) : BaseViewModel(analytics, "") {
}
