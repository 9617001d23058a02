/*
 * String callback that ignores its argument and has no effect.
 */
package org.valnoria.gliv.ux.auth.pin

class NoOpStringAction : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
