/*
 * Passes null for both values to selectUser, which drops the selected user and the reported post.
 */
package org.valnoria.gliv.ux.circle.home

private class ClearUserSelectionAction(private val state: CircleHomeState) : () -> Unit {
    override fun invoke() {
        state.selectUser(null, null)
    }
}
