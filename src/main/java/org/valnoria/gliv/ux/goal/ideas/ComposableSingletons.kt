/*
 * Holds the goal ideas screen's Compose lambdas as fields of nested singleton objects. Each lambda
 * is created once, when its object is initialized, not on every composition. @JvmField exposes
 * each one as a plain field without a getter.
 */
package org.valnoria.gliv.ux.goal.ideas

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

object ComposableSingletons {
    object GoalIdeasScreen {
        @JvmField
        val appBarLambda: @Composable () -> Unit = {
            AppBar()
        }

        /**
         * Fixed 10dp gap between list items, whereas the bottom margin below takes its height from
         * a dimension resource.
         */
        @JvmField
        val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(10.dp))
        }

        @JvmField
        val bottomMarginItemLambda: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
        }

        /**
         * Single-line section heading; longer text is cut with an ellipsis.
         */
        @JvmField
        val sectionTitleLambda: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.goal_ideas_section),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
