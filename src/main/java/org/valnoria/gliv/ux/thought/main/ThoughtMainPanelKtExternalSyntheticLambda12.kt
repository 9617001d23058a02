/*
 * A composable no-argument function that calls CreationSection with the held ThoughtMainState each
 * time it is invoked.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable

internal class ThoughtMainPanelKtExternalSyntheticLambda12(public val `$state`: ThoughtMainState) : @Composable Function0<Unit> {
  @Composable
  override fun invoke() {
    CreationSection(`$state`)
  }
}
