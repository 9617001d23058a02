/*
 * Private composable that shows one content item as an injected card with the given modifier.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.Content

/**
 * The injected card takes no click callback.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
private fun InjectedCardSlot(
    content: Content,
    modifier: Modifier,
) {
    // Both arguments are forwarded by name, unchanged.
    InjectedCard(
        content = content,
        modifier = modifier,
    )
}
