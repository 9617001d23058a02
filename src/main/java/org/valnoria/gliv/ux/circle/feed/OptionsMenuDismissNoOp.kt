/*
 * Does nothing when invoked; one shared instance for any no-op () -> Unit.
 */
package org.valnoria.gliv.ux.circle.feed

internal object OptionsMenuDismissNoOp : () -> Unit {
    override fun invoke() {}
}
