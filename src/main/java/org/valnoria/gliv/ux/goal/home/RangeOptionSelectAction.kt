/*
 * On selection, calls onDismiss first and then passes the bound range to onChange.
 */
package org.valnoria.gliv.ux.goal.home

import org.valnoria.gliv.model.data.UpcomingRange

private class RangeOptionSelectAction(private val onDismiss: () -> Unit, private val onChange: (UpcomingRange) -> Unit, private val range: UpcomingRange) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onChange(range)
    }
}
