/*
 * Shows the goal list screen, where a fragment hosts GoalListPage. GoalListPage reads active and
 * completed goals and their empty states from the GoalsViewModel flows, and shows one of the two
 * lists under a two-tab row, with back and add actions in the scaffold. The selected tab lives in
 * saved UI state and decides which list and empty state are drawn. Each list becomes lazy cards,
 * and clicking a card opens the goal view deep link for that note's id. Each card shows growth
 * areas, title, due text, a status line and a round progress badge.
 */
package org.valnoria.gliv.ux.goal.list

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.theme.green_30
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.formatMedium
import org.valnoria.gliv.util.ext.progress
import org.valnoria.gliv.ux.goal.home.AreasOfGrowth
import org.valnoria.gliv.ux.goal.home.ReminderCardError
import org.valnoria.mobile.ui.compose.Hoisted
import org.valnoria.mobile.ui.compose.HoistedList
import org.valnoria.mobile.ui.compose.hoist
import org.valnoria.mobile.ui.compose.hoistList

/**
 * Fragment screen whose only content is GoalListPage, fed by a view model scoped to this fragment
 * through viewModels().
 */
@AndroidEntryPoint
class GoalsCompose : Hilt_GoalsCompose() {

    override val screenName = "Goals List"
    override val showNavBar = true

    private val viewModel: GoalsViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        GoalListPage(model = viewModel)
    }
}

@Composable
fun GoalListPage(model: GoalsViewModel) {
    // Starts on ACTIVE. rememberSaveable keeps the chosen tab across recreation, which works
    // because enum values are Serializable and can be saved.
    val selectedTab = rememberSaveable { mutableStateOf(GoalTab.ACTIVE) }
    val navigator = LocalNavigator.current
    val activeEmptyState = model.activeEmptyStateFlow.collectAsState()
    val completedEmptyState = model.completedEmptyStateFlow.collectAsState()
    // Until the flows emit, both lists start empty, so the first frame draws no cards.
    val activeGoals = model.activeFlow.collectAsState(listOf())
    val completedGoals = model.completedFlow.collectAsState(listOf())
    // Opens the goal's view deep link by note id. With no navigator in the composition, the click
    // does nothing.
    val editItem: (NotePlus) -> Unit = { goal ->
        navigator?.navigateSafely(navigator.deepLinks.goalView(goal.note.id))
    }

    Scaffold(
        topBar = {
            AppBar(
                emphasis = model.emphasis
            ) {
                navigator?.popBackStack()
            }
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    val directions = when (model.emphasis) {
                        null -> GoalsComposeDirections.actionGoalCreate()

                        Emphasis.SPIRITUAL -> GoalsComposeDirections.actionGoalCreate(isSpiritual = true)

                        Emphasis.SOCIAL -> GoalsComposeDirections.actionGoalCreate(isSocial = true)

                        Emphasis.PHYSICAL -> GoalsComposeDirections.actionGoalCreate(isPhysical = true)

                        Emphasis.INTELLECTUAL -> GoalsComposeDirections.actionGoalCreate(isIntellectual = true)

                    }

                    navigator?.navigateSafely(directions)
                }
            ) {
                Icon(
                    Icons.Filled.Add,
                    contentDescription = stringResource(R.string.content_add_icon),
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            GoalTabs(
                selectedTab = hoist(selectedTab.value) { selectedTab.value = it }
            )

            // Only the selected tab's layout is composed, so switching tabs swaps which list and
            // empty state are shown; both flows are still collected above.
            when (selectedTab.value) {
                GoalTab.ACTIVE -> EmptyStateLayout(activeEmptyState.value) {
                    GoalList(
                        list = hoistList(activeGoals.value, editItem)
                    )
                }

                GoalTab.COMPLETED -> EmptyStateLayout(completedEmptyState.value) {
                    GoalList(
                        list = hoistList(completedGoals.value, editItem)
                    )
                }
            }
        }
    }
}

/**
 * Title is the emphasis label, or the all-goals label when emphasis is null; the back icon calls
 * onBack.
 */
@Composable
private fun AppBar(emphasis: Emphasis?, onBack: () -> Unit) {
    val appColors = LocalAppColors.current

    TopAppBar(
        title = { Text(stringResource(emphasis?.labelId ?: R.string.goal_list_page_all)) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.content_back_icon))
            }
        },
        backgroundColor = appColors.glivNavigationBarBackground
    )
}

/**
 * The selected index, the indicator position and the highlighted label all come from the enum
 * ordinal, and tabs are emitted in GoalTab.values() order. Reordering or adding entries therefore
 * moves tabs and indicator together, and tabPositions always has an entry for every ordinal.
 */
@Composable
private fun GoalTabs(selectedTab: Hoisted<GoalTab>) {
    val appColors = LocalAppColors.current

    TabRow(
        selectedTabIndex = selectedTab.value.ordinal,
        backgroundColor = appColors.glivNavigationBarBackground,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTab.value.ordinal]),
                color = MaterialTheme.colors.primary,
            )
        }
    ) {
        GoalTab.values().forEach { tab ->
            val selected = tab == selectedTab.value
            Tab(
                selected = selected,
                onClick = { selectedTab.onChange(tab) }
            ) {
                Text(
                    text = stringResource(tab.nameId).toUpperCase(Locale.current),
                    modifier = Modifier.padding(12.dp),
                    color = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}

/**
 * Lays out one card per list entry, identified by position since no key is given, followed by a
 * trailing spacer.
 */
@Composable
fun GoalList(list: HoistedList<NotePlus>) {
    LazyColumn {
        items(list.size) { index ->
            GoalCard(list.hoist(index))
        }

        item {
            // Leaves 76dp of space after the last card, so it can scroll clear of the floating add
            // button drawn over the content.
            Spacer(modifier = Modifier.height(76.dp))
        }
    }
}

/**
 * Card for one goal: a text column on the left that takes the remaining width, and a fixed-size
 * progress badge on the right.
 */
@Composable
fun GoalCard(item: Hoisted<NotePlus>) {
    Card(
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp, top = 5.dp)
            .clickable {
                // The whole card is the click target. Its action is the one supplied with the
                // list, which in GoalListPage is the editItem passed to hoistList.
                item.onAction()
            }

    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 16.dp, top = 13.dp, bottom = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                item.value.note.run {
                    // The area flags are nullable, and comparing each with true shows a null flag
                    // as not set.
                    AreasOfGrowth(spiritual == true, social == true, physical == true, intellectual == true)
                    Text(
                        text = title ?: "-",
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    // A null date shows a hyphen, and today and tomorrow get their own strings.
                    // Any other date, past or future, shows the full weekday name from pattern
                    // EEEE in the default locale plus the formatMedium text.
                    Text(
                        text = when (targetDate) {
                            null -> stringResource(R.string.content_hyphen)
                            LocalDate.now() -> stringResource(R.string.goal_due_today)
                            LocalDate.now().plusDays(1) -> stringResource(R.string.goal_due_tomorrow)
                            else -> {
                                val day = DateTimeFormatter.ofPattern("EEEE").format(targetDate)
                                // targetDate is still read as nullable here, hence the safe call
                                // before formatting.
                                val date = targetDate?.formatMedium().preferEmpty()
                                stringResource(R.string.goal_due_week_date, day, date)
                            }
                        },
                        style = MaterialTheme.typography.caption
                    )
                    Spacer(Modifier.height(9.dp))
                    // Copied into a local so that, after the null branch, dueDate is treated as
                    // non-null in the comparison below.
                    val dueDate = targetDate
                    // Branches are tried in order, so a completed goal says so whatever its date.
                    // Otherwise a missing date is flagged as an error and a date before today is
                    // past due. Today or later is on track, so a goal due today shows on track.
                    when {
                        item.value.isGoalCompleted() -> {
                            Text(
                                text = stringResource(R.string.goals_tab_completed),
                                color = MaterialTheme.colors.primary,
                                style = MaterialTheme.typography.body2
                            )
                        }

                        dueDate == null -> {
                            ReminderCardError(stringResource(R.string.goals_upcoming_missing_data))
                        }

                        dueDate < LocalDate.now() -> {
                            Text(
                                text = stringResource(R.string.goals_upcoming_past_due),
                                color = MaterialTheme.colors.error,
                                style = MaterialTheme.typography.body2
                            )
                        }

                        else -> {
                            Text(
                                text = stringResource(R.string.goals_upcoming_on_track),
                                color = green_30,
                                style = MaterialTheme.typography.body2
                            )
                        }
                    }
                }
            }

            ProgressIndicator(item.value)
        }
    }
}

/**
 * A completed goal gets a filled primary circle with the done text. Otherwise the circle shows
 * progress() times 100 rounded to the nearest whole number, e.g. 0.456 gives 45.6, shown as 46.
 */
@Composable
private fun ProgressIndicator(plus: NotePlus) {
    Box(
        modifier = Modifier
            .padding(horizontal = 9.dp)
            .size(73.dp)
            .clip(CircleShape)
            .background(if (plus.isGoalCompleted()) MaterialTheme.colors.primary else MaterialTheme.colors.background),
        contentAlignment = Alignment.Center
    ) {
        if (plus.isGoalCompleted()) {
            Text(stringResource(R.string.goal_status_done), color = MaterialTheme.colors.onPrimary)
        } else {
            Text(stringResource(R.string.goal_progress_percent, (plus.progress() * 100).roundToInt()), color = MaterialTheme.colors.primary)
        }
    }
}
