/*
 * Lazy-list item that shows the thought prompt and passes through the callback it uses to create a
 * thought.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@JvmInline
internal value class ThoughtPromptItem(
    private val createThought: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ThoughtPrompt(createThought)
    }
}
