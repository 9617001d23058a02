package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

@Suppress("unused")
@Composable
fun rememberSettingsButtonWithColorContent(title: Int, subtitle: Int, color: Color, onClick: () -> Unit): SettingsButtonWithColorContent {
    // Title and subtitle are resource ids here, not text; any change of id, colour or callback
    // rebuilds the wrapper.
    return remember(title, subtitle, color, onClick) {
        SettingsButtonWithColorContentImpl(
            title = title,
            subtitle = subtitle,
            color = color,
            onClick = onClick,
        )
    }
}

@Stable
fun interface SettingsButtonWithColorContent : @Composable () -> Unit
private class SettingsButtonWithColorContentImpl(
    private val title: Int,
    private val subtitle: Int,
    private val color: Color,
    private val onClick: () -> Unit,
) : SettingsButtonWithColorContent {
    @Composable
    override fun invoke() {
        // Uses the SettingsButton overload that takes ids and a colour.
        SettingsButton(
            title = title,
            subtitle = subtitle,
            color = color,
            onClick = onClick,
        )
    }
}
