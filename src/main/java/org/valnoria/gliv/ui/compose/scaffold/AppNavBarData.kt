/*
 * Holds the scaffold's navigation style and its optional bar and rail composables. The defaults
 * mean no navigation.
 */
package org.valnoria.gliv.ui.compose.scaffold

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

data class AppNavBarData(
    val appNavBarType: AppNavBarType = AppNavBarType.NO_NAV,
    val navBar: (@Composable () -> Unit)? = null,
    val navRail: (@Composable (Modifier) -> Unit)? = null,
)
