/*
 * Sets the given flag to false; StepDetailUseCase uses this to hide the completion notice.
 */
package org.valnoria.gliv.domain

import kotlinx.coroutines.flow.MutableStateFlow

class SetBusyFalse(private val isBusyFlow: MutableStateFlow<Boolean>): (() -> Unit) {
    override fun invoke() {
        isBusyFlow.value = false
    }
}
