/*
 * Wraps SettingsButton with a fixed title, subtitle and click handler in a stable composable
 * function object. The title becomes the button's text and the subtitle its subText.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

@Suppress("unused")
@Composable
fun rememberSettingsButtonContent(title: String, subtitle: String, onClick: () -> Unit): SettingsButtonContent {
    // All three values are keys. A new onClick lambda on each recomposition therefore rebuilds the
    // wrapper every time, while stable inputs reuse it.
    return remember(title, subtitle, onClick) {
        SettingsButtonContentImpl(
            title = title,
            subtitle = subtitle,
            onClick = onClick,
        )
    }
}

@Stable
fun interface SettingsButtonContent : @Composable () -> Unit
private class SettingsButtonContentImpl(
    private val title: String,
    private val subtitle: String,
    private val onClick: () -> Unit,
) : SettingsButtonContent {
    @Composable
    override fun invoke() {
        // The values are copies taken when the wrapper was built. A change only shows once
        // remember produces a new wrapper.
        SettingsButton(
            text = title,
            subText = subtitle,
            onClick = onClick,
        )
    }
}
