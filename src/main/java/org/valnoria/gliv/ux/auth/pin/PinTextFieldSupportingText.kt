package org.valnoria.gliv.ux.auth.pin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Supporting text of the PIN text field
class PinTextFieldSupportingText(
  val supportingTextId: Int,
) {
  /**
   * Unlike the optional variant, this has no zero check, so the id must always be a real resource.
   */
  @Composable
  operator fun invoke() {
    Text(stringResource(supportingTextId))
    return
  }
}
