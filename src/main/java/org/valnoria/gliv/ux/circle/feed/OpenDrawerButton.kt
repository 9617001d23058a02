/*
 * Renders an icon button inside an animated-visibility block that opens the feed's drawer. The
 * click lambda is remembered in a replace group and rebuilt only when the coroutine scope or state
 * instance changes. A click launches a coroutine on that scope, which suspends in
 * drawerState.open().
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenDrawerButton(
    private val coroutineScope: CoroutineScope,
    private val state: CircleFeedState,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        composer.startReplaceGroup(-1633490746)
        // Using or instead of || makes both changedInstance calls run on every pass, so both
        // instances are compared.
        val invalid = composer.changedInstance(coroutineScope) or composer.changedInstance(state)
        val it = composer.rememberedValue()
        (if (invalid || it === Composer.Empty) {
            val value = {
                coroutineScope.launch { state.drawerState.open() }
                Unit
            }
            composer.updateRememberedValue(value)
            value
        } else {
            it
        }).let { onClick ->
            composer.endReplaceGroup()
            // The remembered value comes back untyped, so it is cast to the click-handler type.
            @Suppress("UNCHECKED_CAST")
            IconButton(
                onClick = onClick as () -> Unit,
                modifier = null,
                enabled = false,
                colors = null,
                interactionSource = null,
                content = `ComposableSingletons$CircleFeedPanelKt`.`lambda$1031746983`,
                `$composer` = composer,
                `$changed` = 196608,
                `$default` = 30,
            )
        }
    }
}
