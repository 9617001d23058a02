/*
 * Runs a connectivity check on demand and exposes its result as a list: checkStatus stores the
 * result in a private state flow, which is mapped to an empty or one-item list.
 */
package org.valnoria.gliv.ux.settings.status

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.ServiceStatusItem
import org.valnoria.gliv.model.webservice.gliv.GlivService
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class ServicesStatusViewModel @Inject constructor(
    analytics: Analytics,
    private val glivService: GlivService
) : BaseViewModel(analytics, "Services Status") {

    /**
     * Null until a check completes, so the list starts empty.
     */
    private val glivServiceStatusFlow = MutableStateFlow<ServiceStatusItem?>(null)
    val servicesStatusItemsFlow = glivServiceStatusFlow
        .map {
            arrayListOf<ServiceStatusItem>().apply {
                it?.let { add(it) }
            }
        }.stateInDefault(viewModelScope, listOf())

    fun checkStatus() {
        viewModelScope.launch {
            // Each launch overwrites the value, so overlapping calls leave whichever result
            // arrives last.
            glivServiceStatusFlow.value = glivService.testConnectivity()
        }
    }
}
