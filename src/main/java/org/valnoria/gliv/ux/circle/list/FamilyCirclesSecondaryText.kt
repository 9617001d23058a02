/*
 * Shows a single-line, ellipsized, outline-coloured count of new children's messages. The badge
 * count serves as both the plural quantity and the format argument. For example, 3 selects the
 * plural form for 3 and inserts 3.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow

import org.valnoria.liv.R

internal data class FamilyCirclesSecondaryText(private val badge: Int) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Text(LocalContext.current.resources.getQuantityString(R.plurals.circles_childrens_new_messages, badge, badge), color = MaterialTheme.colorScheme.outline, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodySmall)
  }
}
