/*
 * Accepts an Int and discards it, for callers that require an Int callback.
 */
package org.valnoria.gliv.ux.circle.drawer

private class IgnoreIntCallback : (Int) -> Unit {
    override fun invoke(ignored: Int) {
        // Do nothing
    }
}
