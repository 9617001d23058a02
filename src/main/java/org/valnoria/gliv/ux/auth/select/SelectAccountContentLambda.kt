/*
 * Wraps AccountsList in a composable lambda bound to the given state and modifier.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private fun selectAccountContent(
    state: SelectAccountState,
    modifier: Modifier,
): @Composable () -> Unit = { AccountsList(state, modifier) }
