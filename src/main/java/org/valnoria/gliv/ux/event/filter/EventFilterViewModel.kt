/*
 * Backs the activity filter screen: it exposes the stored "show child activities" preference as a
 * state flow for the UI and writes the user's changes back to the preference data source. Reads go
 * through showChildActivitiesFlow and writes go through showChildActivities.
 */
package org.valnoria.gliv.ux.event.filter

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.datastore.UserPreferenceDataSource
import org.valnoria.gliv.model.repository.UserPrefsRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class EventFilterViewModel @Inject constructor(
    analytics: Analytics,
    val userPrefs: UserPrefsRepo,
) : BaseViewModel(analytics, "Activity Filter") {

    /**
     * Held in viewModelScope with true as its default, so it stops with the view model.
     */
    val showChildActivitiesFlow = userPrefs.showChildActivitiesFlow.stateInDefault(viewModelScope, true)

    fun showChildActivities(value: Boolean) {
        viewModelScope.launch {
            // Runs in a coroutine, so the call returns before the write completes; clearing the
            // view model cancels any unfinished write.
            userPrefs.userPreferenceDataSource.setValue(UserPreferenceDataSource.Keys.SHOW_CHILD_ACTIVITIES, value, true)
        }
    }
}
