/*
 * A circle item callback that ignores the item and does nothing.
 */
package org.valnoria.gliv.ux.circle.list

import org.valnoria.gliv.model.data.CircleItem

class CircleItemNoOp : (CircleItem) -> Unit {
    override fun invoke(item: CircleItem) {
    }
}
