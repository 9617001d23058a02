/*
 * Supplies a callback that does nothing, for callers that require an action.
 */
package org.valnoria.gliv.ux.circle.home

private object CircleListNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
