/*
 * Builds a Material 3 scaffold whose top app bar shows the title, an optional back arrow and the
 * caller's actions, and hands the scaffold's inner padding straight to the content.
 */
package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.mobile.about.R

/**
 * The about and feedback screens' scaffold: a top bar with [title], a back button when [onBack] is given, and
 * [actions] at its end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScaffold(
    title: String,
    onBack: (() -> Unit)?,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // The content gets the scaffold's padding values and must apply them itself to stay clear of
    // the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    if (onBack != null) {
                        // Kotlin smart-casts the read-only onBack parameter to non-null here, so
                        // with no onBack there is no button at all.
                        IconButton(onClick = onBack) {
                            // The auto-mirrored arrow flips in right-to-left layouts.
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.action_navigation_back))
                        }
                    }
                },
                actions = actions,
            )
        },
        content = content,
    )
}
