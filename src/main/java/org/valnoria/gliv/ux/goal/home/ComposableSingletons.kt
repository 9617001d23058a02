/*
 * Keeps three composable lambdas as single shared values, so every caller gets the same instance:
 * one draws AppBar, one draws an add icon with its accessibility label, and one draws the goals
 * page title.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.R

internal object ComposableSingletons {
  internal val appBarLambda: @Composable () -> Unit = {
    AppBar()
  }

  internal val addIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.Add, stringResource(R.string.goals_create_acc),
      )
  }

  internal val pageTitleLambda: @Composable () -> Unit = {
    Text(text = stringResource(R.string.goals_page_title))
  }
}
