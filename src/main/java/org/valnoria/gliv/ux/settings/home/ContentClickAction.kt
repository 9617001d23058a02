/*
 * Turns a DiscoverHomeState into a stable ContentClick callback. Invoking the callback with a
 * Content item passes that item straight to state.onContentClick.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.ux.discover.home.DiscoverHomeState

@Suppress("unused")
@Composable
@ReadOnlyComposable
fun rememberContentClickAction(state: DiscoverHomeState): ContentClick {
    return ContentClickAction(
        state = state,
    )
}

@Stable
fun interface ContentClick : (Content) -> Unit
private class ContentClickAction(
    private val state: DiscoverHomeState,
) : ContentClick {
    override fun invoke(content: Content) {
        state.onContentClick(content)
    }
}
