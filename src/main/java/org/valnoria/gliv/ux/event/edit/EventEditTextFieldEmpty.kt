/*
 * Composable that emits nothing, usable as an empty slot of a text field.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.Composable

public class EventEditTextFieldEmpty : @Composable () -> Unit {
  @Composable
  public override fun invoke(): Unit {
  }
}
