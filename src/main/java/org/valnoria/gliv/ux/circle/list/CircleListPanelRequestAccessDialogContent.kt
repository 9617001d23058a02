/*
 * Composable lambda that shows RequestAccessDialog with three captured callbacks, kept in the
 * order they were given.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable

internal class CircleListPanelRequestAccessDialogContent(
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
    private val onThird: () -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    RequestAccessDialog(onFirst, onSecond, onThird)
  }
}
