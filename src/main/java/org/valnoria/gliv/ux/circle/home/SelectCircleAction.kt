/*
 * Calls the given handler with the circle id of the state passed in, which may be null.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.model.data.Uuid

internal class SelectCircleAction(private val onSelect: (Uuid?) -> Unit, private val state: CirclePanelsState) : () -> Unit {
    override fun invoke() = onSelect(state.circleId)
}
