/*
 * Private composable that shows one content item as a background image card, forwarding the
 * modifier and click handler unchanged.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.Content

/**
 * Card clicks report the content through onClick.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
private fun BackgroundImageCardSlot(
    content: Content,
    modifier: Modifier,
    onClick: (Content) -> Unit,
) {
    // Named arguments keep this call correct even if the card's parameters are reordered.
    BackgroundImageCard(
        content = content,
        modifier = modifier,
        onClick = onClick,
    )
}
