/*
 * Wraps SettingsSwitch in a stable composable function object holding a title, a checked flag, a
 * change callback and an optional subtitle. The subtitle may be null.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

@Suppress("unused")
@Composable
fun rememberSettingsSwitchContent(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, subtitle: String?): SettingsSwitchContent {
    // checked is one of the keys, so flipping the switch from false to true yields a new wrapper.
    // An unstable onCheckedChange lambda would also rebuild it on each recomposition.
    return remember(title, checked, onCheckedChange, subtitle) {
        SettingsSwitchContentImpl(
            title = title,
            checked = checked,
            onCheckedChange = onCheckedChange,
            subtitle = subtitle,
        )
    }
}

@Stable
fun interface SettingsSwitchContent : @Composable () -> Unit
/**
 * The wrapper holds a fixed snapshot of checked. The switch shows the value from when the wrapper
 * was built, not a live state.
 */
private class SettingsSwitchContentImpl(
    private val title: String,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val subtitle: String?,
) : SettingsSwitchContent {
    @Composable
    override fun invoke() {
        // onCheckedChange receives the requested value, but checked here only updates once the
        // caller passes a new value and remember rebuilds the wrapper.
        SettingsSwitch(
            title = title,
            checked = checked,
            onCheckedChange = onCheckedChange,
            subtitle = subtitle,
        )
    }
}
