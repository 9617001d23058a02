/*
 * Holds an empty composable lambda that emits no UI when invoked.
 */
package org.valnoria.gliv.ux.nav

import androidx.compose.runtime.Composable

public val mainAppScaffoldContent: @Composable () -> Unit = {
  }
