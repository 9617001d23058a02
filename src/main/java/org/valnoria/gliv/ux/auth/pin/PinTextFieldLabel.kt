package org.valnoria.gliv.ux.auth.pin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

// Label of the PIN text field
class PinTextFieldLabel(
  val textFieldLabelPrompt: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The label is a string resource id, so it must be valid in the current resources.
   */
  override fun invoke(composer: Composer, changed: Int) {
    Text(stringResource(textFieldLabelPrompt))
    return
  }
}
