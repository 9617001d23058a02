package org.valnoria.gliv.ux.circle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ux.circle.member.list.MemberListPanel
import org.valnoria.gliv.ux.circle.member.list.MemberListRoute
import org.valnoria.gliv.ux.circle.member.list.MemberListViewModel
import org.valnoria.gliv.ux.circle.member.list.MembersAppBar
import org.valnoria.gliv.ux.circle.member.list.MembersFloatingActionButton

/**
 * Decodes the entry's arguments into MemberListRoute; the phone form of the circle home's members
 * panel, with its add/remove button for the circle's admins; leaving the circle goes through the
 * repository as the tablet panel's callback does.
 */
internal val MemberListDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val route = entry.toRoute<MemberListRoute>()
    val navigator = LocalNavigator.current
    val viewModel = hiltViewModel<MemberListViewModel>()
    val state = remember(route, viewModel) { viewModel.uiState(route) { viewModel.circleApi.memberLeave(route.circleId) } }
    Scaffold(
        topBar = { MembersAppBar({ navigator?.popBackStack() }) },
        floatingActionButton = { MembersFloatingActionButton(state) },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            MemberListPanel(state)
        }
    }
}
