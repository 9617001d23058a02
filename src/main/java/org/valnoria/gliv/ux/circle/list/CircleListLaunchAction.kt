/*
 * Each invocation starts a new coroutine in the captured scope, which runs
 * CircleListPanelLaunchBlock with the list state and navigator.
 */
package org.valnoria.gliv.ux.circle.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.base.Navigator

class CircleListLaunchAction(
    private val scope: CoroutineScope,
    private val state: CircleListState,
    private val navigator: Navigator,
) : () -> Unit {
    override fun invoke() {
        scope.launch { CircleListPanelLaunchBlock(state, navigator) }
    }
}
