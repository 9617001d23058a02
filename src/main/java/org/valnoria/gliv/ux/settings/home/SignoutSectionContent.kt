/*
 * Wraps SignoutSection in a stable composable function object, binding a SettingsProfileState and
 * the Modifier applied to that section.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Suppress("unused")
@Composable
fun rememberSignoutSectionContent(state: SettingsProfileState, modifier: Modifier): SignoutSectionContent {
    // Both state and modifier are keys, so a modifier that is not equal to the previous one also
    // builds a new wrapper, even when state is unchanged.
    return remember(state, modifier) {
        SignoutSectionContentImpl(
            state = state,
            modifier = modifier,
        )
    }
}

@Stable
fun interface SignoutSectionContent : @Composable () -> Unit
private class SignoutSectionContentImpl(
    private val state: SettingsProfileState,
    private val modifier: Modifier,
) : SignoutSectionContent {
    @Composable
    override fun invoke() {
        // The modifier captured at build time is passed through unchanged to SignoutSection.
        SignoutSection(
            state = state,
            modifier = modifier,
        )
    }
}
