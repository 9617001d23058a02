/*
 * Holds an optional integer and a callback, and renders AdminBanner with both when invoked.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable

class AdminBannerSlot(
    private val integer: Int?,
    private val function: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AdminBanner(integer, function)
    }
}
