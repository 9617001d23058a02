package org.valnoria.gliv.ux.auth.pin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

// Supporting text of the PIN text field
class PinTextFieldSupportingText(
  val supportingTextId: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Unlike the optional variant, this has no zero check, so the id must always be a real resource.
   */
  override fun invoke(composer: Composer, changed: Int) {
    Text(stringResource(supportingTextId))
    return
  }
}
