/*
 * Shows the first element of a split location list as plain text with default styling.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

public class EventEditLocationFirstPart(
    private val splitLocation: ArrayList<String?>,
) : @Composable () -> Unit {
  @Composable
  public override fun invoke(): Unit {
    // A null first element renders as an empty string, while an empty list throws from get(0), so
    // callers need at least one element.
    Text(
      text = splitLocation.get(0) ?: "",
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
