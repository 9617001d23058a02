/*
 * Reports the Goal Details screen to analytics each time it is invoked.
 */
package org.valnoria.gliv.domain

class GoalDetailPostScreen(
    private val useCase: GoalDetailUseCase,
) : () -> Unit {
    override fun invoke() {
        useCase.analytics.postScreen("Goal Details")
    }
}
