package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import org.valnoria.liv.R

/**
 * Spacer used as the last list item so the final event can scroll clear of the bottom edge; it is
 * declared as a LazyItemScope lambda so it can be passed straight to item().
 */
val allUpcomingBottomSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin))) }

/**
 * Dialog button labels, typed as RowScope lambdas to match Material3 button content slots.
 */
val cancelButtonText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_cancel)) }

val okButtonText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_ok)) }
