/*
 * Holds a state, title, modifier and listener and passes them, unchanged and in that order, to
 * ThoughtMainPanel_KkAnga4 each time it is invoked from a composable context.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ThoughtMainPanelKtExternalSyntheticLambda0(public val `$state`: ThoughtMainState, public val `$title`: String, public val `$modifier`: Modifier, public val `$listener`: (Any?) -> Unit) : @Composable Function0<Unit> {
  @Composable
  override fun invoke() {
    ThoughtMainPanel_KkAnga4(`$state`, `$title`, `$modifier`, `$listener`)
  }
}
