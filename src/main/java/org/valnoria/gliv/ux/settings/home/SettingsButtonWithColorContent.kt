package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

@Suppress("unused")
@Composable
fun rememberSettingsButtonWithColorContent(title: Int, subtitle: Int, color: Color, onClick: () -> Unit): SettingsButtonWithColorContent {
    // Title is a resource id here, not text, and subtitle the badge count; any change of these,
    // colour or callback rebuilds the wrapper.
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
        // Uses the SettingsButton overload that takes an id, a badge count and a colour.
        SettingsButton(
            textId = title,
            badgeCount = subtitle,
            color = color,
            onClick = onClick,
        )
    }
}
