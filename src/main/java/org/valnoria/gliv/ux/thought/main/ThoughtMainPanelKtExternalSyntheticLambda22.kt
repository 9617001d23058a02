/*
 * A composable no-argument function that passes one ThoughtPill and the (String, EntryOrigin?)
 * callback, held in a field named state, to SuggestionPill.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.data.EntryOrigin

internal class ThoughtMainPanelKtExternalSyntheticLambda22(
  public val `$suggestion`: ThoughtPill,
  public val `$state`: (String, EntryOrigin?) -> Unit,
) : @Composable Function0<Unit> {
  @Composable
  override fun invoke() {
    SuggestionPill(`$suggestion`, `$state`)
  }
}
