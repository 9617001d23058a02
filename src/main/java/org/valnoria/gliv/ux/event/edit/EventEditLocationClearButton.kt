package org.valnoria.gliv.ux.event.edit

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer

public class EventEditLocationClearButton(
    private val `$onLocationClear`: () -> Unit,
) : Function2<Composer, Int, Unit> {
  /**
   * The button calls the callback directly on click; the icon has no content description.
   */
  public override fun invoke(composer: Composer, changed: Int): Unit {
    IconButton(
      onClick = `$onLocationClear`,
      content = { Icon(Icons.Default.Clear, contentDescription = null) },
    )
  }
}
