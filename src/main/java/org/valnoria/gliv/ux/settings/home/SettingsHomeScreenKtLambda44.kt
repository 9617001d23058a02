package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Binds one settings row. The tint is applied to the icon resource and onClick is passed through
 * unchanged.
 */
internal class SettingsHomeScreenKtLambda44(
    private val label: String,
    private val iconRes: Int,
    private val tint: Color,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SettingsButton(
            label = label,
            icon = iconRes,
            tint = tint,
            onClick = onClick
        )
    }
}
