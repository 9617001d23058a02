/*
 * A function object that returns null for every argument it receives.
 */
package org.valnoria.gliv.ux.circle.list

object CircleItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
