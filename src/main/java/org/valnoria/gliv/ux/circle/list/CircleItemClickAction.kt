/*
 * A no-argument action that passes its stored circle item to the stored callback.
 */
package org.valnoria.gliv.ux.circle.list

import org.valnoria.gliv.model.data.CircleItem

class CircleItemClickAction(
    private val function: (CircleItem) -> Unit,
    private val item: CircleItem,
) : () -> Unit {
    override fun invoke() {
        function.invoke(item)
    }
}
