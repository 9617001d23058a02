/*
 * Hosts the app's Compose navigation in one activity, which is also the Navigator that screens
 * reach through LocalNavigator. onCreate sets the locale and edge-to-edge layout, asks the view
 * model to check sign-in and handle the launch intent, then builds a NavHostController. Its
 * destination listener records the matching bottom-nav page and sets nav bar and player visibility
 * from the two route lists in the companion. The add-PIN dialog follows the view model's
 * addPinFlow. Later intents are tried as deep links, then by the view model, then as a raw URI,
 * and each resume re-checks expiry and sign-in state.
 */
package org.valnoria.gliv.ux.nav

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import co.touchlab.kermit.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.ui.base.BaseActivity
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ui.compose.ShowToast
import org.valnoria.gliv.ui.compose.theme.AppTheme
import org.valnoria.gliv.ui.ext.navigateSafely
import org.valnoria.gliv.ui.util.KeyboardUtil
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.util.AppLocaleUtil
import org.valnoria.gliv.ux.auth.pin.PinScreenRoute
import org.valnoria.gliv.ux.circle.home.CircleHomeRoute
import org.valnoria.gliv.ux.discover.content.DiscoverContentRoute
import org.valnoria.gliv.ux.discover.home.DiscoverHomeRoute
import org.valnoria.gliv.ux.event.home.EventHomeRoute
import org.valnoria.gliv.ux.goal.home.GoalHomeRoute
import org.valnoria.gliv.ux.settings.home.SettingsHomeRoute
import org.valnoria.gliv.ux.thought.home.ThoughtHomeRoute
import org.valnoria.mobile.media.PlayerApi
import org.valnoria.mobile.navigation.NavigationRoute

@AndroidEntryPoint
class NavActivity : Hilt_NavActivity(), Navigator {

    @Inject
    lateinit var prefs: DevicePrefsRepo

    @Inject
    lateinit var userApi: UserRepo

    @Inject
    override lateinit var intents: ExternalIntents

    @Inject
    lateinit var playerApi: PlayerApi

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var appLocaleUtil: AppLocaleUtil

    @Inject
    override lateinit var navHelper: NavHelper

    /**
     * Created lazily and scoped to the activity, so the same view model survives configuration
     * changes.
     */
    val viewModel: NavViewModel by viewModels()

    /**
     * Assigned only inside setContent, so it stays uninitialized until first composition;
     * onDestroy and onNewIntent check isInitialized for that reason.
     */
    override lateinit var navController: NavHostController

    /**
     * Kept as a field so onDestroy removes the exact instance that was added.
     */
    lateinit var listener: NavController.OnDestinationChangedListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to the device locale when no app locale is set
        appLocaleUtil.switchLocaleIfNecessary()

        // Lets content draw behind the system bars, leaving insets to the composables.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Sign-in state is checked before the launch intent is handed to the view model.
        viewModel.checkSignInState()
        viewModel.handleIntent(intent)

        prefs.devicePreferenceDataSource.migrate()

        setContent {
            val coroutineScope = rememberCoroutineScope()
            // Collected with the lifecycle, so updates pause while the activity is below STARTED.
            val showAddPinDialog by viewModel.addPinFlow.collectAsStateWithLifecycle()
            val showNavBar = remember { mutableStateOf(false) }
            val showPlayer = remember { mutableStateOf(false) }

            // The remembered listener, keyed on this activity, keeps the same instance across
            // recompositions of this block.
            navController = rememberNavController().also { controller ->
                listener = remember(this@NavActivity) {
                    NavController.OnDestinationChangedListener { _, destination, bundle ->
                        Logger.v {
                            "Current destination: ${destination.route}\n${bundle}\nPrevious: ${navController.previousBackStackEntry?.destination?.route}"
                        }

                        // Destinations without a route string are skipped, so neither the saved
                        // page nor bar visibility changes.
                        val route = destination.route ?: return@OnDestinationChangedListener

                        // Routes are matched by the class name contained in the destination route
                        NavItem.entries.firstOrNull { navItem -> route.contains(navItem.route.javaClass.name) }?.let { navItem ->
                            viewModel.prefs.setNavPage(navItem)
                        }
                        // Matching uses substring containment of the class name ("a.b.Route"),
                        // which begins the destination route string; a route whose name is a
                        // prefix of another could match both.
                        showNavBar.value = showNavBarRoutes.any { route.contains(it.name) }
                        // Uses the same containment test on the second list; a SettingsHomeRoute
                        // destination shows the player but hides the nav bar, since it is listed
                        // only here.
                        showPlayer.value = showPlayerRoutes.any { route.contains(it.name) }
                    }
                }
                controller.addOnDestinationChangedListener(listener)
            }

            // Exposes this activity so any composable can navigate, pop or toast without holding
            // the controller.
            CompositionLocalProvider(LocalNavigator provides this@NavActivity) {
                AppTheme(false) {
                    // The state object is passed rather than its value, so NavScreen reads the
                    // listener's latest visibility.
                    NavScreen(viewModel = viewModel, playerApi = playerApi, showNavBarState = showNavBar)

                    if (showAddPinDialog) {
                        DialogAddPin(
                            onConfirm = remember(coroutineScope, this@NavActivity) {
                                {
                                    // Runs in the composition's scope, which is cancelled when
                                    // this content leaves composition.
                                    coroutineScope.launch {
                                        // With no account id nothing happens, though DialogAddPin
                                        // has already called onDismiss before this runs.
                                        userManager.accountId()?.let { accountId ->
                                            navController.navigateSafely(
                                                PinScreenRoute(accountId, PinScreenRoute.PinScreenType.CreatePin)
                                            )
                                        }
                                    }
                                }
                            },
                            onDismiss = remember(this@NavActivity) { { viewModel.ignoreAddPinDialog() } },
                        )
                    }
                }
            }
        }
    }

    /**
     * Delegates the Navigator call to the controller extension of the same name.
     */
    override fun navigateSafely(route: NavigationRoute) {
        navController.navigateSafely(route)
    }

    override fun onDestroy() {
        // Dialogs are dismissed before super.onDestroy, while the fragment manager is still
        // usable.
        BaseActivity.dismissAllDialogs(supportFragmentManager)
        if (::navController.isInitialized) {
            navController.removeOnDestinationChangedListener(listener)
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (::navController.isInitialized) {
            // handleDeepLink returns true when the controller matched and navigated to the
            // intent's deep link; only otherwise are the fallbacks tried.
            if (!navController.handleDeepLink(intent)) {
                // A true result from handleIntent leads to navigateToFirst; a false one falls
                // through to the raw URI.
                if (viewModel.handleIntent(intent)) {
                    viewModel.navigateToFirst()
                } else {
                    // Falls back to navigating to the intent's URI
                    intent.data?.let { data ->
                        try {
                            // navigate(Uri) throws when no destination matches the URI, so the
                            // failure is caught and logged instead of crashing.
                            navController.navigate(data)
                        } catch (e: Exception) {
                            Logger.e(e) { "navigateSafely" }
                        }
                    }
                }
            }
        } else {
            // Before first composition there is no controller, so an intent with data is handed to
            // restartApp with this activity.
            intent.data?.let { data -> viewModel.restartApp(this, data) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The expiry check runs in the activity's scope and closes the activity when it reports
        // expired.
        lifecycleScope.launch {
            if (userApi.isExpired()) {
                finish()
            }
        }

        // Runs checkAfterSignIn only when the stored state is exactly false and the user is now
        // signed in; a null earlier state skips it.
        if (viewModel.wasSignedInFlow.value == false && viewModel.userManager.isSignedInFlow.value) {
            viewModel.checkAfterSignIn()
        }

        viewModel.checkSignInState()
    }

    override fun onStart() {
        super.onStart()

        // Runs every time the activity becomes visible, not only on first launch.
        viewModel.showProductUpdatesIfAny()
    }

    override fun popBackStack() = navController.popBackStack()

    override fun showToast(messageProvider: ShowToast, longDuration: Boolean) {
        // Hides the keyboard first using the content view's window token, which is null if that
        // view is missing.
        KeyboardUtil.hideSoftKeyboard(this, findViewById<View>(android.R.id.content)?.windowToken)
        android.widget.Toast.makeText(
            this,
            messageProvider(this),
            if (longDuration) android.widget.Toast.LENGTH_LONG else android.widget.Toast.LENGTH_SHORT
        )
            .show()
    }

    companion object {
        /**
         * Destinations whose route contains one of these class names show the bottom nav bar.
         */
        val showNavBarRoutes: List<Class<out NavigationRoute>> = listOf(
            DiscoverHomeRoute::class.java,
            DiscoverContentRoute::class.java,
            GoalHomeRoute::class.java,
            ThoughtHomeRoute::class.java,
            CircleHomeRoute::class.java,
            EventHomeRoute::class.java,
        )
        /**
         * Destinations whose route contains one of these class names set showPlayer.
         */
        val showPlayerRoutes: List<Class<out NavigationRoute>> = listOf(
            DiscoverHomeRoute::class.java,
            DiscoverContentRoute::class.java,
            CircleHomeRoute::class.java,
            SettingsHomeRoute::class.java,
        )
    }
}

/**
 * Two-button dialog with fixed title, text and button content; every action is routed through the
 * two callbacks.
 */
@Composable
fun DialogAddPin(
    onConfirm: () -> kotlin.Unit,
    onDismiss: () -> Unit
) {
    // Confirm calls onDismiss before onConfirm, so in NavActivity ignoreAddPinDialog runs before
    // the PIN screen is opened; tapping outside and declining both call only onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onDismiss()
                    onConfirm()
                },
                content = addPinDialogConfirmAction,
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = addPinDialogDeclineAction)
        },
        title = addPinDialogTitle,
        text = addPinDialogText,
    )
}
