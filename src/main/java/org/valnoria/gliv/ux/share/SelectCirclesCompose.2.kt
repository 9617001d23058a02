package org.valnoria.gliv.ux.share

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.theme.LocalAppColors

/**
 * Screen for choosing circles; the back arrow pops the navigator's back stack, and does nothing
 * when no navigator is provided.
 */
@Composable
fun SelectCirclesPage(
    model: SelectCirclesViewModel,
) {
    val navigator = LocalNavigator.current

    Scaffold(
        topBar = {
            AppBar(
                onBack = { navigator?.popBackStack() },
            )
        },
        content = {
            SelectCirclesPanel(model = model)
        }
    )
}

/**
 * Top bar titled with the select-circles string, using the app's navigation bar background color.
 */
@Composable
private fun AppBar(
    onBack: () -> Unit,
) {
    TopAppBar(
        title = {
            Text(
                text = stringResource(R.string.select_circles),
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onBack,
                content = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.cd_back_button),
                    )
                }
            )
        },
        backgroundColor = LocalAppColors.current.glivNavigationBarBackground,
    )
}
