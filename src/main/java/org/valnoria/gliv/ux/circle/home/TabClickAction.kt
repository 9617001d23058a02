/*
 * Binds one fixed tab to a click that reports it through selectedTab's onChange.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.mobile.ui.compose.Hoisted

private class TabClickAction(
    private val selectedTab: Hoisted<CircleTab>,
    private val tab: CircleTab
) : () -> Unit {
    override fun invoke() = selectedTab.onChange(tab)
}
