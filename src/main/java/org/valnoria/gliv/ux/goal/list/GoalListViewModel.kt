package org.valnoria.gliv.ux.goal.list

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ux.goal.list.common.BaseGoalListViewModel

/**
 * Built through the base class's assisted factory so the optional goal id can be passed in at
 * creation alongside the injected dependencies. The id is passed as its String: a Uuid (value
 * class) parameter would mangle the constructor and create() out of Dagger's sight.
 */
@HiltViewModel(assistedFactory = BaseGoalListViewModel.Factory::class)
class GoalListViewModel @AssistedInject constructor(
    analytics: Analytics,
    repo: NoteRepo,
    @Assisted val goalId: String?,
) : BaseGoalListViewModel(analytics, repo)
