/*
 * Renders a scrollable list of update items collected from the view model's flow. Version entries
 * appear as large headings followed by a divider, and all other entries are clickable rows that
 * navigate to a pager route. When the screen leaves composition, the disposal effect adds the
 * update API's current updates to its seen set.
 */
package org.valnoria.gliv.ux.settings.update

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.profile.update.UpdateItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(onBack: () -> Unit) {
    OurAppBar(
        title = { Text("What’s New") },
        navigationIcon = { MenuIconBack(onClick = onBack) }
    )
}

@Composable
fun UpdatesScreen(model: UpdatesViewModel = hiltViewModel()) {
    val navigator = LocalNavigator.current
    // Collection pauses while the lifecycle is below STARTED, and each emitted list recomposes the
    // whole column.
    val state by model.updateItemsFlow.collectAsStateWithLifecycle()

    // The navigator is nullable, so back presses and row clicks do nothing when no navigator is
    // provided.
    MainAppScaffold(
        topBar = { AppBar { navigator?.popBackStack() } },
    ) { values ->
        Column(modifier = Modifier
            .padding(values)
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
        ) {
            state.forEach { item ->
                when (item.type) {
                    // VERSION items render as a heading rather than a clickable entry; every other
                    // type opens the pager.
                    UpdateItem.Type.VERSION -> VersionItem(item)
                    else -> WhatsNewItem(item) {
                        // A null updateId falls back to MISSING_UUID so the route always receives
                        // an id, with the item's page passed alongside.
                        navigator?.navigateSafely(
                            UpdatePagerRoute(
                                updateId = it.updateId ?: MISSING_UUID,
                                page = it.page,
                            )
                        )
                    }
                }
            }
        }
    }

    // Marks all current updates as seen when the screen leaves composition
    DisposableEffect(model) {
        onDispose {
            // This reads the flow's value at dispose time, so only updates present then are marked
            // seen. Keying on model restarts the effect only when a different model instance is
            // supplied.
            model.updateApi.seenIdsAddAll(model.updateApi.updatesFlow.value)
        }
    }
}

@Composable
fun VersionItem(item: UpdateItem) {
    Text(
        text = item.version.preferEmpty(),
        style = MaterialTheme.typography.titleLarge
    )

    HorizontalLine()
}

@Composable
fun WhatsNewItem(
    item: UpdateItem,
    onClick: (UpdateItem) -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .clickable {
                // The whole full-width column is the click target, and it hands the item back to
                // the caller.
                onClick(item)
            }
    ) {
        // Unseen items use titleSmall and seen items use the lighter bodySmall, so new entries
        // stand out.
        Text(
            text = item.message?.title.preferEmpty(),
            modifier = Modifier.padding(16.dp),
            style = if (item.seen) {
                MaterialTheme.typography.bodySmall
            } else {
                MaterialTheme.typography.titleSmall
            }
        )
    }
}
