/*
 * Draws a one-row navigation header with a left chevron, a centered title and a right chevron.
 * Each chevron runs its own optional callback. A null callback dims that chevron but does not hide
 * it.
 */
package org.valnoria.gliv.ui.compose.progress

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import org.valnoria.liv.R

@Composable
fun ProgressHeader(
    title: String,
    modifier: Modifier,
    onPreviousClick: (() -> Unit)?,
    onNextClick: (() -> Unit)?
) {
    // fillMaxWidth is chained after the caller's modifier, so the header always spans its parent's
    // width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When onPreviousClick is null the icon stays clickable, but the safe call makes a tap do
        // nothing, and the tint drops to primary at 30% alpha.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_left_24),
            contentDescription = stringResource(R.string.action_previous),
            modifier = Modifier.clickable { onPreviousClick?.invoke() },
            tint = if (onPreviousClick != null) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primary.copy(alpha = .3f),
        )
        // weight(1f) gives the title all the width left over after both icons, which pushes the
        // right chevron to the row's end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
        )
        // Works like the left chevron: a null onNextClick gives a tap that does nothing and a
        // dimmed tint.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right_24),
            contentDescription = stringResource(R.string.action_next),
            modifier = Modifier.clickable { onNextClick?.invoke() },
            tint = if (onNextClick != null) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primary.copy(alpha = .3f),
        )
    }
}
