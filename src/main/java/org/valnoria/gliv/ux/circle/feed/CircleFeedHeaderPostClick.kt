/*
 * Click handler that starts CircleFeedHeaderPostTask in the given coroutine scope, with the
 * navigator and post, so the click returns without waiting for that work.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ui.base.Navigator

class CircleFeedHeaderPostClick(
    val scope: CoroutineScope,
    val navigator: Navigator,
    val plus: PostPlus
) : () -> Unit {
    override fun invoke() {
        val task = CircleFeedHeaderPostTask(navigator, plus, null)
        scope.launch(block = task)
    }
}
