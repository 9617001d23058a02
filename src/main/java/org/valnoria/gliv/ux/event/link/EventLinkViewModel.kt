/*
 * Holds editable title and url text for an event link and derives page state from it. Callers set
 * titleFlow, urlFlow and isNewFlow and assign originalEventLink, and until that is assigned no
 * edit counts as changed. isChangedFlow compares the edits with the original, canSaveFlow adds a
 * web url match, and pageStateFlow folds all five flows into one PageState kept in viewModelScope.
 */
package org.valnoria.gliv.ux.event.link

import android.util.Patterns
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.base.buildDialogDiscard
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class EventLinkViewModel @Inject constructor(
    analytics: Analytics,
    val remoteConfig: RemoteConfig
) : BaseViewModel(analytics, "Add Edit Link") {

    /**
     * Single snapshot for the UI; pageStateFlow never fills maxTitleLength, so it stays 0.
     */
    data class PageState(
        val isNew: Boolean = false,
        val isChanged: Boolean = false,
        val canSave: Boolean = false,
        val title: String = "",
        val maxTitleLength: Int = 0,
        val url: String = "",
        val isValid: Boolean = true
    )

    val isNewFlow = MutableStateFlow(false)
    val titleFlow = MutableStateFlow("")
    val urlFlow = MutableStateFlow("")
    /**
     * isChangedFlow compares the edited title and url with this link, and either one differing
     * counts as a change.
     */
    lateinit var originalEventLink: EventLink

    var resultSavedState: SavedStateHandle? = null

    // Only an already loaded link can be changed
    private val isChangedFlow = titleFlow.combine(urlFlow) { title, url ->
        ::originalEventLink.isInitialized && (title != originalEventLink.title || url != originalEventLink.url)
    }.stateInDefault(viewModelScope, false)

    /**
     * Reads urlFlow.value, not the lambda value; a changed url that is blank or fails
     * Patterns.WEB_URL gives false.
     */
    private val canSaveFlow = isChangedFlow.combine(urlFlow) { isChanged, _ ->
        isChanged && urlFlow.value.isNotBlank() && Patterns.WEB_URL.matcher(urlFlow.value).matches()
    }.stateInDefault(viewModelScope, false)

    /**
     * isValid checks the url without needing a change, so a blank url gives false; before the
     * first emission the default PageState has isValid true.
     */
    val pageStateFlow: StateFlow<PageState> = combine(
        isNewFlow,
        isChangedFlow,
        canSaveFlow,
        titleFlow,
        urlFlow,
    ) { isNew, isChanged, canSave, title, url ->
        PageState(
            isNew = isNew,
            isChanged = isChanged,
            canSave = canSave,
            title = title,
            url = url,
            isValid = urlFlow.value.isNotBlank() && Patterns.WEB_URL.matcher(urlFlow.value).matches()
        )
    }.stateInDefault(viewModelScope, PageState())

    /**
     * Asks before unsaved edits are dropped; onConfirm runs after the dialog is closed.
     */
    fun onShowCancelDialog(onConfirm: () -> Unit) {
        // The first lambda only nulls the dialog state; the trailing one nulls it and then calls
        // onConfirm.
        setDialogUiState(
            buildDialogDiscard({ setDialogUiState(null) }) {
                setDialogUiState(null)
                onConfirm()
            },
        )
    }

}
