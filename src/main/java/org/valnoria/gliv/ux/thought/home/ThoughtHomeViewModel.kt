package org.valnoria.gliv.ux.thought.home

import kotlinx.coroutines.CoroutineScope
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ui.base.BaseViewModel

/**
 * appScope and noteApi are public so helpers outside the class can launch badge clears.
 */
class ThoughtHomeViewModel(
    analytics: Analytics,
    val appScope: CoroutineScope,
    val noteApi: NoteRepo,
) : BaseViewModel(analytics, "Thoughts Home Page")
