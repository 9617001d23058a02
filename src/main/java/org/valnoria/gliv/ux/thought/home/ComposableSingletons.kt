/*
 * Holds nine composable lambdas for the thoughts home screen as fixed property values, so each
 * lambda is created once and every use gets the same instance. The first six take no receiver: two
 * texts for the page title and the search field, and four icons for back, cancel, search and add,
 * each with a label read from string resources. The last three have LazyItemScope as receiver, so
 * they can only be emitted as items of a lazy list: a section header and two spacers.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.compose.PaddedSectionHeader

object `ComposableSingletons$ThoughtsComposeKt` {
    /**
     * stringResource resolves the text during composition, so it follows the language of the
     * current configuration.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.thoughts_page_title),
        )
    }
    internal val lambda_2: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.thoughts_search),
        )
    }
    /**
     * The back, close and search icons use the theme's primary color as tint; the add icon in
     * lambda_6 passes no tint, so Icon's default applies.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(id = R.string.action_back_acc),
            tint = MaterialTheme.colors.primary,
        )
    }
    internal val lambda_4: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(id = R.string.action_cancel),
            tint = MaterialTheme.colors.primary,
        )
    }
    internal val lambda_5: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = stringResource(id = R.string.circles_activities_search_acc),
            tint = MaterialTheme.colors.primary,
        )
    }
    internal val lambda_6: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = stringResource(id = R.string.thought_create_acc),
        )
    }
    /**
     * The header is upper-cased with the current locale, so the case rules follow the device
     * language rather than a fixed one.
     */
    internal val lambda_7: @Composable LazyItemScope.() -> Unit = {
        PaddedSectionHeader(
            stringResource(id = R.string.thoughts_section_all).toUpperCase(Locale.current),
        )
    }
    /**
     * Fixed 16 dp gap between list items.
     */
    internal val lambda_8: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    /**
     * The bottom gap is read from a dimension resource, so unlike the fixed 16 dp spacer above it
     * can differ between configurations.
     */
    internal val lambda_9: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.scrollview_bottom_margin)))
    }
}
