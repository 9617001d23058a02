package org.valnoria.gliv.ux.circle.feed

import androidx.navigation.NavOptionsBuilder

// Kind 0 pops the back stack up to and including the circle feed; any other kind ignores its thought item
class PopUpToCircleFeed(
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            // The cast assumes the argument is always a NavOptionsBuilder; any other type throws.
            0 -> (o as NavOptionsBuilder).popUpTo<CircleFeedRoute> { inclusive = true }
            else -> {}
        }
    }
}
