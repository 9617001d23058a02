/*
 * Ends a lazy goal list with a blank spacer sized by the scrollview_bottom_margin dimension.
 */
package org.valnoria.gliv.ux.goal.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import org.valnoria.liv.R

/**
 * As an extension on LazyItemScope, it can be called only inside a lazy list item block.
 */
@Composable
fun LazyItemScope.GoalListBottomSpacer() {
    Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
}
