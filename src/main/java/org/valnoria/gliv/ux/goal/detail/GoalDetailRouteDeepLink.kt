/*
 * Registers the goal detail deep-link pattern by setting it on whichever NavDeepLinkDslBuilder it
 * is invoked with.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.navigation.NavDeepLinkDslBuilder

object GoalDetailRouteDeepLink : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        builder.uriPattern = "gospelliving://goal/detail/{noteId}?${listOf("circleId", "ownerName", "isSummary").joinToString("&") { "$it={$it}" }}"
    }
}
