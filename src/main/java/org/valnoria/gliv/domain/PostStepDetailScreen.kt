/*
 * Reports the "Step Detail" screen view to analytics when invoked.
 */
package org.valnoria.gliv.domain

class PostStepDetailScreen(private val stepDetailUseCase: StepDetailUseCase): (() -> Unit) {
    override fun invoke() = stepDetailUseCase.analytics.postScreen("Step Detail")
}
