/*
 * Tracks the connectivity results of three web services and exposes them as one list for display.
 * checkStatus starts three independent coroutines, and each one writes one service's result into
 * its own state flow. The combined flow rebuilds the list whenever any of the three changes. A
 * service with no result yet has a null slot and is left out, so the list grows from zero to three
 * entries as answers arrive.
 */
package org.valnoria.gliv.ux.profile

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import org.valnoria.gliv.model.data.ServiceStatusItem
import org.valnoria.gliv.model.webservice.content.ContentService
import org.valnoria.gliv.model.webservice.gliv.GlivService
import org.valnoria.gliv.model.webservice.personalization.PersonalizationService
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.ext.launchOnIO
import org.valnoria.gliv.util.ext.flowOnDefault
import javax.inject.Inject

@HiltViewModel
class ServicesStatusViewModel @Inject constructor(
        private val contentService: ContentService,
        private val glivService: GlivService,
        private val personalizationService: PersonalizationService,
): BaseViewModel<Unit>() {

    /**
     * Null means no result yet. A later checkStatus call keeps the previous value until the new
     * result replaces it.
     */
    private val glivServiceStatusFlow = MutableStateFlow<ServiceStatusItem?>(null)
    private val contentServiceStatusFlow = MutableStateFlow<ServiceStatusItem?>(null)
    private val personalizationServiceStatusFlow = MutableStateFlow<ServiceStatusItem?>(null)
    /**
     * Every source is a StateFlow with an initial value, so combine emits at once, first an empty
     * list and then a fresh list on each change.
     */
    val servicesStatusItemsFlow: Flow<List<ServiceStatusItem>> = combine(glivServiceStatusFlow, contentServiceStatusFlow, personalizationServiceStatusFlow) { glivServiceStatus, contentServiceStatus, personalizationServiceStatus ->
        addToList(glivServiceStatus, contentServiceStatus, personalizationServiceStatus)
    }.flowOnDefault()

    fun checkStatus() {
        viewModelScope.launchOnIO {
            glivServiceStatusFlow.value = glivService.testConnectivity()
        }
        viewModelScope.launchOnIO {
            contentServiceStatusFlow.value = contentService.testConnectivity()
        }
        viewModelScope.launchOnIO {
            personalizationServiceStatusFlow.value = personalizationService.testConnectivity()
        }
    }


    // Keeps only the statuses that have been received so far
    private fun addToList(
            glivServiceStatus: ServiceStatusItem?,
            contentServiceStatus: ServiceStatusItem?,
            personalizationServiceStatus: ServiceStatusItem?
    ): List<ServiceStatusItem> = mutableListOf<ServiceStatusItem>().apply {
        // The list always follows the gliv, content, personalization order, whichever request
        // finishes first.
        glivServiceStatus?.let { add(it) }
        contentServiceStatus?.let { add(it) }
        personalizationServiceStatus?.let { add(it) }
    }
}
