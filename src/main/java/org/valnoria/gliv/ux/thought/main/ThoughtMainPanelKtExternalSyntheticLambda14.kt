/*
 * A composable no-argument function that passes the held Occurrence and modifier to ReminderCard,
 * reminder first, whenever it is invoked.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.Occurrence

internal class ThoughtMainPanelKtExternalSyntheticLambda14(
  public val `$reminder`: Occurrence,
  public val `$modifier`: Modifier,
) : @Composable Function0<Unit> {
  @Composable
  override fun invoke() {
    ReminderCard(`$reminder`, `$modifier`)
  }
}
