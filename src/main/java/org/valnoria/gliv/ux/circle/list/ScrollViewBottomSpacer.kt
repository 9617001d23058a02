/*
 * Adds blank vertical space of scrollview_bottom_margin height as a lazy list item. The
 * LazyItemScope receiver means it must be called inside an item block, so the last item can scroll
 * clear of the bottom edge.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import org.valnoria.liv.R

@Composable
internal fun LazyItemScope.ScrollViewBottomSpacer() {
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
}
