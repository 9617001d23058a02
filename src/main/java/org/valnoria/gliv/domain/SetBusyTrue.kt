/*
 * Sets the given flag to true; StepDetailUseCase uses this to show the completion notice.
 */
package org.valnoria.gliv.domain

import kotlinx.coroutines.flow.MutableStateFlow

class SetBusyTrue(private val isBusyFlow: MutableStateFlow<Boolean>): (() -> Unit) {
    override fun invoke() {
        isBusyFlow.value = true
    }
}
