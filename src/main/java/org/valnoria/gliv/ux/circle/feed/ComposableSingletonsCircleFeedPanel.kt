/*
 * Holds fixed composable content for the circle feed panel as shared lambda fields: a tinted icon,
 * a top spacer for list items, an empty block, a message hint and a view-only banner. Each lambda
 * is built once when the object initializes, so the same instance is handed out on every access.
 * None takes parameters, so what they draw depends only on resources and the current
 * MaterialTheme.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.valnoria.liv.R

object `ComposableSingletons$CircleFeedPanelKt` {
  // Related content icon
  @JvmField
  val `lambda$1031746983`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_related_content_24),
      contentDescription = null,
      tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
  }

  // Top spacing for the feed list
  @JvmField
  val `_lambda$_898387605`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(dimensionResource(R.dimen.default_margin)))
  }

  /**
   * Empty body: invoking it emits nothing on screen.
   */
  @JvmField
  val `_lambda$_2109760044`: @Composable () -> Unit = {
  }

  // Placeholder for the post message input
  @JvmField
  val `_lambda$_2058170978`: @Composable () -> Unit = {
    Text(stringResource(R.string.post_message_hint))
  }

  // Banner shown when the circle is view only
  @JvmField
  val `lambda$384689688`: @Composable () -> Unit = {
    Box {
      // Box supplies the BoxScope that align(Alignment.Center) needs, and the 10.dp vertical
      // padding sets the banner's height around the bold text.
      Text(
        text = stringResource(R.string.circle_view_only),
        modifier = Modifier.padding(vertical = 10.dp).align(Alignment.Center),
        color = MaterialTheme.colorScheme.onPrimary,
        style = TextStyle(fontWeight = FontWeight.Bold)
      )
    }
  }
}
