/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package org.valnoria.gliv.ux.discover.filter

class NoOpBooleanAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
