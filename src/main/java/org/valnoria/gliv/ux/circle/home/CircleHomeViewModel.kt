package org.valnoria.gliv.ux.circle.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.data.CircleRole
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ux.discover.content.DiscoverContentRoute
import org.valnoria.gliv.ux.event.detail.EventDetailRoute
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class CircleHomeViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope private val appScope: CoroutineScope,
    private val circleApi: CircleRepo,
    savedStateHandle: SavedStateHandle,
    private val userManager: UserManager,
) : BaseViewModel(analytics, ""), UserManager.OnUserChange {

    var homeState: CircleHomeState? = null

    /**
     * True when any joined circle lists OWNER among the user's roles; false until the first
     * emission.
     */
    val isCircleAdminFlow = circleApi.circlesJoinedFlow(null)
        .map { circles -> circles.any { it.roles.any { it == CircleRole.OWNER } } }
        .stateInDefault(scope = viewModelScope, initialValue = false)

    /**
     * Zero or negative counts become null so callers can treat absence and a count alike.
     */
    val administrationCountFlow = circleApi.circleAdministratorCountFlow
        .map { if (it <= 0) null else it }
        .stateInDefault(scope = viewModelScope, initialValue = null)

    /**
     * The number of circles with new posts, or null when there are none.
     */
    val updatedCountFlow = circleApi.unreadCountsFlow
        .map { unreadFeedCount -> unreadFeedCount.count { it.count > 0 }.takeIf { it > 0 } }
        .stateInDefault(scope = viewModelScope, initialValue = null)

    private val args = savedStateHandle.toRoute<CircleHomeRoute>(NavTypeMap)
    private val redirect = args.redirect

    init {
        // Registered here and removed in onCleared so the user manager holds no listener past this
        // view model's life.
        userManager.addUserChangeListener(this)
        // A push's redirect (the route of its activity, article or image as JSON) opens once on top of the feed; the
        // flag in the saved state keeps a return to the feed from opening it again.
        redirect?.takeIf { savedStateHandle.get<Boolean>(HAS_REDIRECTED) != true }?.let { json ->
            savedStateHandle[HAS_REDIRECTED] = true
            listOf(EventDetailRoute.serializer(), DiscoverContentRoute.serializer(), MediaImageViewRoute.serializer())
                .firstNotNullOfOrNull { runCatching { Json.decodeFromString(it, json) }.getOrNull() }
                ?.let { navigate(it, false) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        userManager.removeUserChangeListener(this)
    }

    /**
     * On sign out the selected circle is dropped; with no window size given, a non-top list is
     * reset to Top.
     */
    override suspend fun onUserChange(change: UserManager.UserChange) {
        if (change == UserManager.UserChange.ON_SIGN_OUT) {
            homeState?.updateCirclePanelsState {
                clearCircle(null)
            }
        }
    }

    /**
     * Launched in the app scope so leaving still completes if this view model is cleared first.
     */
    fun onCircleLeave(circleId: Uuid) {
        appScope.launch {
            circleApi.memberLeave(circleId)
        }
    }

    private companion object {
        const val HAS_REDIRECTED = "has-redirected"
    }
}
