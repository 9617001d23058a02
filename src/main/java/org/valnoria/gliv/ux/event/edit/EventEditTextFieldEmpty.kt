package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.Composer

public class EventEditTextFieldEmpty : Function2<Composer, Int, Unit> {
  /**
   * Draws nothing, which fills a composable slot while showing no content.
   */
  public override fun invoke(composer: Composer, changed: Int): Unit {
  }
}
