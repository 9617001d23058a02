package org.valnoria.gliv.ux.circle.home

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.util.OnLeave
import org.valnoria.gliv.ux.auth.SignInBrokerActivity
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel
import org.valnoria.gliv.ux.event.upcoming.EventsViewModel
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class CirclesCompose : Hilt_CirclesCompose(), OnLeave {

    override val showNavBar: Boolean = true
    override val screenName: String
        get() = ""

    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var userManager: UserManager

    private val args: CirclesComposeArgs by navArgs()

    /**
     * An absent or unrecognized mode argument falls back to TOP instead of throwing; lazy so
     * navArgs are read only after the fragment has its arguments.
     */
    internal val mode by lazy {
        args.mode?.let {
            try {
                CircleMode.valueOf(it)
            } catch (_: IllegalArgumentException) {
                null
            }
        } ?: CircleMode.TOP
    }

    private val circlesViewModel by viewModels<CirclesViewModel>()
    private val eventsViewModel by viewModels<EventsViewModel>()
    private val familyViewModel by viewModels<FamilyCirclesViewModel>()
    private val unitViewModel by viewModels<UnitCirclesViewModel>()

    /**
     * Only the view model matching the mode drives the page and the top-level collectors; the
     * other two are created only if touched. eventsViewModel is always active regardless of mode.
     */
    private val viewModel: CirclesBaseViewModel<*>
        get() = when (mode) {
            CircleMode.TOP -> circlesViewModel
            CircleMode.FAMILY -> familyViewModel
            CircleMode.UNIT -> unitViewModel
        }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, before any view exists, so cleanup precedes the first
        // load in onStart.
        circleApi.circleLastViewedCleanup()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewModelObservers()
    }

    /**
     * Both view models are restarted on every start so data refreshes after returning from
     * navigated-to screens.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
        eventsViewModel.onStart()

        (lifecycleActivity as? NavActivity)?.apply {
            // The nav bar is shown only at the top-level circles screen; family and unit screens
            // hide it.
            navBarVisibility(mode == CircleMode.TOP)
        }
    }

    /**
     * Leaving delegates to the events view model; the returned Job lets the caller wait for its
     * work to finish.
     */
    override fun onLeave(): Job {
        return eventsViewModel.onLeave()
    }

    @Composable
    override fun ComposePage() {
        CirclesPage(viewModel)
    }

    private fun setViewModelObservers() {
        val lifecycleGroup = LifecycleGroup(this)
        // The mode-dependent getter is read once here so all collectors below observe the same
        // view model instance for the life of this view.
        val viewModel = viewModel

        /////////////////////////////////////
        // generic CirclesBaseViewModel NAVIGATION
        /////////////////////////////////////
        val circlesBaseViewModelChannel = viewModel.circlesBaseViewModelChannel
        // The view lifecycle owner from LifecycleGroup ties these collectors to the view, so a
        // recreated view starts fresh collectors rather than stacking duplicates.
        lifecycleGroup.lifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED, so channel actions wait in the channel instead of
            // navigating while the fragment is stopped, and resume on the next start.
            lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (action in circlesBaseViewModelChannel) {
                    when (action) {
                        is CirclesBaseViewModel.CirclesBaseAction.ViewFamilyCircles -> {
                            navigateSafely(CirclesComposeDirections.actionFamilyCircles())
                        }
                        is CirclesBaseViewModel.CirclesBaseAction.ViewUnitCircles -> {
                            navigateSafely(CirclesComposeDirections.actionUnitCircles())
                        }
                        is CirclesBaseViewModel.CirclesBaseAction.ViewCircleDetails -> {
                            navigateSafely(CirclesComposeDirections.actionCircleDetail(circleId = action.circleId))
                        }
                        is CirclesBaseViewModel.CirclesBaseAction.ViewCircleFeed -> {
                            // The current mode is passed along so the feed opens in the same
                            // circle context (top, family or unit) it was launched from.
                            navigateSafely(deepLinks.circleFeed(circleId = action.circleId, circleMode = mode, userId = action.userId))
                        }
                    }
                }
            }
        }

        /////////////////////////////////////
        // TOP-LEVEL CIRCLE NAVIGATION
        /////////////////////////////////////
        val viewModelChannel = viewModel.viewModelChannel
        // The channel's element type depends on the view model chosen by mode; the when covers
        // CirclesAction values only.
        lifecycleGroup.lifecycleOwner.lifecycleScope.launch {
            lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (action in viewModelChannel) {
                    when (action) {
                        CirclesViewModel.CirclesAction.AddMRN -> {
                            navigateSafely(CirclesComposeDirections.actionMrnAdd())
                        }
                        CirclesViewModel.CirclesAction.FindMRN -> {
                            navigateSafely(CirclesComposeDirections.actionMrnPlaces())
                        }
                        CirclesViewModel.CirclesAction.Setup -> {
                            navigateSafely(CirclesComposeDirections.actionCircleSetup())
                        }
                        is CirclesViewModel.CirclesAction.CodeOfConduct -> {
                            intents.openUrl(requireContext(), action.url)
                        }
                        CirclesViewModel.CirclesAction.SignIn -> {
                            SignInBrokerActivity.startActivity(requireContext())
                        }
                        CirclesViewModel.CirclesAction.FamilyCircles -> {
                            navigateSafely(CirclesComposeDirections.actionFamilyCircles())
                        }
                        CirclesViewModel.CirclesAction.UnitCircles -> {
                            navigateSafely(CirclesComposeDirections.actionUnitCircles())
                        }
                    }
                }
            }
        }

        /////////////////////////////////////
        // EVENT NAVIGATION
        /////////////////////////////////////
        val eventsViewModelChannel = eventsViewModel.viewModelChannel
        lifecycleGroup.lifecycleOwner.lifecycleScope.launch {
            lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (action in eventsViewModelChannel) {
                    when (action) {
                        EventsViewModel.EventAction.AddEvent -> {
                            navigateSafely(deepLinks.eventCreate())
                        }
                        is EventsViewModel.EventAction.ViewEvent -> {
                            navigateSafely(deepLinks.eventView(eventId = action.eventId, viewAsParent = action.viewAsParent, canEdit = action.canEdit))
                        }
                    }
                }
            }
        }
    }
}
