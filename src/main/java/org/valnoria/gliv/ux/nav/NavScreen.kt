/*
 * Renders the app's main navigation shell in Compose. NavScreen wraps the view model's flows and
 * callbacks in a NavState, builds player state, and provides both to MainNavGraph through
 * composition locals, then starts the view model once. BottomNavBar and NavRail draw the same tabs
 * from that NavState. Each tab shows a count badge from its flow and sends clicks back through
 * navigateTab. NumberBadge draws nothing unless its count is positive.
 */
package org.valnoria.gliv.ux.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.liv.R
import org.valnoria.mobile.media.PlayerApi
import org.valnoria.mobile.media.ui.LocalPlayerState
import org.valnoria.mobile.media.ui.PlayerStateImpl
import org.valnoria.mobile.media.ui.playerState

@Composable
fun BottomNavBar(
    state: NavState,
    modifier: Modifier = Modifier,
) {
    // Collection pauses while the lifecycle is below STARTED, so the badge counts and selected tab
    // refresh when the screen returns to the foreground.
    val discoverBadgeOverride by state.discoverBadgeFlow.collectAsStateWithLifecycle()
    val goalsBadgeOverride by state.goalBadgeFlow.collectAsStateWithLifecycle()
    val thoughtBadgeOverride by state.thoughtBadgeFlow.collectAsStateWithLifecycle()
    val circlesBadgeOverride by state.circlesBadgeFlow.collectAsStateWithLifecycle()
    val activitiesBadgeOverride by state.activitiesBadgeFlow.collectAsStateWithLifecycle()
    // Badges are matched to tabs by position, so this list must follow NavItem's declaration
    // order. A null activities count becomes 0, which NumberBadge hides.
    val overrideBadges = listOf(
        discoverBadgeOverride,
        goalsBadgeOverride,
        thoughtBadgeOverride,
        circlesBadgeOverride,
        activitiesBadgeOverride ?: 0
    )
    val currentNavItem by state.navItemFlow.collectAsStateWithLifecycle()
    NavigationBar(
        modifier = modifier,
    ) {
        // The index of each NavItem selects its badge from overrideBadges. For example, the second
        // declared item shows goalsBadgeOverride.
        NavItem.values().forEachIndexed { index, item ->
            val text = stringResource(item.nameId)
            val selected = item == currentNavItem
            NavigationBarItem(
                selected = selected,
                onClick = remember(state, item) { { state.navigateTab(item, true) } },
                icon = {
                    BadgedBox(
                        badge = {
                            NumberBadge(overrideBadges[index])
                        },
                    ) {
                        // Items without an ImageVector fall back to their drawable resource id.
                        if (item.vector == null) {
                            Icon(painter = painterResource(id = item.iconId), contentDescription = text)
                        } else {
                            Icon(imageVector = item.vector, contentDescription = text)
                        }
                    }
                },
                label = { Text(text, maxLines = 1) },
            )
        }
    }
}

@Composable
fun NavRail(
    state: NavState,
    modifier: Modifier = Modifier,
) {
    // Mirrors BottomNavBar's badge wiring, so both layouts show identical counts for the same
    // NavState.
    val discoverBadgeOverride by state.discoverBadgeFlow.collectAsStateWithLifecycle()
    val goalsBadgeOverride by state.goalBadgeFlow.collectAsStateWithLifecycle()
    val thoughtBadgeOverride by state.thoughtBadgeFlow.collectAsStateWithLifecycle()
    val circlesBadgeOverride by state.circlesBadgeFlow.collectAsStateWithLifecycle()
    val activitiesBadgeOverride by state.activitiesBadgeFlow.collectAsStateWithLifecycle()
    val overrideBadges = listOf(
        discoverBadgeOverride,
        goalsBadgeOverride,
        thoughtBadgeOverride,
        circlesBadgeOverride,
        activitiesBadgeOverride ?: 0
    )
    val currentNavItem by state.navItemFlow.collectAsStateWithLifecycle()
    NavigationRail(
        modifier = modifier,
    ) {
        // Pushes the first rail item 10dp below the top edge.
        Spacer(Modifier.height(10.dp))
        // Badges are looked up by NavItem position, exactly as in BottomNavBar.
        NavItem.values().forEachIndexed { index, item ->
            val text = stringResource(item.nameId)
            val selected = item == currentNavItem
            NavigationRailItem(
                selected = selected,
                onClick = remember(state, item) { { state.navigateTab(item, true) } },
                icon = {
                    BadgedBox(
                        badge = {
                            NumberBadge(overrideBadges[index])
                        },
                    ) {
                        if (item.vector == null) {
                            Icon(painter = painterResource(id = item.iconId), contentDescription = text)
                        } else {
                            Icon(imageVector = item.vector, contentDescription = text)
                        }
                    }
                },
                label = { Text(text, maxLines = 1) },
            )
        }
    }
}

@Composable
fun NavScreen(
    viewModel: NavViewModel,
    playerApi: PlayerApi,
    showNavBarState: MutableState<Boolean>,
) {
    // The string is resolved during composition so the view model holds text in the current
    // locale. It is reassigned on every recomposition.
    viewModel.entryNoticeCreated = stringResource(R.string.entry_notice_created)

    // The NavState is rebuilt only when the view model instance changes. A new showNavBarState
    // passed with the same view model keeps the old one.
    val navState = remember(viewModel) {
        NavState(
            showNavBarState = showNavBarState,
            navItemFlow = viewModel.selectedNavBarFlow,
            discoverBadgeFlow = viewModel.discoverBadgeFlow,
            goalBadgeFlow = viewModel.goalBadgeFlow,
            thoughtBadgeFlow = viewModel.thoughtBadgeFlow,
            circlesBadgeFlow = viewModel.circlesBadgeFlow,
            logScreen = viewModel::logScreen,
            navigateTab = viewModel::navigateTab,
            navigateToFirst = viewModel::navigateToFirst,
            onAdjustNavBarItem = viewModel::selectNavBarItem,
            setLastUrl = viewModel::setLastUrl,
        )
    }

    val isPlayerOpenState = MutableStateFlow(false)
    // Links the player API to the open-state flow and yields the state later provided as
    // LocalPlayerState.
    val playerState = playerState(
        playerApi = playerApi,
        isPlayerOpenFlow = isPlayerOpenState,
    )

    NavScreen(
        state = navState,
        playerState = playerState,
    )

    // Processes navigation events from the view model alongside the composed graph.
    NavigationHandler(viewModel)

    // The Unit key runs onStart once when NavScreen enters composition. Recompositions skip it,
    // but leaving and re-entering composition runs it again.
    LaunchedEffect(Unit) {
        viewModel.onStart()
    }
}

@Composable
fun NumberBadge(
    value: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = BadgeDefaults.containerColor,
) {
    // Zero or negative counts render no badge at all, so the BadgedBox shows only its icon. A
    // count of 3 renders "3".
    if (value > 0) {
        Badge(
            modifier = modifier,
            containerColor = containerColor,
        ) {
            Text(value.toString())
        }
    }
}

@Composable
fun SimpleBadge(
    modifier: Modifier = Modifier,
) {
    // Draws an 8dp dot clipped to a circle and filled with the theme's error color, with no
    // number.
    Spacer(
        modifier
            .size(8.dp)
            .clip(shape = CircleShape)
            .background(color = MaterialTheme.colorScheme.error)
            .padding(4.dp)
    )
}

@Composable
private fun NavScreen(
    state: NavState,
    playerState: PlayerStateImpl,
) {
    // Without a navigator in LocalNavigator, nothing below is composed.
    val navController = LocalNavigator.current ?: return

    // MainNavGraph and its destinations read LocalNavState and LocalPlayerState, so both must be
    // provided around the graph rather than inside it.
    CompositionLocalProvider(
        LocalNavState provides state,
        LocalPlayerState provides playerState,
    ) {
        MainNavGraph(
            navigator = navController,
            modifier = Modifier.fillMaxSize()
        )
    }
}
