/*
 * Shows the second element of a split location list as text, or nothing when it is missing.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

public class EventEditLocationSecondPart(
    private val splitLocation: ArrayList<String?>,
) : @Composable () -> Unit {
  @Composable
  public override fun invoke(): Unit {
    // get(1) throws on lists shorter than two, so callers need at least two elements.
    val secondPart = splitLocation.get(1)
    // Both null and the literal text "null" are skipped, so ["Park", "null"] emits no text here.
    if ((secondPart != null && !(secondPart==("null")))) {
      Text(
        text = secondPart,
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
}
