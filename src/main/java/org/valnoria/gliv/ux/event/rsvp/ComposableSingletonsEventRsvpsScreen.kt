/*
 * Keeps the RSVP screen's composable lambdas as vals of one object, so each is built once and
 * every read of a field returns the same lambda instance.
 */
package org.valnoria.gliv.ux.event.rsvp

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.valnoria.liv.R

// Shared composable lambdas used by the event RSVP screen.
internal object ComposableSingletonsEventRsvpsScreen {
  val eventRsvpsAppBarLambda: @Composable () -> Unit = {
    EventRsvpsAppBar()
  }

  /**
   * The label is limited to a single line and ends in an ellipsis when it does not fit.
   */
  val invitedTextLambda: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.activity_section_invited),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )
  }

  /**
   * Height is the bottom-margin dimension plus 50 dp, so a 16 dp margin gives a 66 dp spacer.
   */
  val spacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin) + 50.dp))
  }
}
