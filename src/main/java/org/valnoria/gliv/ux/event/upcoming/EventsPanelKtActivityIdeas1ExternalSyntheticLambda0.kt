/*
 * Fills a lazy list with one idea card per entry in items, followed by a single spacer one card
 * wide.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import org.valnoria.gliv.model.data.Content

class EventsPanelKtActivityIdeas1ExternalSyntheticLambda0(
    val cardWidth: Float,
    val items: List<Content>,
    val onClick: Function1<Content, Unit>,
) : Function1<Any?, Any?> {

    override fun invoke(scopeArg: Any?): Any? {
        val scope = scopeArg as LazyListScope
        val size = items.size
        val itemContent = EventsPanelKtActivityIdeas1111(cardWidth, items, onClick)
        val impl = ComposableLambdaImpl(-1072703129, itemContent, true)
        // Registers items.size entries with no keys and a null content type for each; an empty
        // list still gets the spacer, so the list always has size plus one entries.
        scope.items(size, null, { null }, impl)
        // Trailing spacer one card wide
        val trailingSpacer = EventsPanelKtActivityIdeas1112(cardWidth)
        scope.item(content = ComposableLambdaImpl(-202829424, trailingSpacer, true))
        return Unit
    }
}
