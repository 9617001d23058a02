/*
 * Renders the localized "no" label for the backup dialog as a RowScope composable lambda, such as
 * a button's content slot.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit

import org.valnoria.liv.R

public class EventEditBackupNoButton(
    private val onDismiss: () -> Unit,
) : @Composable (RowScope) -> Unit {
  /**
   * The row scope is not used, and the captured dismiss callback does not reach the text.
   */
  @Composable
  public override fun invoke(rowScope: RowScope): Unit {
    // Unspecified sizes and colors and null styles fall back to the current text style and content
    // color from the caller.
    Text(
      text = stringResource(R.string.entry_backup_dialog_action_no),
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
