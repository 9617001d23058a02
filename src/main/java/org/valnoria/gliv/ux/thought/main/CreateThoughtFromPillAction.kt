/*
 * Wraps a two-argument callback together with the text and entry origin it should receive, so the
 * call can be passed on as a no-argument function.
 */
package org.valnoria.gliv.ux.thought.main

import org.valnoria.gliv.model.data.EntryOrigin

internal class CreateThoughtFromPillAction(
  public val onCreateThoughtFromPill: (String, EntryOrigin?) -> Unit,
  public val text: String,
  public val entryOrigin: EntryOrigin?,
) : Function0<Unit> {
  override fun invoke() {
    onCreateThoughtFromPill(text, entryOrigin)
  }
}
