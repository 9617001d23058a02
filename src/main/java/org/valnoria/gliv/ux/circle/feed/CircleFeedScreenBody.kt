/*
 * Renders the feed panel inside the padding the caller passes in, so the panel's content sits
 * within those insets.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CircleFeedScreenBody(private val state: CircleFeedState) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        CircleFeedPanel(state, Modifier.padding(values))
    }
}
