/*
 * A composable no-argument function that calls ThoughtMainAppBar with the held ThoughtHomeState,
 * unlike the ThoughtMainState held by other classes in this package.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable
import org.valnoria.gliv.ux.thought.home.ThoughtHomeState

internal class ThoughtMainPanelKtExternalSyntheticLambda2(public val `$state`: ThoughtHomeState) : @Composable Function0<Unit> {
  @Composable
  override fun invoke() {
    ThoughtMainAppBar(`$state`)
  }
}
