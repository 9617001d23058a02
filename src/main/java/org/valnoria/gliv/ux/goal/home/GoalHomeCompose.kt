/*
 * Builds the goal dashboard screen. A fragment hosts GoalsPage, which turns the view model's flows
 * into Compose state. GoalsPage lays out a prompt to create a goal, a 2×2 grid of goal counts per
 * area of growth, and a list of upcoming items filtered by a selectable range. Clicks travel back
 * up either as navigation through LocalNavigator or as calls on the view model. The smaller
 * composables hold only short-lived UI state, such as the dropdown's open flag and the grid's
 * measured size. Each upcoming card builds its body from whichever of goal, occurrence or step is
 * set on the item, and shared helpers write due dates relative to today and draw coloured area
 * pills.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.valnoria.gliv.ui.util.OnLeave
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material.icons.outlined.ReportProblem
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.StepPlus
import org.valnoria.gliv.model.data.UpcomingRange
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.SectionHeaderDefaults
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.util.ext.formatMedium
import org.valnoria.gliv.util.ext.formatShort
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.mobile.ui.compose.Hoisted
import org.valnoria.mobile.ui.compose.HoistedList
import org.valnoria.mobile.ui.compose.hoist
import androidx.compose.foundation.shape.CircleShape

@AndroidEntryPoint
class GoalHomeCompose : Hilt_GoalHomeCompose(), OnLeave {

    /**
     * viewModels() creates the view model lazily on first access and scopes it to this fragment,
     * so it survives recomposition and configuration changes of the page.
     */
    private val viewModel by viewModels<GoalHomeViewModel>()
    override val showNavBar = true
    override val screenName = "Goals Dashboard"

    @Composable
    override fun ComposePage() {
        GoalsPage(viewModel)
    }

    /**
     * Leaving the screen is handed to the view model; the returned Job lets the caller wait for
     * that work or cancel it.
     */
    override fun onLeave(): Job = viewModel.onLeave()
}

@Composable
internal fun GoalsPage(
    model: GoalHomeViewModel,
) {
    val navigator = LocalNavigator.current
    // Each flow starts from a neutral value (an empty list, zero counts, the DAY range), so the
    // first frame draws before the view model emits; the quadrant counts read 0 until real values
    // arrive.
    val upcomingItems: List<UpcomingItem> by model.upcomingItemsFlow.collectAsState(initial = emptyList())
    val spiritual: Int by model.spiritualFlow.collectAsState(initial = 0)
    val social: Int by model.socialFlow.collectAsState(initial = 0)
    val physical: Int by model.physicalFlow.collectAsState(initial = 0)
    val intellectual: Int by model.intellectualFlow.collectAsState(initial = 0)
    val upcomingRange: UpcomingRange by model.upcomingRangeFlow.collectAsState(initial = UpcomingRange.DAY)
    // Collected with no initial value, which Compose allows only for a StateFlow, so a current
    // empty state is always available.
    val emptyState by model.emptyStateFlow.collectAsState()
    val scrollState = rememberScrollState()

    // Shared by the floating button and the prompt row. If LocalNavigator provides no navigator,
    // the safe call is skipped and the tap does nothing.
    val createGoal = { navigator?.navigateSafely(GoalHomeComposeDirections.actionGoalCreate()) }

    Scaffold(
        topBar = { AppBar() },
        floatingActionButton = {
            FloatingActionButton(onClick = createGoal) {
                Icon(imageVector = Icons.Default.Add, contentDescription = stringResource(R.string.goals_create))
            }
        }
    ) {
        // A local function so it can be passed as a reference to hoist. The chosen range goes only
        // to the view model, so the header label changes only when upcomingRangeFlow emits the new
        // value back.
        fun onChangeRange(range: UpcomingRange) {
            model.onChangeRange(range)
        }

        // The whole page scrolls as one Column, so the upcoming list is not lazy: every item is
        // composed at once, however long the list grows.
        Column(
            modifier = Modifier.verticalScroll(scrollState)
        ) {
            GoalPrompt(onCreate = createGoal)
                PaddedSectionHeader(
                    title = stringResource(R.string.goals_section_active),
                    actionLabel = stringResource(R.string.action_view_all),
                    onClick = { navigator?.navigateSafely(GoalHomeComposeDirections.actionGoalList()) }
                )
                // Tapping a quadrant passes its Emphasis to the goal list action, so the list can
                // open on that area of growth.
                GoalQuadrants(
                    spiritual = spiritual,
                    social = social,
                    physical = physical,
                    intellectual = intellectual,
                    modifier = Modifier.padding(start = 16.dp, top = 5.dp, end = 16.dp),
                    onClick = { emphasis -> navigator?.navigateSafely(GoalHomeComposeDirections.actionGoalList(emphasis)) },
                )
                // Top padding is the standard section padding plus 20 dp, which sets this header
                // further from the grid above than the other headers.
                UpcomingSectionHeader(
                    hoisted = hoist(upcomingRange, ::onChangeRange),
                    modifier = Modifier.padding(SectionHeaderDefaults.padding(top = SectionHeaderDefaults.paddingTop + 20.dp))
                )

                EmptyStateLayout(
                    emptyState = emptyState,
                    modifier = Modifier.padding(top = 16.dp)
                ) {
                    // Item clicks go to the view model together with the navigator, so the view
                    // model chooses the destination; completion toggles go straight to the view
                    // model.
                    UpcomingReminders(
                        list = HoistedList(upcomingItems) { model.onUpcomingItemClick(navigator, it) },
                        onToggle = { model.onUpcomingToggleComplete(it) }
                    )
                }

                // Trailing space from a dimension resource lets the last card scroll up past the
                // bottom edge of the screen.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
            }
    }
}

/**
 * Draws a heading and then a full-width tappable row. The goals_create string serves both as the
 * visible label and as the content description of the circular add badge.
 */
@Composable
private fun GoalPrompt(
    onCreate: () -> Unit,
) {
    Text(
        text = stringResource(R.string.goals_prompt),
        modifier = Modifier.padding(start = 16.dp, top = 18.dp, end = 16.dp),
        style = MaterialTheme.typography.h6
    )
    val create = stringResource(R.string.goals_create)
    // clickable comes before padding in the chain, so the whole padded band reacts to taps, 22 dp
    // above and below the content included, not just the icon and text.
    Row(
        modifier = Modifier
            .clickable(onClick = onCreate)
            .padding(horizontal = 16.dp, vertical = 22.dp)
            .fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .clip(shape = CircleShape)
                .background(MaterialTheme.colors.primary)
        ) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = create,
                tint = MaterialTheme.colors.onPrimary,
            )
        }
        Text(text = create, modifier = Modifier.padding(horizontal = 16.dp))
    }
}

/**
 * Lays out four equal cards in two weighted columns: spiritual over physical on the left, social
 * over intellectual on the right, with a 6 dp gap both ways. A round emblem is then laid over the
 * centre where the cards meet.
 */
@Composable
private fun GoalQuadrants(
    spiritual: Int,
    social: Int,
    physical: Int,
    intellectual: Int,
    modifier: Modifier = Modifier,
    onClick: (Emphasis) -> Unit,
) {
    // Text inside the cards takes onPrimary as its default colour from this provider, since the
    // cards set no text colour of their own.
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onPrimary) {
        Box(modifier = modifier.fillMaxWidth()) {
            // Holds the Row's measured size in pixels. onSizeChanged writes it, and because
            // composition reads .value, each write recomposes this block and iconSize is worked
            // out again.
            val quadrantSize = remember { mutableStateOf(IntSize.Zero) }
            val quadrantSpace = 6.dp
            // Pixel height is converted to dp, so the badge is 23% of the grid's visual height.
            // Before the first size callback the
            // height is 0 and the badge has zero size; it appears only after onSizeChanged
            // triggers a recomposition.
            val iconSize = with(LocalDensity.current) { quadrantSize.value.height.toDp() } * 0.23f
            // Example: if the Row measures 360 px tall at density 2.0, that is 180 dp, so the
            // emblem is 180 × 0.23 = 41.4 dp across.
            Row(
                modifier = Modifier
                    .onSizeChanged { quadrantSize.value = it },
            ) {
                // Both columns have weight 1f, so they split evenly the width left after the 6 dp
                // spacer.
                Column(modifier = Modifier.weight(1f)) {
                    EmphasisCard(
                        alignment = Alignment.Start,
                        item = hoist(Emphasis.SPIRITUAL, onClick),
                        amount = spiritual
                    )
                    Spacer(modifier = Modifier.height(quadrantSpace))
                    EmphasisCard(
                        alignment = Alignment.Start,
                        item = hoist(Emphasis.PHYSICAL, onClick),
                        amount = physical
                    )
                }
                Spacer(modifier = Modifier.width(quadrantSpace))
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    EmphasisCard(
                        alignment = Alignment.End,
                        item = hoist(Emphasis.SOCIAL, onClick),
                        amount = social
                    )
                    Spacer(modifier = Modifier.height(quadrantSpace))
                    EmphasisCard(
                        alignment = Alignment.End,
                        item = hoist(Emphasis.INTELLECTUAL, onClick),
                        amount = intellectual
                    )
                }
            }
            // Declared after the Row in the same Box, so it draws on top of the four cards and
            // centres on the point where they meet.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(iconSize)
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.onPrimary),
                contentAlignment = Alignment.Center,
            ) {
                // The 6 dp padding inside the onPrimary circle leaves a ring of that colour around
                // the clipped image.
                Image(
                    painter = painterResource(id = R.drawable.goal_quad_dash),
                    contentDescription = stringResource(id = R.string.goal_savior_acc),
                    modifier = Modifier
                        .padding(quadrantSpace)
                        .fillMaxSize()
                        .clip(CircleShape)
                )
            }
        }
    }
}

/**
 * Fills its column's width in the area's own colour and shows the area label above the count. The
 * caller sets start or end alignment so the two columns mirror each other. Taps go to
 * item.onAction(). The background comes after clip, so the colour has 5 dp rounded corners.
 */
@Composable
private fun EmphasisCard(
    alignment: Alignment.Horizontal,
    item: Hoisted<Emphasis>,
    amount: Int,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable { item.onAction() }
            .clip(RoundedCornerShape(5.dp))
            .background(item.value.color)
    ) {
        Column(
            modifier = Modifier.padding(10.dp).fillMaxWidth(),
            horizontalAlignment = alignment
        ) {
            Text(text = stringResource(id = item.value.labelId), style = MaterialTheme.typography.button)
            Text(text = amount.toString(), style = MaterialTheme.typography.h6)
        }
    }
}

/**
 * Shows the uppercased section title at the left and the current range as a primary-coloured label
 * at the right; tapping that label opens the range menu.
 */
@Composable
private fun UpcomingSectionHeader(
    hoisted: Hoisted<UpcomingRange>,
    modifier: Modifier = Modifier,
) {
    // The menu's open flag lives only in this composable; remember drops it, closing the menu, if
    // the header leaves composition.
    var showRanges by remember { mutableStateOf(false) }

    Column(modifier = modifier.fillMaxWidth()) {
        Row {
            Text(
                text = stringResource(R.string.goals_section_upcoming).toUpperCase(Locale.current),
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp),
                style = MaterialTheme.typography.subtitle2,
                color = LocalAppColors.current.glivTextColorSecondary,
                fontWeight = FontWeight.Bold
            )
            // The menu shares a Box with the range label, so DropdownMenu anchors to that label
            // rather than to the whole header.
            Box {
                Text(
                    text = stringResource(id = hoisted.value.stringId),
                    modifier = Modifier
                        .clickable { showRanges = true }
                        .padding(start = 12.dp, top = 8.dp, bottom = 8.dp),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.subtitle2
                )
                // Every dismissal, whether an outside tap or a chosen item, sets showRanges back
                // to false.
                RangeOptions(show = showRanges, onChange = hoisted.onChange) { showRanges = false }
            }
        }
        HorizontalLine()
    }
}

/**
 * Composes one card per item in list order, pairing each item with the list's shared onChoice
 * callback; onToggle passes through unchanged.
 */
@Composable
internal fun UpcomingReminders(
    list: HoistedList<UpcomingItem>,
    onToggle: (UpcomingItem) -> Unit,
) {
    list.values.forEach { value ->
        UpcomingCard(
            hoisted = Hoisted(value, list.onChoice),
            modifier = Modifier
                .padding(start = 10.dp, top = 3.dp, end = 10.dp)
                .fillMaxWidth(),
            onToggle = onToggle
        )
    }
}

/**
 * Lists every UpcomingRange constant in declaration order. Choosing one closes the menu first and
 * only then reports the range.
 */
@Composable
private fun RangeOptions(
    show: Boolean,
    onChange: (UpcomingRange) -> Unit,
    onDismiss: () -> Unit
) {
    DropdownMenu(
        expanded = show,
        onDismissRequest = onDismiss
    ) {
        UpcomingRange.values().map { range ->
            DropdownMenuItem(
                onClick = {
                    onDismiss()
                    onChange(range)
                }
            ) {
                Text(text = stringResource(range.stringId))
            }
        }
    }
}

/**
 * Builds its body from whichever of goal, occurrence and step is non-null on the item. If several
 * are set they stack in that order; if none is set the body is empty. Only items with an
 * occurrence get a completion toggle at the right.
 */
@Composable
private fun UpcomingCard(
    hoisted: Hoisted<UpcomingItem>,
    modifier: Modifier = Modifier,
    onToggle: (UpcomingItem) -> Unit,
) {
    Card(modifier = modifier.clickable { hoisted.onAction() }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The badge dot plus its padding is 5 + 6 + 5 = 16 dp wide, the same as the plain
            // spacer in the else branch, so titles line up whether or not the badge shows.
            if (hoisted.value.showBadge) {
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colors.error)
                )
            } else {
                Spacer(modifier = Modifier.width(16.dp))
            }
            // weight(1f) gives the text column all the width the badge and toggle leave free.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 0.dp, top = 9.dp, end = 16.dp, bottom = 14.dp)
                ,
            ) {
                val goal = hoisted.value.goal
                if (goal != null) {
                    GoalCard(note = goal.note)
                }
                val occurrence = hoisted.value.occurrence
                if (occurrence != null) {
                    ReminderCard(occurrence = occurrence)
                }
                val step = hoisted.value.step
                if (step != null) {
                    StepCard(plus = step)
                }
            }
            val occurrence = hoisted.value.occurrence
            if (occurrence != null) {
                // This inner clickable handles taps on the toggle itself, so they call onToggle
                // with the whole item instead of the card's click handler.
                Box(
                    modifier = Modifier
                        .clickable { onToggle(hoisted.value) }
                        .padding(16.dp)
                ) {
                    // A filled circle marks a completed occurrence and an outlined circle an open
                    // one; each has its own accessibility label.
                    if (occurrence.isComplete()) {
                        Icon(
                            imageVector = Icons.Filled.Circle,
                            tint = MaterialTheme.colors.primary,
                            contentDescription = stringResource(R.string.goal_reminder_complete_acc)
                        )
                    } else {
                        Icon(
                            imageVector = Icons.Outlined.Circle,
                            tint = MaterialTheme.colors.primary,
                            contentDescription = stringResource(R.string.goal_reminder_incomplete_acc)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the goal's area pills, its title on one ellipsized line, and a due line relative to
 * today's date in the system default zone.
 */
@Composable
private fun GoalCard(
    note: Note
) {
    // The note's area flags are nullable, so == true turns null into false and hides that pill.
    AreasOfGrowth(
        spiritual = note.spiritual == true,
        social = note.social == true,
        physical = note.physical == true,
        intellectual = note.intellectual == true,
    )
    Text(text = note.title.preferEmpty(), overflow = TextOverflow.Ellipsis, maxLines = 1)
    Text(
        text = when {
            note.targetDate == null -> {
                stringResource(id = R.string.content_hyphen)
            }
            note.targetDate == LocalDate.now() -> {
                stringResource(id = R.string.goal_due_today)
            }
            note.targetDate == LocalDate.now().plusDays(1) -> {
                stringResource(id = R.string.goal_due_tomorrow)
            }
            else -> {
                stringResource(
                    id = R.string.goal_due_week_date,
                    DateTimeFormatter.ofPattern("EEEE").format(note.targetDate),
                    note.targetDate.formatMedium()
                )
            }
        },
        style = MaterialTheme.typography.caption
    )
}

/**
 * Same layout as GoalCard, but the due line comes from the occurrence's sortDateTime, and the
 * short time of day is shown for today and tomorrow.
 */
@Composable
private fun ReminderCard(
    occurrence: Occurrence
) {
    // With no noteItem every safe call yields null, so all four flags are false and no pills are
    // drawn.
    AreasOfGrowth(
        spiritual = occurrence.noteItem?.spiritual == true,
        social = occurrence.noteItem?.social == true,
        physical = occurrence.noteItem?.physical == true,
        intellectual = occurrence.noteItem?.intellectual == true,
    )
    Text(text = occurrence.title, overflow = TextOverflow.Ellipsis, maxLines = 1)
    val date = occurrence.sortDateTime.toLocalDate()
    // A var because step reminders get the goal title appended below.
    var text = when {
        date == LocalDate.now() -> {
            stringResource(R.string.goal_reminder_for_today, occurrence.sortDateTime.toLocalTime().formatShort())
        }
        date == LocalDate.now().plusDays(1) -> {
            stringResource(R.string.goal_reminder_for_tomorrow, occurrence.sortDateTime.toLocalTime().formatShort())
        }
        else -> {
            // For any day other than today or tomorrow, the weekday name comes from the date alone
            // while the medium format takes the full date-time.
            stringResource(R.string.goal_reminder_for_date, DateTimeFormatter.ofPattern("EEEE").format(date), occurrence.sortDateTime.formatMedium())
        }
    }
    // Only STEP occurrences with a non-blank goal title get the suffix: a step whose goalTitle is
    // "Run 5k" ends with " • Run 5k", while a blank or null title adds nothing.
    if (occurrence.type == Occurrence.Type.STEP && !occurrence.goalTitle.isNullOrBlank()) {
        text += " • ${occurrence.goalTitle}"
    }
    Text(
        text = text,
        style = MaterialTheme.typography.caption
    )
}

@Composable
private fun StepCard(
    plus: StepPlus
) {
    // Area pills come from the parent goal's flags, while the title and due date come from the
    // step's own note.
    AreasOfGrowth(
        spiritual = plus.goalSpiritual,
        social = plus.goalSocial,
        physical = plus.goalPhysical,
        intellectual = plus.goalIntellectual,
    )
    Text(text = plus.note.title.preferEmpty(), overflow = TextOverflow.Ellipsis, maxLines = 1)
    // The due line uses the same four cases as GoalCard. The " • goalTitle" suffix is appended in
    // every case, with no blank check as in ReminderCard.
    Text(
        text = when {
            plus.note.targetDate == null -> {
                stringResource(id = R.string.content_hyphen)
            }
            plus.note.targetDate == LocalDate.now() -> {
                stringResource(id = R.string.goal_due_today)
            }
            plus.note.targetDate == LocalDate.now().plusDays(1) -> {
                stringResource(id = R.string.goal_due_tomorrow)
            }
            else -> {
                stringResource(
                    id = R.string.goal_due_week_date,
                    DateTimeFormatter.ofPattern("EEEE").format(plus.note.targetDate),
                    plus.note.targetDate.formatMedium()
                )
            }
        } + " • ${plus.goalTitle}",
        style = MaterialTheme.typography.caption
    )
}

/**
 * Draws one pill per true flag in a fixed order: spiritual, social, physical, intellectual. With
 * all flags false the Row is empty but still takes its 4 dp top and 6 dp bottom padding.
 */
@Composable
fun AreasOfGrowth(
    spiritual: Boolean,
    social: Boolean,
    physical: Boolean,
    intellectual: Boolean
) {
    Row(modifier = Modifier.padding(top = 4.dp, bottom = 6.dp)) {
        if (spiritual) AreaOfGrowthPill(Emphasis.SPIRITUAL)
        if (social) AreaOfGrowthPill(Emphasis.SOCIAL)
        if (physical) AreaOfGrowthPill(Emphasis.PHYSICAL)
        if (intellectual) AreaOfGrowthPill(Emphasis.INTELLECTUAL)
    }
}

@Composable
private fun AreaOfGrowthPill(emphasis: Emphasis) {
    // A 48 × 4 dp bar in the area's colour; the 2 dp corner radius is half the height, so the ends
    // are fully round, and the 3 dp start padding separates neighbouring pills.
    Spacer(
        modifier = Modifier
            .padding(start = 3.dp)
            .width(48.dp)
            .height(4.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(emphasis.color)
    )
}

@Composable
fun ReminderCardError(
    message: String
) {
    // A 20 dp warning icon in the error colour beside the message, which also serves as the icon's
    // content description.
    Row(modifier = Modifier.padding(top = 8.dp)) {
        Icon(
            modifier = Modifier.width(20.dp).height(20.dp),
            tint = MaterialTheme.colors.error,
            imageVector = Icons.Outlined.ReportProblem,
            contentDescription = message
        )
        Text(text = message, color = MaterialTheme.colors.error, style = MaterialTheme.typography.body2)
    }
}

@Composable
internal fun AppBar() {
    // The title is the app name, and the background comes from LocalAppColors;
    // ComposableSingletons.appBarLambda wraps this same composable.
    TopAppBar(
        title = {
            Text(text = stringResource(R.string.app_name))
        },
        backgroundColor = LocalAppColors.current.glivNavigationBarBackground
    )
}
