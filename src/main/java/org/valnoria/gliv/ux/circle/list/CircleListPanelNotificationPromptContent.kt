/*
 * Composable lambda that renders NotificationPrompt for the captured CircleListViewModel prompt
 * state, passing its two callbacks and the modifier through unchanged and in order.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CircleListPanelNotificationPromptContent(
    private val state: CircleListViewModel.NotificationPromptState,
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    NotificationPrompt(state, onFirst, onSecond, modifier)
  }
}
