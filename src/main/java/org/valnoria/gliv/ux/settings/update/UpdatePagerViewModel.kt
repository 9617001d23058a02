/*
 * Builds the update pager's state from the UpdatePagerRoute in the saved navigation arguments. It
 * turns the route's 1-based page into a 0-based starting index and reads the pop-up flag. It also
 * follows the repository's flow for the update id. Each non-null update sets the page count to its
 * number of messages and replaces the message list. Until the first update arrives, readers see 0
 * pages and an empty list.
 */
package org.valnoria.gliv.ux.settings.update

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.db.user.update.Message
import org.valnoria.gliv.model.repository.update.UpdateRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.gliv.util.ext.safeLaunchIn

@HiltViewModel
class UpdatePagerViewModel @Inject constructor(
    analytics: Analytics,
    savedStateHandle: SavedStateHandle,
    val updateApi: UpdateRepo,
) : BaseViewModel(analytics, "Whats New") {

    val initialPage: Int
    val isPopUpMode: Boolean
    /**
     * Starts at 0, so the pager has no pages until an update is loaded.
     */
    private val _pageCountStateFlow = MutableStateFlow(0)
    val pageCountStateFlow = _pageCountStateFlow.asStateFlow()
    private val _messagesStateFlow = MutableStateFlow<List<Message>>(listOf())
    val messagesStateFlow = _messagesStateFlow.asStateFlow()

    init {
        savedStateHandle.toRoute<UpdatePagerRoute>(NavTypeMap).let {
            // Route pages are 1-based, the pager is 0-based
            val page = it.page-1
            // Values below 1 are clamped, so a route page of 1, 0 or -5 gives index 0, and page 3
            // gives index 2.
            initialPage = if (page < 0) 0 else page
            // The id is wrapped in a state flow and never changes, so flatMapLatest collects only
            // the repository flow for that one id.
            MutableStateFlow(it.updateId).flatMapLatest {
                updateApi.updateFlow(it)
            }.filterNotNull()
                .onEach {
                    _pageCountStateFlow.value = it.messages.size
                    _messagesStateFlow.value = it.messages
                }
                .safeLaunchIn(viewModelScope)
            // Like initialPage, this has no initializer, so it must be assigned inside init.
            isPopUpMode = it.popUpMode
        }
    }
}
