/*
 * Holds a route and its view model, and renders the content screen from them whenever Compose
 * invokes this object.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

public class DiscoverContentScreenLambda(
  private val route: DiscoverContentRoute,
  private val model: DiscoverContentViewModel,
) : @Composable () -> Unit {
  @Composable
  public override operator fun invoke() {
    DiscoverContentScreen(args = route, viewModel = model)
  }
}
