/*
 * Draws an icon button with a clear icon that calls the given location-clear callback when tapped,
 * passing no content description for the icon.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

public class EventEditLocationClearButton(
    private val onLocationClear: () -> Unit,
) : @Composable () -> Unit {
  @Composable
  public override fun invoke(): Unit {
    IconButton(
      onClick = onLocationClear,
      content = { Icon(Icons.Default.Clear, contentDescription = null) },
    )
  }
}
