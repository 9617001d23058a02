/*
 * Draws the settings menu icon with a badge driven by the what's-new count, and navigates to the
 * settings home route when tapped.
 */
package org.valnoria.gliv.ux.nav

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ux.settings.home.SettingsHomeRoute
import org.valnoria.liv.R

@Composable
fun SettingsIconButton(
    modifier: Modifier = Modifier,
) {
    val navigator = LocalNavigator.current
    val viewModel: SettingsIconButtonViewModel = hiltViewModel()
    // remember keeps one state wrapper across recompositions, so the same flow keeps being
    // collected instead of a new wrapper per recomposition.
    val state = remember { SettingsIconButtonState(viewModel.whatsNewCountFlow) }
    // A count of 0 hides the badge; any positive count, such as 3, shows it.
    val showBadge = state.whatsNewCountFlow.collectAsStateWithLifecycle().value > 0

    // The click lambda is remembered per navigator and does nothing when no navigator is provided.
    MenuIconButton(
        imageVector = Icons.Outlined.Settings,
        contentDescriptionId = R.string.nav_settings_acc,
        modifier = modifier,
        showBadge = showBadge,
        onClick = remember(navigator) { { navigator?.navigateSafely(SettingsHomeRoute()) } },
    )
}
