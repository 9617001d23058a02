/*
 * Holds a back callback and draws AppBar with it when invoked.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.runtime.Composable

class AppBarSlot(val onBack: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() = AppBar(onBack)
}
