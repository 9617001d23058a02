/*
 * Wraps a nullable action so that callers always get a non-null callback, which does nothing when
 * the action is null.
 */
package org.valnoria.gliv.ux.circle.list

internal class CircleListPanelOptionalAction(private val action: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        action?.invoke()
    }
}
