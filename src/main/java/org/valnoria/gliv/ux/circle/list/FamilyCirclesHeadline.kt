/*
 * Shows a fixed headline string as plain text, for use as a composable slot.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal data class FamilyCirclesHeadline(private val headlineContent: String) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Text(headlineContent)
  }
}
