package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Composable wrapper binding the route and view model into the content screen.
 */
public class DiscoverContentScreenLambda(
  private val route: DiscoverContentRoute,
  private val model: DiscoverContentViewModel,
) : Function2<Composer?, Int?, Unit> {
  @Composable
  public override operator fun invoke(composer: Composer?, changed: Int?) {
    DiscoverContentScreen(route = route, model = model)
  }
}
