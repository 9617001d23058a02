/*
 * Adds an empty spacer at the end of lazy lists, with its height taken from a dimension resource.
 */
package org.valnoria.gliv.ux.circle.flex.person

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import org.valnoria.liv.R

@Composable
fun LazyItemScope.ScrollViewBottomSpacer() {
    // dimensionResource converts the resource to Dp, so the height follows density and
    // qualifier-specific values.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
}
