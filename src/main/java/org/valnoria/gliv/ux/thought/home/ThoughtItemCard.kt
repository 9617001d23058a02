/*
 * Draws one thought card for each lazy-list index. It looks up the item at that index and hoists
 * it together with an open action bound to the view model and navigator. The card fills the width,
 * with padding at the start, top and end.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.mobile.ui.compose.hoist

class ThoughtItemCard(
    private val items: List<ThoughtItem>,
    private val viewModel: ThoughtsViewModel,
    private val navigator: Navigator?,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        val it = items[index].hoist(ThoughtOpenAction(viewModel, navigator))
        ThoughtCard(
            it,
            Modifier
                .padding(start = 7.dp, top = 5.dp, end = 7.dp)
                .fillMaxWidth(),
        )
    }
}
