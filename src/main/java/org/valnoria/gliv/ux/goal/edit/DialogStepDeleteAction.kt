/*
 * Each invocation runs first, then second, in that fixed order.
 */
package org.valnoria.gliv.ux.goal.edit

class DialogStepDeleteAction(
    val first: () -> Unit,
    val second: () -> Unit
) {
    operator fun invoke() {
        first()
        second()
    }
}
