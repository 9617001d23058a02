package org.valnoria.gliv.ux.auth.pin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Supporting text of the PIN text field, shown only for a non-zero resource id
class PinTextFieldOptionalSupportingText(
  val supportingTextId: Int,
) {
  @Composable
  operator fun invoke() {
    // 0 is never a valid resource id, so 0 means no supporting text.
    if (supportingTextId != 0) {
      Text(stringResource(supportingTextId))
    }
    return
  }
}
