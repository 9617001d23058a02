/*
 * Shows AppBar with a back action that launches commitAndPopBackStack(viewModel, navigator) in the
 * given coroutine scope.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.base.Navigator

class DiscoverFilterAppBar(
    private val scope: CoroutineScope,
    private val viewModel: DiscoverFilterViewModel,
    private val navigator: Navigator,
) {
    @Composable
    operator fun invoke() {
        // Remembered against all three inputs, so recompositions reuse one lambda until any of
        // them changes.
        val onBack: () -> Unit = remember(scope, viewModel, navigator) {
            { scope.launch { commitAndPopBackStack(viewModel, navigator) } }
        }
        AppBar(onBack)
    }
}
