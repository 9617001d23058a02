/*
 * Draws the body of an empty-state column for the circle list. The column stays empty except when
 * circles are unavailable, when it shows a sign-in prompt and a button that calls the list state's
 * sign-in handler.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.liv.R

internal data class CircleListEmptyStateContent(
  private val state: CircleListState,
  private val emptyState: MutableState<EmptyState>,
) : @Composable ColumnScope.(EmptyState) -> Unit {
  @Composable
  public override operator fun invoke(
    p1: ColumnScope,
    p2: EmptyState,
  ) {
    // This branch reads the held mutable state rather than the passed EmptyState argument.
    if (emptyState.value == EmptyState.CIRCLES_UNAVAILABLE) {
      Text(stringResource(R.string.circles_signin_again), modifier = Modifier.padding(16.dp, 12.dp), textAlign = TextAlign.Center)
      // The minimum width of 236 dp keeps the button from shrinking to its label.
      OutlinedButton({ state.onSignIn() }, modifier = Modifier.widthIn(min = 236.dp)) {
        Text("Sign in")
      }
    }
  }
}
