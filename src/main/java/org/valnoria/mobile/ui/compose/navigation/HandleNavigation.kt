package org.valnoria.mobile.ui.compose.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import org.valnoria.mobile.navigation.ViewModelNavigation

/**
 * Carries out the view model's navigation requests on [navController]. Without a controller nothing is collected,
 * so pending requests wait until a composition with one handles them.
 */
@Composable
fun HandleNavigation(viewModelNav: ViewModelNavigation, navController: NavController?) {
    if (navController == null) {
        return
    }
    val navigationAction by viewModelNav.navigationActionFlow.collectAsState()
    LaunchedEffect(navigationAction) {
        navigationAction?.navigate(navController, viewModelNav::resetNavigate)
    }
}
