/*
 * A composable no-argument function that forwards a modifier, a suggestion list and a (String,
 * EntryOrigin?) callback to SuggestionPillsList. The field named state holds that callback, not a
 * ThoughtMainState.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.EntryOrigin

internal class ThoughtMainPanelKtExternalSyntheticLambda13(
  public val `$modifier`: Modifier,
  public val `$suggestions`: List<Any?>,
  public val `$state`: (String, EntryOrigin?) -> Unit,
) : @Composable Function0<Unit> {
  @Composable
  override fun invoke() {
    SuggestionPillsList(`$modifier`, `$suggestions`, `$state`)
  }
}
