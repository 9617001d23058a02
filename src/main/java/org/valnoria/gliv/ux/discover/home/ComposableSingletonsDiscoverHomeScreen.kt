/*
 * Defines three composable lambdas as top-level values, built once and shared as slot content: a
 * white close icon, a one-line title and a bottom spacer for a staggered grid.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

/**
 * The tint is fixed to white, not taken from the theme.
 */
internal val closeIconContent: @Composable () -> Unit = {
Icon(imageVector = Icons.Outlined.Close, contentDescription = stringResource(R.string.action_ok), tint = Color.White) }

/**
 * A long title is cut to one line ending in an ellipsis.
 */
internal val discoverTitleContent: @Composable () -> Unit = {
Text(stringResource(R.string.discover_page_title), overflow = TextOverflow.Ellipsis, maxLines = 1) }

/**
 * The receiver limits its use to staggered-grid item content.
 */
internal val bottomSpacerContent: @Composable LazyStaggeredGridItemScope.() -> Unit = {
Spacer(modifier = Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin))) }
