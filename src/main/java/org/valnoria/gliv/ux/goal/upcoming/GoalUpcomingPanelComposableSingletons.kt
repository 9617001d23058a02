/*
 * Holds one ComposableLambdaImpl per panel lambda, so the title and settings content are created
 * once and reused.
 */
package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.internal.ComposableLambdaImpl

internal object GoalUpcomingPanelComposableSingletons {
    /**
     * Each wrapper pairs a fixed key with its object; false is the tracked flag.
     */
    val goalsPageTitleLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(
            291452032,
            GoalUpcomingPanelTitleLambda,
            false,
        )
    val settingsIconLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -1683336917,
            GoalUpcomingPanelAppBarLambda,
            false,
        )
}
