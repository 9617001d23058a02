/*
 * Shows the reminders screen. RemindersScreen builds a ReminderListState from the view model's
 * reminder flow plus back and detail navigation actions, and passes it to both the app bar and the
 * list panel inside the main scaffold. The panel collects the flow in a lifecycle-aware way and
 * draws one card per reminder, then reports the first item through a callback.
 */
package org.valnoria.gliv.ux.thought.reminder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ux.goal.upcoming.UpcomingItem
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.reminder.detail.ReminderDetailRoute
import org.valnoria.gliv.ux.thought.main.UpcomingCard

/**
 * Shows the localized reminders title, with a back icon wired to the state's onBack action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReminderListAppBar(
    state: ReminderListState,
) = with(state) {
    OurAppBar(
        title = { Text(text = stringResource(R.string.reminders)) },
        navigationIcon = {
            MenuIconBack(
                onClick = onBack,
            )
        },
    )
}

/**
 * By default no focus id and a no-op first-item callback are passed, which is how RemindersScreen
 * calls it.
 */
@Composable
fun ReminderListPanel(
    state: ReminderListState,
    modifier: Modifier = Modifier,
    focusedId: Uuid? = null,
    onFirstItem: (UpcomingItem) -> Unit = {},
) = with(state) {
    val reminderItems by remindersItemsFlow.collectAsStateWithLifecycle()

    RemindersList(
        reminderItems = reminderItems,
        focusedId = focusedId,
        modifier = modifier,
        onFirstItem = onFirstItem,
        onItemClick = onItemClick,
    )
}

/**
 * The 8 dp top padding is added to the caller's modifier, and each card gets 10 dp side insets.
 */
@Composable
fun RemindersList(
    reminderItems: List<UpcomingItem>,
    focusedId: Uuid?,
    modifier: Modifier,
    onFirstItem: (UpcomingItem) -> Unit,
    onItemClick: (UpcomingItem) -> Unit,
) {
    Column(
        modifier = modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val padding = 10.dp

        // Reminders with no occurrence also compare as a null parent, so they are highlighted too
        // when focusedId is null.
        reminderItems.forEach { reminderItem ->
            UpcomingCard(
                item = reminderItem,
                // Without a focused id, top-level reminders (no parent) are selected
                isSelected = reminderItem.occurrence?.parentId == focusedId,
                modifier = Modifier
                    .padding(
                        start = padding,
                        end = padding,
                        top = 5.dp,
                    )
                    .fillMaxWidth(),
                onClick = onItemClick,
            )
        }
    }

    // The effect sits outside the Column and is keyed on the first item, so the callback runs
    // again only when a different first item arrives. An empty list runs nothing.
    reminderItems.firstOrNull()?.let { firstReminderItem ->
        LaunchedEffect(firstReminderItem) { onFirstItem(firstReminderItem) }
    }
}

@Composable
fun RemindersScreen(
    model: ReminderListViewModel = hiltViewModel(),
) {
    val navigator = LocalNavigator.current

    // Keyed on model and navigator so the lambdas are not rebuilt on every recomposition. If there
    // is no navigator, back and item taps do nothing.
    val state = remember(model, navigator) {
        model.run {
            // Taps on items without an occurrence are ignored, because the detail route needs the
            // occurrence's item id.
            ReminderListState(
                remindersItemsFlow = remindersItemsFlow,
                onBack = { navigator?.popBackStack() },
                onItemClick = { upcomingItem ->
                    upcomingItem.occurrence?.let { occurrence ->
                        navigator?.navigateSafely(
                            ReminderDetailRoute(
                                noteItemId = occurrence.itemId,
                            ),
                        )
                    }
                },
            )
        }
    }

    // The scaffold's padding goes to the panel so the list starts below the top bar.
    MainAppScaffold(
        topBar = { ReminderListAppBar(state) },
    ) { paddingValues ->
        ReminderListPanel(state, Modifier.padding(paddingValues))
    }
}
