/*
 * Keeps a string resource id and, when composed, resolves it to text for the PIN field label.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Label of the PIN text field
class PinTextFieldLabel(
  val textFieldLabelPrompt: Int,
) {
  @Composable
  operator fun invoke() {
    Text(stringResource(textFieldLabelPrompt))
    return
  }
}
