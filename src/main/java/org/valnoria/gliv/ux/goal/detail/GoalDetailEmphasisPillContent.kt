/*
 * Composable holder that renders EmphasisPill for one fixed Emphasis when invoked from
 * composition.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.data.Emphasis

class GoalDetailEmphasisPillContent(
    private val emphasis: Emphasis
) {
    @Composable
    operator fun invoke() {
        EmphasisPill(emphasis)
    }
}
