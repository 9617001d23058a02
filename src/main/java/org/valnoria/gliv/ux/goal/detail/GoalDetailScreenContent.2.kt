package org.valnoria.gliv.ux.goal.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailRoute

/**
 * With a null navigator, reflection and item clicks do nothing.
 */
internal class GoalDetailScreenContent(
    private val state: GoalDetailState,
    private val navigator: Navigator?,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        padding: PaddingValues,
    ) {
        // The scaffold's padding insets the whole panel.
        GoalDetailPanel(
            state = state,
            modifier = Modifier.padding(padding),
            onReflectionClick = { reflectionId, goalId -> navigator?.navigateSafely(route = ReflectionDetailRoute(reflectionId.uuid, null, null)) },
            onItemClick = { thoughtId, parentId -> navigator?.selectRootThought(thoughtId, parentId) },
        )
    }
}
