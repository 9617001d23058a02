/*
 * Index callback that ignores its argument, null included, and does nothing.
 */
package org.valnoria.gliv.ux.circle.home

private object CircleListNoOpIndexCallback : (Int?) -> Unit {
    override fun invoke(value: Int?) = Unit
}
