/*
 * Supplies the step detail screen's deep-link URI pattern to a navigation deep-link builder.
 */
package org.valnoria.gliv.ux.goal.step.detail

import androidx.navigation.NavDeepLinkDslBuilder

class StepDetailDeepLinkBuilder : (NavDeepLinkDslBuilder) -> Unit {
    public override fun invoke(builder: NavDeepLinkDslBuilder) {
        builder.uriPattern = "gospelliving://step/detail/{noteId}?" + arrayOf(
          "goalId",
        ).joinToString("&") { "$it={$it}" }
    }
}
