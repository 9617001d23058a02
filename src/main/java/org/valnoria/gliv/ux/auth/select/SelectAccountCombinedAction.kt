/*
 * Chains two callbacks into one that runs action1, then action2.
 */
package org.valnoria.gliv.ux.auth.select

private fun combinedAction(action1: () -> Unit, action2: () -> Unit): () -> Unit = {
    action1()
    action2()
}
