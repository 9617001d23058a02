package org.valnoria.gliv.ux.auth.pin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

// Number keyboard: three rows of three keys followed by the bottom row
class PinKeyboardContent(
  val keyNumber: Ref.IntRef,
  val state: PinState,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // IntrinsicSize.Max with weight(1f) on each row gives all four rows equal height.
    Column(Modifier.height(IntrinsicSize.Max).padding(horizontal = 5.dp, vertical = 6.dp)) {
      repeat(3) {
        Row(Modifier.weight(1f).padding(bottom = 6.dp)) {
          // Only the last key of a row gets no end padding, so the 5 dp gaps fall between keys
          // only.
          for (column in 1..3) {
            KeyboardElement(
              keyNumber.element,
              state,
              Modifier.fillMaxHeight().weight(1f).padding(end = if (column == 3) 0.dp else 5.dp),
            )
            // keyNumber is shared across rows and is not reset here; if it starts at 1, the rows
            // are 1 to 3, 4 to 6 and 7 to 9 and it ends at 10.
            keyNumber.element++
          }
        }
      }
      Row(Modifier.weight(1f)) {
        // The last row has no bottom padding, so the column's own 6 dp vertical padding forms the
        // outer edge.
        BottomPinKeyboardRow(state)
      }
    }
    return
  }
}
