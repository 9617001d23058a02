/*
 * Private composable that shows one content item as a feed card, with its modifier and click
 * handler.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.Content

/**
 * Forwards content and click handling to the feed card.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
private fun DiscoverFeedCardSlot(
    content: Content,
    modifier: Modifier,
    onClick: (Content) -> Unit,
) {
    // Each argument goes by name to the feed card, unchanged.
    DiscoverFeedCard(
        content = content,
        modifier = modifier,
        onClick = onClick,
    )
}
