package org.valnoria.gliv.ux.thought.linkgoal

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import org.valnoria.liv.R

// Trailing list item that leaves room below the last goal.
internal val LinkGoalScreenBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
}
