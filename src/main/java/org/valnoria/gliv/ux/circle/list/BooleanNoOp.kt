/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package org.valnoria.gliv.ux.circle.list

class BooleanNoOp : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }
}
