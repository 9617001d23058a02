/*
 * Fills a FlowRow with one EmphasisPill per emphasis, in list order; an empty list adds nothing.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

import org.valnoria.gliv.model.data.Emphasis

internal class GoalEmphasisSectionContent(
    private val list: List<Emphasis>,
) : @Composable FlowRowScope.() -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        list.forEach { emphasis -> EmphasisPill(emphasis) }
    }
}
