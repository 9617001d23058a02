/*
 * Composable holder that keeps an Emphasis list and a Modifier and passes both unchanged to
 * GoalEmphasisSection when invoked from composition.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.Emphasis

class GoalDetailEmphasisSectionContent(
    private val list: List<Emphasis>,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        GoalEmphasisSection(list, modifier)
    }
}
