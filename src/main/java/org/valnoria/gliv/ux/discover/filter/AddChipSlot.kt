/*
 * Packages the isEmpty flag and action as a composable object that draws AddChip with them when
 * invoked.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.runtime.Composable

class AddChipSlot(
    val isEmpty: Boolean,
    val action: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = AddChip(isEmpty, action)
}
