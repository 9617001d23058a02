/*
 * Runs two callbacks in order as one; second never runs if first throws.
 */
package org.valnoria.gliv.ux.circle.member.detail

class InvokeBothAction(
    private val first: () -> Unit,
    private val second: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}
