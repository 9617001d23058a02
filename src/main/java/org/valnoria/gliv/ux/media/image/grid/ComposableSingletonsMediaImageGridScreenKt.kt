/*
 * Stores composable lambdas as fields: one shows AppBar, the other draws nothing.
 */
package org.valnoria.gliv.ux.media.image.grid

import androidx.compose.runtime.Composable

@JvmField
internal val appBarLambda: @Composable () -> Unit = {
  AppBar()
}

@JvmField
internal val emptyLambda: @Composable () -> Unit = {}
