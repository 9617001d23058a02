package org.valnoria.gliv.ux.event.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit

import org.valnoria.liv.R

public class EventEditBackupNoButton(
    private val `$onDismiss`: () -> Unit,
) : Function3<RowScope, Composer?, Int, Unit> {
  /**
   * The row scope, composer and change flags are not used; only the captured dismiss callback
   * reaches the text.
   */
  public override fun invoke(
    rowScope: RowScope,
    composer: Composer?,
    changed: Int,
  ): Unit {
    // Unspecified and null style arguments make Text take every style value from the surrounding
    // theme's text style.
    Text(
      text = stringResource(R.string.entry_backup_dialog_action_no, `$onDismiss`),
      color = Color.Unspecified,
      fontSize = TextUnit.Unspecified,
      fontStyle = null,
      fontWeight = null,
      fontFamily = null,
      letterSpacing = TextUnit.Unspecified,
      textDecoration = null,
      textAlign = null,
      lineHeight = TextUnit.Unspecified,
    )
  }
}
