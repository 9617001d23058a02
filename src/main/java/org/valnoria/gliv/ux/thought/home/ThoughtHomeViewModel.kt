package org.valnoria.gliv.ux.thought.home

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ui.base.BaseViewModel

/**
 * appScope and noteApi are public so helpers outside the class can launch badge clears.
 */
@HiltViewModel
class ThoughtHomeViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope val appScope: CoroutineScope,
    val noteApi: NoteRepo,
) : BaseViewModel(analytics, "Thoughts Home Page") {

    /** Clears the badge of the open thought (on appScope, so it outlives the screen); no selection, nothing. */
    fun onHomeCache(state: ThoughtPanelsState) {
        state.thoughtId?.also { thoughtId ->
            appScope.launch {
                noteApi.thoughtsBadgeClear(thoughtId)
            }
        }
    }
}
