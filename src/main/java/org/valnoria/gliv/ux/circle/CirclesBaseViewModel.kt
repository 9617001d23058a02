package org.valnoria.gliv.ux.circle

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.ContextHolderImpl
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.ldsaccount.okta.AuthenticationManager

/**
 * Base of the view models that show a list of circles: the list itself (circleItemsFlow), its title, its search
 * text and empty state, the member the screen is about and whether the administration tab has been seen.
 * pageTitle is the screen name posted to analytics.
 */
abstract class CirclesBaseViewModel(
    analytics: Analytics,
    appScope: CoroutineScope,
    authenticationManager: AuthenticationManager,
    circleRepo: CircleRepo,
    val contextHolder: ContextHolderImpl,
    isNetworkState: Boolean,
    savedStateHandle: SavedStateHandle,
    pageTitle: String,
    protected val userRepo: UserRepo,
    val userManager: UserManager,
) : BaseViewModel(analytics, pageTitle) {

    val circleApi: CircleRepo = circleRepo

    @get:StringRes
    abstract val pageTitleId: Int

    abstract val circleItemsFlow: StateFlow<List<CircleItem>>

    /** The item to open first (e.g. on a tablet, beside the list); null opens nothing. */
    open val firstItemFlow: StateFlow<CircleItem?> = MutableStateFlow(null)

    open val emptyStateFlow: StateFlow<EmptyState> = MutableStateFlow(EmptyState.NOT_EMPTY)

    val searchTextFlow = MutableStateFlow("")

    /** The member whose circles are shown; null for the signed-in user. */
    val memberIdFlow = MutableStateFlow<Uuid?>(null)

    val _hasShownAdminTab = MutableStateFlow(false)
    val hasShownAdminTab = _hasShownAdminTab.asStateFlow()

    /** Runs when the list is shown. */
    open fun onStart() {}

    /** A tap on the empty state's main button (0) or its other button (1). */
    open fun onEmptyStateClick(button: Int) {}

    /** A circle to open, and the member to show in it (null for none). */
    data class CircleUser(
        val circleId: Uuid,
        val userId: Uuid? = null,
    )
}
