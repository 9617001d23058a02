/*
 * Runs two actions in a row, the first always before the second.
 */
package org.valnoria.gliv.ux.circle.list

internal data class RequestAccessDialogAction(private val first: () -> Unit, private val second: () -> Unit) : () -> Unit {
  override fun invoke(): Unit {
    first()
    second()
  }
}
