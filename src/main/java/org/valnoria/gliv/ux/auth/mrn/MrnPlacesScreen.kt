/*
 * Draws a scrolling, full-screen page with a diagonal gradient, an illustration and three blocks
 * of text, beneath a top bar whose back arrow leaves the screen. AppBar takes the navigator from
 * the composition local LocalNavigator and pops the back stack when the arrow is tapped.
 * MrnPlacesScreen puts everything inside MainAppScaffold with the navigation bar hidden. It turns
 * the scaffold's insets into content padding using the current window size, and reports one
 * screen-view event through the logScreen callback.
 */
package org.valnoria.gliv.ux.auth.mrn

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.scaffold.adjustPadding
import org.valnoria.gliv.ui.compose.theme.AppPalette
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R

/**
 * The bar's container uses the gradient's start colour, so the bar blends into the top of the page
 * below it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar() {
    // The navigator may be null. If it is, the back arrow does nothing instead of crashing.
    val navigator = LocalNavigator.current
    OurAppBar(
        title = {},
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = AppPalette.mrnGradientStart,
        ),
        navigationIcon = {
            MenuIconBack(
                colors = IconButtonDefaults.iconButtonColors(contentColor = Color.White),
                onClick = { navigator?.popBackStack() }
            )
        }
    )
}

/**
 * logScreen defaults to a no-op, so callers that don't track screens can leave it out.
 */
@Composable
fun MrnPlacesScreen(
    logScreen: (screenId: String) -> Unit = {}
) {
    // Read here, outside the scaffold, and passed to adjustPadding so the padding can change with
    // the window size.
    val windowSize = calculateWindowSize()
    MainAppScaffold(
        topBar = { AppBar() },
        showNavigation = false,
    ) { paddingValues ->
        val colors = listOf(AppPalette.mrnGradientStart, AppPalette.mrnGradientEnd)
        // Modifier order matters here. The background is applied before padding, so the gradient
        // fills the area under the bars. Scrolling is applied last, so only the padded content
        // scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.linearGradient(colors))
                .padding(adjustPadding(true, paddingValues, windowSize))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weight makes the image use whatever height the column has left after the texts.
            Image(
                painter = rememberAsyncImagePainter(R.drawable.places_art_new),
                contentDescription = stringResource(R.string.on_boarding_app_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = 24.dp)
            )
            // This line alone is centred; the column's Start alignment places the other children
            // at the left edge.
            Text(
                text = stringResource(R.string.mrn_places_options),
                modifier = Modifier
                    .padding(top = 11.dp)
                    .align(Alignment.CenterHorizontally),
                color = AppPalette.mrnLink,
                style = MaterialTheme.typography.bodySmall
            )
            // The title and the body below share a 24dp start inset, so their left edges line up.
            Text(
                text = stringResource(R.string.mrn_places_more_title),
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        top = 54.dp
                    ),
                color = Color.White,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = stringResource(R.string.mrn_places_more_text),
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        top = 4.dp,
                        bottom = 46.dp
                    ),
                color = Color.White,
            )
        }
    }

    // Keyed on Unit, so it runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        logScreen("Find MRN Info View")
    }
}
