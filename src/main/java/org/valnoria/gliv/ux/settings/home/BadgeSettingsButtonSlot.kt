package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Binds one settings row: label, badge count and text colour; onClick is passed through
 * unchanged.
 */
internal class BadgeSettingsButtonSlot(
    private val label: String,
    private val badgeCount: Int,
    private val tint: Color,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SettingsButton(
            text = label,
            badgeCount = badgeCount,
            color = tint,
            onClick = onClick
        )
    }
}
