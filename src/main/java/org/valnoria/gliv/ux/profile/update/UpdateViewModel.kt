/*
 * Drives the update pager screen. It follows the updateId kept in saved state, loads that update
 * from UpdateApi and mirrors it into observable fields for data binding. updateFlow does work only
 * while it is collected. The screen calls onPageSeen as pages show, which records the current
 * page, sets the button label, marks the message seen and posts an analytics event. Clicks emit
 * UpdateAction values through sendAsync for the screen to handle.
 */
package org.valnoria.gliv.ux.profile.update

import android.app.Application
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.UpdateApi
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.update.Message
import org.valnoria.gliv.model.db.user.update.Update
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.util.ext.getMutableStateFlow
import org.valnoria.gliv.util.ext.preferEmpty

@HiltViewModel
class UpdateViewModel @Inject constructor(
    private val analytics: Analytics,
    private val savedStateHandle: SavedStateHandle,
    private val app: Application,
    private val updateApi: UpdateApi,

    ) : BaseViewModel<UpdateViewModel.UpdateAction>() {

    /**
     * Uses the same "updateId" key as the navigation arguments, so the id passed when navigating
     * here selects which update is loaded.
     */
    val updateId: MutableStateFlow<Uuid> =
        savedStateHandle.getMutableStateFlow(
            "updateId",
            Uuid(),
            viewModelScope
        )

    /**
     * Read once when the view model is created; an absent key means false, matching the argument's
     * default.
     */
    val popUpMode: Boolean = savedStateHandle.get<Boolean>("popUpMode") ?: false
    val navIconId = ObservableInt()
    val pageTitle = ObservableField<String>("")
    val update = ObservableField(Update())
    val buttonTitle = ObservableField<String>()
    val page = ObservableInt()
    var pages = ObservableInt()

    /**
     * flatMapLatest drops the previous id's flow whenever updateId changes, so a late emission for
     * an old id cannot overwrite the fields. Null emissions are filtered out before populate, so
     * the fields keep the last update that arrived.
     */
    val updateFlow: Flow<Update> = updateId
        .flatMapLatest { updateApi.updateFlow(it) }
        .filterNotNull()
        .onEach { update ->
            populate(update)
        }

    /**
     * Page 1 maps to messages[0]. A null update, null messages or an out-of-range page gives null.
     */
    fun message(update: Update?, page: Int): Message? = update?.messages?.getOrNull(page - 1)

    private fun populate(update: Update) {
        this.update.set(update)
        pages.set(update.messages.size)

        // Popup mode or a blank title shows the generic title with a close icon; otherwise the
        // update's own title is shown with a back arrow.
        if (popUpMode || update.title.isNullOrBlank()) {
            pageTitle.set(app.getString(R.string.whats_new_page_title))
            navIconId.set(R.drawable.ic_close_24)
        } else {
            pageTitle.set(update.title)
            navIconId.set(R.drawable.ic_arrow_back_24)
        }
    }

    fun onButtonClick() {
        // For example, page 2 of 3 sends NextPage and page 3 of 3 sends Done. Before anything has
        // loaded, both values are 0, so Done is sent.
        sendAsync(if (page.get() < pages.get()) UpdateAction.NextPage else UpdateAction.Done)
    }

    fun onNavClick(): Job = sendAsync(UpdateAction.Done)

    fun onPageClick(page: Int): Job = sendAsync(UpdateAction.GoToPage(page))

    fun onPageSeen(page: Int) {
        this.page.set(page)
        // Uses the same comparison as onButtonClick, so the label always matches the action the
        // button will send.
        buttonTitle.set(
            app.getString(
                if (page < pages.get()) R.string.whats_new_action_next
                else R.string.whats_new_action_done
            )
        )

        // Stops before marking the message seen or posting analytics when the page has no message,
        // for example before the update has loaded.
        val message = message(update.get(), page) ?: return
        updateApi.seenIdAdd(message.id)
        analytics.postEvent(
            "Product Notification Viewed",
            mapOf("title" to message.title.preferEmpty())
        )
    }

    sealed class UpdateAction {
        object NextPage : UpdateAction()
        object Done : UpdateAction()
        data class GoToPage(val page: Int) : UpdateAction()
    }
}
