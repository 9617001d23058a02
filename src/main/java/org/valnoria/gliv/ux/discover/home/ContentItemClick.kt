/*
 * Binds one content item to a shared click handler and returns a no-argument callback that reports
 * that item.
 */
package org.valnoria.gliv.ux.discover.home

import org.valnoria.gliv.model.data.Content

@Suppress("ktlint:standard:function-naming")
private fun ContentItemClick(
    onClick: (Content) -> Unit,
    content: Content,
): () -> Unit =
    {
        onClick(content)
    }
