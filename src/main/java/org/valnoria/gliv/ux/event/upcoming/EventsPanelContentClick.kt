/*
 * Zero-argument callback that passes its stored content item to the click handler.
 */
package org.valnoria.gliv.ux.event.upcoming

import org.valnoria.gliv.model.data.Content

class EventsPanelContentClick(private val onClick: (Content) -> Unit, private val content: Content): () -> Unit {
    override fun invoke() { onClick(content) }
}
