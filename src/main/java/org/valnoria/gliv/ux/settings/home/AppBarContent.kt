/*
 * Wraps the AppBar composable in a stable function object so it can be passed around as a content
 * slot.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

@Suppress("unused")
@Composable
fun rememberAppBarContent(): AppBarContent {
    // remember has no keys here, so one wrapper lives for as long as this call site stays in the
    // composition.
    return remember { AppBarContentImpl() }
}

@Stable
fun interface AppBarContent : @Composable () -> Unit
private class AppBarContentImpl : AppBarContent {
    @Composable
    override fun invoke() {
        AppBar()
    }
}
