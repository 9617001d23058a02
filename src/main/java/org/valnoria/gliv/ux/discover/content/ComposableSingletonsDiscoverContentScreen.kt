package org.valnoria.gliv.ux.discover.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * Each lambda is built once when this object loads and kept as a val, so every use shares one
 * instance.
 */
internal object `ComposableSingletons$DiscoverContentScreenKt` {
    // Empty composable content
    val `lambda$912824206`: @Composable () -> Unit = {}

    /**
     * Row content for the share and new-item actions; labels come from string resources, so they
     * follow the device locale.
     */
    val `lambda$51826049`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.fab_thought_new_title))
    }

    val `_lambda$_1413546184`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.fab_goal_new_title))
    }

    val `lambda$112505295`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.share_circles))
    }

    val `_lambda$_1070746760`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.share_outside))
    }
}

@Composable
internal fun RowScope.NoteMenuEditText() = `ComposableSingletons$DiscoverContentScreenKt`.`lambda$51826049`(this)

@Composable
internal fun RowScope.NoteMenuJournalText() = `ComposableSingletons$DiscoverContentScreenKt`.`_lambda$_1413546184`(this)

@Composable
internal fun RowScope.ShareMenuFirstText() = `ComposableSingletons$DiscoverContentScreenKt`.`lambda$112505295`(this)

@Composable
internal fun RowScope.ShareMenuSecondText() = `ComposableSingletons$DiscoverContentScreenKt`.`_lambda$_1070746760`(this)
