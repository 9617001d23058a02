package org.valnoria.gliv.ux.goal.edit

import androidx.navigation.NavDeepLinkDslBuilder

// Builds the deep link pattern with each parameter as an optional query argument
class GoalEditRouteDeepLinkLambda : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        // No dataId is listed, so a deep link never carries shared data; each query value fills
        // the property of the same name.
        builder.uriPattern = "gospelliving://goal/edit?" +
                arrayOf("detail", "noteId", "spiritual", "social", "physical", "intellectual", "startWithPhoto")
                    .joinToString("&") { "$it={$it}" }
    }
}
