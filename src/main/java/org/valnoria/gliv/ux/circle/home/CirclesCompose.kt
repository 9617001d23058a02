/*
 * Drives the circles home screen. A Hilt fragment picks one of three circle view models from a
 * navigation argument and forwards start and leave calls to it and to the events model. While the
 * fragment is at least STARTED, it drains three view-model action channels and turns each action
 * into navigation, an opened URL or the sign-in activity. The Compose side draws a Scaffold with
 * an app bar, a tab row that switches between the circle list and the events panel, an empty-state
 * wrapper and a request-access dialog. Clicks travel back to the view models through Hoisted
 * values and lambdas, and the view models push state back through flows that are collected here.
 */
package org.valnoria.gliv.ux.circle.home

import android.os.Bundle
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.outlined.ArrowForward
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.AnimatedFab
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.theme.AppTheme
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.ui.util.OnLeave
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.auth.SignInBrokerActivity
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel
import org.valnoria.gliv.ux.event.upcoming.EventsPanel
import org.valnoria.gliv.ux.event.upcoming.EventsViewModel
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.compose.Hoisted
import org.valnoria.mobile.ui.compose.HoistedList
import org.valnoria.mobile.ui.compose.hoist
import org.valnoria.mobile.ui.compose.hoistList

/**
 * A nav-graph fragment whose behaviour is fixed by mode: mode chooses the active circles view
 * model, whether the nav bar is shown, and the mode value handed to the circle feed deep link.
 */
@AndroidEntryPoint
class CirclesCompose : Hilt_CirclesCompose(), OnLeave {

    /**
     * Although this is declared true, onStart still sets the nav bar's visibility from mode, which
     * hides it in FAMILY and UNIT.
     */
    override val showNavBar: Boolean = true
    override val screenName: String
        get() = ""

    /**
     * Injected by Hilt. The only use shown is the cleanup call in onCreate.
     */
    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var userManager: UserManager

    /**
     * Generated Safe Args accessor. It reads the fragment's arguments bundle the first time it is
     * accessed.
     */
    private val args: CirclesComposeArgs by navArgs()

    /**
     * Parsed once per fragment instance. valueOf is exact and case-sensitive: "FAMILY" gives
     * FAMILY, while "family", an unknown string or a null argument all give TOP.
     */
    internal val mode by lazy {
        args.mode?.let {
            try {
                CircleMode.valueOf(it)
            } catch (_: IllegalArgumentException) {
                null
            }
        } ?: CircleMode.TOP
    }

    /**
     * All four are fragment-scoped and created lazily. The fragment code touches only
     * eventsViewModel and whichever model the viewModel getter picks.
     */
    private val circlesViewModel by viewModels<CirclesViewModel>()
    private val eventsViewModel by viewModels<EventsViewModel>()
    private val familyViewModel by viewModels<FamilyCirclesViewModel>()
    private val unitViewModel by viewModels<UnitCirclesViewModel>()

    /**
     * Re-evaluated on each access, but mode is lazy, so every call returns the same instance. The
     * when has no else branch, so a new CircleMode constant must be mapped here before the code
     * compiles.
     */
    private val viewModel: CirclesBaseViewModel<*>
        get() = when (mode) {
            CircleMode.TOP -> circlesViewModel
            CircleMode.FAMILY -> familyViewModel
            CircleMode.UNIT -> unitViewModel
        }

    /**
     * Runs on every creation of the fragment, including recreation after a configuration change.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        circleApi.circleLastViewedCleanup()
    }

    /**
     * Observers are attached here rather than in onCreate. Each start of the view therefore
     * launches its own set of channel loops.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewModelObservers()
    }

    /**
     * Starts the mode-selected model and the events model on every start, so returning to the
     * screen calls onStart on both again.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
        eventsViewModel.onStart()

        (lifecycleActivity as? NavActivity)?.apply {
            // Only TOP mode shows the nav bar. If the host activity is not a NavActivity, nothing
            // is changed.
            navBarVisibility(mode == CircleMode.TOP)
        }
    }

    /**
     * Hands back the events model's Job so the caller can wait on or track the leave work.
     */
    override fun onLeave(): Job {
        return eventsViewModel.onLeave()
    }

    /**
     * The composable receives the mode-selected model, so the list and empty state follow the same
     * model the fragment observes.
     */
    @Composable
    override fun ComposePage() {
        CirclesPage(viewModel)
    }

    /**
     * Launches three independent loops, one per channel. repeatOnLifecycle cancels each loop when
     * the lifecycle drops below STARTED and relaunches it on return, so actions are handled only
     * while the screen is visible.
     */
    private fun setViewModelObservers() {
        val lifecycleGroup = LifecycleGroup(this)
        // Reads the getter once, so all three loops work against a single model instance.
        val viewModel = viewModel

        /////////////////////////////////////
        // generic CirclesBaseViewModel NAVIGATION
        /////////////////////////////////////
        val circlesBaseViewModelChannel = viewModel.circlesBaseViewModelChannel
        // Each for loop suspends until the channel yields an action and handles actions one at a
        // time, in arrival order.
        lifecycleGroup.lifecycleOwner.lifecycleScope.launch {
            lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (action in circlesBaseViewModelChannel) {
                    when (action) {
                        is CirclesBaseViewModel.CirclesBaseAction.ViewFamilyCircles -> {
                            navigateSafely(CirclesComposeDirections.actionFamilyCircles())
                        }
                        is CirclesBaseViewModel.CirclesBaseAction.ViewUnitCircles -> {
                            navigateSafely(CirclesComposeDirections.actionUnitCircles())
                        }
                        is CirclesBaseViewModel.CirclesBaseAction.ViewCircleDetails -> {
                            navigateSafely(CirclesComposeDirections.actionCircleDetail(circleId = action.circleId))
                        }
                        is CirclesBaseViewModel.CirclesBaseAction.ViewCircleFeed -> {
                            // Passes the fragment's own mode along with the circle and user ids
                            // taken from the action.
                            navigateSafely(deepLinks.circleFeed(circleId = action.circleId, circleMode = mode, userId = action.userId))
                        }
                    }
                }
            }
        }

        /////////////////////////////////////
        // TOP-LEVEL CIRCLE NAVIGATION
        /////////////////////////////////////
        val viewModelChannel = viewModel.viewModelChannel
        // The model's generic action channel. Its actions are matched as CirclesViewModel actions,
        // and FamilyCircles and UnitCircles lead to the same destinations as ViewFamilyCircles and
        // ViewUnitCircles above.
        lifecycleGroup.lifecycleOwner.lifecycleScope.launch {
            lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (action in viewModelChannel) {
                    when (action) {
                        CirclesViewModel.CirclesAction.AddMRN -> {
                            navigateSafely(CirclesComposeDirections.actionMrnAdd())
                        }
                        CirclesViewModel.CirclesAction.FindMRN -> {
                            navigateSafely(CirclesComposeDirections.actionMrnPlaces())
                        }
                        CirclesViewModel.CirclesAction.Setup -> {
                            navigateSafely(CirclesComposeDirections.actionCircleSetup())
                        }
                        is CirclesViewModel.CirclesAction.CodeOfConduct -> {
                            // requireContext cannot fail here: the loop only runs while the
                            // fragment is STARTED, and a started fragment is attached.
                            intents.openUrl(requireContext(), action.url)
                        }
                        CirclesViewModel.CirclesAction.SignIn -> {
                            // Sign-in starts a separate activity instead of going through the
                            // navigation graph.
                            SignInBrokerActivity.startActivity(requireContext())
                        }
                        CirclesViewModel.CirclesAction.FamilyCircles -> {
                            navigateSafely(CirclesComposeDirections.actionFamilyCircles())
                        }
                        CirclesViewModel.CirclesAction.UnitCircles -> {
                            navigateSafely(CirclesComposeDirections.actionUnitCircles())
                        }
                    }
                }
            }
        }

        /////////////////////////////////////
        // EVENT NAVIGATION
        /////////////////////////////////////
        val eventsViewModelChannel = eventsViewModel.viewModelChannel
        // Event actions arrive on the events model's own channel and are routed through deep
        // links, not through CirclesComposeDirections.
        lifecycleGroup.lifecycleOwner.lifecycleScope.launch {
            lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (action in eventsViewModelChannel) {
                    when (action) {
                        EventsViewModel.EventAction.AddEvent -> {
                            navigateSafely(deepLinks.eventCreate())
                        }
                        is EventsViewModel.EventAction.ViewEvent -> {
                            // The viewAsParent and canEdit flags are copied from the action into
                            // the deep link unchanged.
                            navigateSafely(deepLinks.eventView(eventId = action.eventId, viewAsParent = action.viewAsParent, canEdit = action.canEdit))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Public entry point that forwards to CirclesPanel with no modifier and no selected circle.
 */
@Composable
internal fun CirclesPage(
    model: CirclesBaseViewModel<*>,
) = CirclesPanel(model)

/**
 * Holds the page-level state (tab, empty state, request-access dialog) and wires the app bar, FAB,
 * empty-state layout and tabs to the given model.
 */
@Composable
private fun CirclesPanel(
    model: CirclesBaseViewModel<*>,
    modifier: Modifier = Modifier,
    selectedCircleId: Uuid? = null,
) {
    // Resolved from the composition's ViewModelStoreOwner. Within this function it serves only the
    // FAB's create click.
    val eventsViewModel: EventsViewModel = viewModel()

    // Starts at NOT_EMPTY, so the tabs are drawn until the flow emits a different state.
    val emptyState by model.emptyStateFlow.collectAsState(EmptyState.NOT_EMPTY)
    // rememberSaveable keeps the chosen tab across configuration changes and process recreation.
    // It starts on CONVERSATIONS.
    val selectedTab = rememberSaveable { mutableStateOf(CircleTab.CONVERSATIONS) }

    val navigator = LocalNavigator.current
    // A back arrow is shown only for models that are not CirclesViewModel. A null onBack makes
    // AppBar leave out the navigation icon, and a null navigator turns the click into a no-op.
    val onBack: (() -> Unit)? = if (model is CirclesViewModel) null else ({ navigator?.popBackStack() })

    val circleItems by model.circleItemsFlow.collectAsState(emptyList())
    // Before the first emission the list is empty, so hasChildren is false and the filter stays
    // hidden.
    val hasChildren = circleItems.any { it.type == CircleItem.Type.CHILDREN_CIRCLES_ITEM }

    // Posts the screen view once per selected tab
    remember(selectedTab.value) {
        // remember runs its block only during composition when the key changes. Switching
        // CONVERSATIONS, then EVENTS, then CONVERSATIONS posts three screen views, while ordinary
        // recompositions post none.
        model.analytics.postScreen(if (selectedTab.value == CircleTab.CONVERSATIONS) "Conversations Tab" else "Activity List View Tab")
    }

    // Plain remember, not saveable, so an open dialog closes after a configuration change.
    val showRequestAccess = remember { mutableStateOf(false) }

    Scaffold(
        modifier = modifier,
        topBar = { AppBar(stringResource(model.pageTitleId), selectedTab.value, hasChildren.hoist { circlesFilterChange(navigator) }, onBack) },
        floatingActionButton = {
            AnimatedFab(
                show = selectedTab.value == CircleTab.EVENTS,
                text = stringResource(R.string.circles_activities_create),
                onClick = { eventsViewModel.onCreateClick() },
            )
        },
        content = { paddingValues ->
            EmptyStateLayout(
                emptyState = emptyState,
                modifier = modifier,
                onAction = { model.emptyStateAction() },
                onRetry = { model.loadData() },
                onEmpty = { circlesEmpty(model) { showRequestAccess.value = true } },
            ) {
                // The saved tab is passed down as a Hoisted whose change callback writes straight
                // back into selectedTab.
                CirclesTabs(
                    selectedTab = selectedTab.value.hoist { selectedTab.value = it },
                    modifier = modifier,
                    selectedCircleId = selectedCircleId,
                    model = model,
                )
            }
        },
    )

    // Captured during composition because the dialog's click callback runs outside composition and
    // cannot read LocalContext.
    val context = LocalContext.current
    // The dialog is closed through the Hoisted action, which only sets showRequestAccess to false.
    // The info button opens the code-of-conduct URL and leaves the dialog open.
    RequestAccessDialog(
        show = showRequestAccess.value.hoist { showRequestAccess.value = false },
        onInfoClick = { navigator?.intents?.openUrl(context, model.codeOfConductUrl()) },
        onAcceptClick = { model.requestCircleAccess() },
    )
}

@Composable
private fun AppBar(
    title: String,
    selectedTab: CircleTab,
    showFilter: Hoisted<Boolean>,
    onBack: (() -> Unit)?,
) {
    // A null navigationIcon leaves TopAppBar with no navigation slot. The filter action animates
    // in only when there are children circles and the EVENTS tab is active.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = if (onBack == null) null else {
            {
                IconButton(onClick = onBack) {
                    backButtonIcon()
                }
            }
        },
        actions = {
            AnimatedVisibility(visible = showFilter.value && selectedTab == CircleTab.EVENTS) {
                circlesFilterAction(showFilter)
            }
        },
        backgroundColor = LocalAppColors.current.glivNavigationBarBackground,
    )
}

//region Tab Panels
@Composable
internal fun CirclesTabs(
    selectedTab: Hoisted<CircleTab>,
    modifier: Modifier = Modifier,
    selectedCircleId: Uuid? = null,
    model: CirclesBaseViewModel<*>? = null,
) {
    // circlesViewModel is always resolved, even when a family or unit model is passed in. It
    // provides the unread tab count, the banner analytics event and the fallback list model.
    val circlesViewModel: CirclesViewModel = viewModel()
    val eventsViewModel: EventsViewModel = viewModel()
    // Both counts start as null before their flows emit and are passed as-is to the tab content.
    val unreadCircles = circlesViewModel.updatedCountFlow.collectAsState(null).value
    val todayEventCount = eventsViewModel.todayCountFlow.collectAsState(null).value
    Column(modifier) {
        // Tab index and indicator position both use the enum ordinal, so the declaration order of
        // CircleTab decides tab order.
        TabRow(
            selectedTabIndex = selectedTab.value.ordinal,
            backgroundColor = LocalAppColors.current.glivNavigationBarBackground,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTab.value.ordinal]),
                    color = MaterialTheme.colors.primary,
                )
            },
        ) {
            // One tab is drawn for every CircleTab constant, but the when below has bodies only
            // for CONVERSATIONS and EVENTS. Any other constant gets a tab with empty content.
            CircleTab.values().forEach { tab ->
                Tab(
                    selected = tab == selectedTab.value,
                    onClick = { selectedTab.onChange(tab) },
                    content = { tabContent(tab == selectedTab.value, tab, unreadCircles, todayEventCount) },
                )
            }
        }
        when (selectedTab.value) {
            // A banner tap posts an analytics event first and then switches to the EVENTS tab
            // through the hoisted callback.
            CircleTab.CONVERSATIONS -> CircleList(
                model ?: circlesViewModel,
                modifier,
                selectedCircleId,
                onEventsClick = { circlesViewModel.analytics.postEvent("Activities Banner Tapped"); selectedTab.onChange(CircleTab.EVENTS) },
            )
            CircleTab.EVENTS -> EventsPanel(modifier)
            else -> {}
        }
    }
}

/**
 * The stateful overload: it collects the model's items and banner count and adapts them into the
 * stateless overload below.
 */
@Composable
internal fun CircleList(
    model: CirclesBaseViewModel<*>,
    modifier: Modifier = Modifier,
    selectedCircleId: Uuid? = null,
    onEventsClick: () -> Unit,
) {
    val circleItems by model.circleItemsFlow.collectAsState(emptyList())
    val eventsViewModel: EventsViewModel = viewModel()
    // Only CirclesViewModel gets a banner count. For family and unit models the count stays null,
    // and EventsBanner then draws nothing.
    val bannerCount = if (model is CirclesViewModel) eventsViewModel.bannerFlow.collectAsState(null).value else null

    CircleList(
        modifier = modifier,
        eventCount = bannerCount.hoist { onEventsClick() },
        items = circleItems.hoistList { model.onItemClick(it) },
        selectedCircleId = selectedCircleId,
        onMarkAll = { item -> model.onMarkAll(item) },
        onToggleNotifications = { item -> model.onNotificationsToggle(item) },
    )

}

/**
 * The stateless overload: it renders a banner, the typed rows and a footer from hoisted data and
 * callbacks.
 */
@Composable
internal fun CircleList(
    items: HoistedList<CircleItem>,
    modifier: Modifier = Modifier,
    selectedCircleId: Uuid? = null,
    eventCount: Hoisted<Int?> = null.hoist { },
    onMarkAll: (CircleItem) -> Unit,
    onToggleNotifications: (CircleItem) -> Unit,
) {
    // The banner and the footer are always present as the first and last lazy items, whatever the
    // list size.
    LazyColumn(modifier = modifier.background(MaterialTheme.colors.background)) {
        item { EventsBanner(eventCount) }
        items(
            items.size,
            key = { index -> "${items[index].value.type}-$index" },
        ) { index ->
            val item = items[index]
            // The three special types get their own rows. Every other type is drawn as a circle
            // row.
            when (item.value.type) {
                CircleItem.Type.CHILDREN_CIRCLES_ITEM -> ChildrenCirclesItem(item)
                CircleItem.Type.UNIT_CIRCLES_ITEM -> UnitCirclesItem(item)
                CircleItem.Type.TEXT_ITEM -> TextItem(item)
                else -> CircleItem(
                    item = item,
                    isSelected = item.value.circleSummary?.id == selectedCircleId,
                    onMarkAll = onMarkAll,
                    onToggleNotifications = onToggleNotifications,
                )
            }
        }
        item { listFooter() }
    }
}

@Composable
internal fun EventsBanner(
    item: Hoisted<Int?>
) {
    // A null count draws nothing. A count of 0 still draws the banner using the plural string.
    val count = item.value ?: return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.primary)
            .clickable(onClick = item::onAction),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A count of 1 picks the singular string. Any other count, for example 6, uses the
        // formatted plural string with that number.
        Text(
            text = if (count == 1) stringResource(R.string.circles_activity_banner_today) else stringResource(R.string.circles_activities_banner_today, count),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colors.onPrimary
        )
        Icon(
            imageVector = Icons.Outlined.ArrowForward,
            contentDescription = stringResource(R.string.circles_action_events_acc),
            modifier = Modifier.padding(horizontal = 8.dp),
            tint = MaterialTheme.colors.onPrimary
        )
    }
}

@Composable
internal fun CircleItem(
    item: Hoisted<CircleItem>,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onMarkAll: (CircleItem) -> Unit,
    onToggleNotifications: (CircleItem) -> Unit,
) {
    // Selection changes only the background and the font weight. It does not change the click
    // behaviour.
    val background = if (isSelected) LocalAppColors.current.glivTertiaryBackground else MaterialTheme.colors.background
    val fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
    val value = item.value
    // The caller's modifier is chained after background and clickable, so any padding it adds sits
    // inside the highlighted, clickable area.
    Row(
        modifier = Modifier
            .background(background)
            .clickable(onClick = item::onAction)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val circleSummary = value.circleSummary
        // The summary may be null, in which case the icon gets a null name.
        CircleCircle(
            modifier = Modifier.size(CirclesDefaults.circleSize),
            iconName = circleSummary?.iconName,
            showBadge = value.showBadge,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            modifier = Modifier.weight(1f),
            text = circleSummary?.name.preferEmpty(),
            fontWeight = fontWeight,
        )
        // The warning icon appears only for rows with reported content, between the name and the
        // options button.
        if (value.hasReportedContent) {
            Icon(
                imageVector = Icons.Outlined.WarningAmber,
                contentDescription = stringResource(R.string.circle_post_reported_icon_acc),
                tint = MaterialTheme.colors.error
            )
        }
        // Only rows that allow options get the overflow menu.
        if (value.showOptions) {
            CircleItemOptions(value, onMarkAll, onToggleNotifications)
        }
    }
}

/**
 * Draws a filled circle with the upper-cased icon text in its centre and an optional 8dp
 * error-coloured dot in the top-end corner.
 */
@Composable
fun CircleCircle(
    iconName: String?,
    modifier: Modifier = Modifier,
    showBadge: Boolean = false,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(MaterialTheme.colors.primary),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = (iconName.preferEmpty()).toUpperCase(Locale.current),
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.h6,
            )
        }
        if (showBadge) {
            // The badge is placed in the outer Box, so it overlaps the circle's corner rather than
            // taking up space of its own.
            Spacer(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.error),
            )
        }
    }
}

@Composable
private fun CircleItemOptions(
    item: CircleItem,
    onMarkAll: (CircleItem) -> Unit,
    onToggleNotifications: (CircleItem) -> Unit,
    modifier: Modifier = Modifier,
) {

    // Open or closed state belongs to this composition slot, and the lazy list's key ties that
    // slot to a row position.
    val expanded = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The caller's modifier is applied to the icon, not to the surrounding Box.
        IconButton(onClick = { expanded.value = true }) {
            Icon(
                imageVector = Icons.Outlined.MoreVert,
                contentDescription = stringResource(R.string.image_more_options),
                modifier = modifier,
                tint = LocalAppColors.current.glivQuinaryGroupedBackgroundColor,
            )
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.clickable { expanded.value = true }
        ) {
            // Both menu entries close the menu before calling back, so the menu is already closed
            // when the model acts.
            DropdownMenuItem(onClick = {
                expanded.value = false
                onMarkAll(item)
            }) {
                markAllItemText()
            }
            DropdownMenuItem(onClick = {
                expanded.value = false
                onToggleNotifications(item)
            }) {
                notificationsItemText(item)
            }
        }
    }
}

@Composable
internal fun ChildrenCirclesItem(
    item: Hoisted<CircleItem>,
    modifier: Modifier = Modifier,
) {
    // The whole row, icon and label together, triggers the item's action.
    Row(
        modifier = modifier.clickable(onClick = item::onAction),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon sits centred in a fixed 36dp box, so special rows share a consistent leading
        // width.
        Box(modifier = Modifier.size(36.dp), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(id = R.drawable.ic_outline_home_24),
                contentDescription = stringResource(R.string.circles_childrens_circles_picture_acc),
                tint = MaterialTheme.colors.primary,
            )
        }
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.circles_childrens_circles).toUpperCase(Locale.current),
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
internal fun UnitCirclesItem(
    item: Hoisted<CircleItem>,
    modifier: Modifier = Modifier,
) {
    // Same layout as ChildrenCirclesItem, but with the circles icon and the unit label.
    Row(
        modifier = modifier.clickable(onClick = item::onAction),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(36.dp), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(id = R.drawable.ic_circles_24dp),
                contentDescription = stringResource(R.string.circles_unit_circles),
                tint = MaterialTheme.colors.primary,
            )
        }
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.circles_unit_circles).toUpperCase(Locale.current),
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
internal fun TextItem(
    item: Hoisted<CircleItem>,
    modifier: Modifier = Modifier,
) {
    // Shows the entry's header text in caption style with the secondary text colour. The row has
    // no click handler.
    Text(
        text = item.value.header,
        style = MaterialTheme.typography.caption,
        modifier = modifier,
        color = LocalAppColors.current.glivTextColorSecondary,
    )
}

//endregion

@Composable
private fun CircleListPreview() {
    // Sample data uses hoistList with no action, so taps do nothing. A count of 6 shows the banner
    // with the plural string.
    AppTheme {
        Card {
            CircleList(
                modifier = Modifier.padding(8.dp),
                items = listOf(
                    CircleItem(circleSummary = CircleSummary(name = "Sample Family")),
                    CircleItem(circleSummary = CircleSummary(name = "Example Family", showNotifications = true)),
                    CircleItem(circleSummary = CircleSummary(name = "Bishopric", isUnread = true)),
                ).hoistList(),
                onMarkAll = {},
                onToggleNotifications = {},
                eventCount = 6.hoist(),
            )
        }
    }
}

//region Request Access Dialog

@Composable
fun RequestAccessDialog(
    show: Hoisted<Boolean>,
    onInfoClick: () -> Unit,
    onAcceptClick: () -> Unit,
) {
    // Returning early keeps the AlertDialog out of the composition entirely while the dialog is
    // hidden.
    if (!show.value) return

    // Tapping outside or pressing back runs the Hoisted action, which in CirclesPanel only closes
    // the dialog.
    AlertDialog(
        onDismissRequest = show::onAction,
        buttons = {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The info button runs only its callback and leaves the dialog showing.
                TextButton(
                    onClick = onInfoClick,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    requestAccessInfoText()
                }
                // Accept closes the dialog first and then runs the request callback.
                TextButton(
                    onClick = { show.onAction(); onAcceptClick() },
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    requestAccessAcceptText()
                }
            }
        },
        title = { requestAccessTitle() },
        text = { requestAccessMessage() },
    )
}

//endregion

internal val lambda1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.circles_action_request_access))
}

/**
 * Back-navigation icon in the primary colour. It has no RowScope receiver, so it can be placed in
 * any composable slot.
 */
internal val lambda2: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = stringResource(R.string.action_back_acc),
        tint = MaterialTheme.colors.primary,
    )
}

/**
 * Filter icon in the primary colour, with its own accessibility description.
 */
internal val lambda3: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.FilterList,
        contentDescription = stringResource(R.string.circles_activities_filter_acc),
        tint = MaterialTheme.colors.primary,
    )
}

/**
 * The LazyItemScope receiver lets this bottom spacer be passed straight into a lazy list item. Its
 * height comes from a dimension resource.
 */
internal val lambda4: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
}

/**
 * RowScope content for a button or menu item, showing the mark-all-read label.
 */
internal val lambda5: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.circles_action_mark_all_read))
}

// Preview content: a sample circle list
internal val lambda6: @Composable () -> Unit = {
    val reportedCircle = CircleItem(
        circle = CircleSummary(
            circleName = "Elders Quorum",
            coverLetters = "EQ",
        ),
        joined = true,
    ).apply {
        // hasReportedContent is a mutable property, so it is set after construction instead of
        // through the constructor.
        hasReportedContent = true
    }

    CircleList(
        circles =
            listOf(
                CircleItem(circleType = CircleItem.Type.HEADER, headerTitle = "Joined Circles"),
                CircleItem(circle = CircleSummary(circleName = "My Household", coverLetters = "MH"), hasUnreadActivity = true, joined = true),
                reportedCircle,
                CircleItem(circleType = CircleItem.Type.HEADER, headerTitle = "Other Circles"),
                CircleItem(circleType = CircleItem.Type.CHILDREN_CIRCLES_ITEM),
                CircleItem(circleType = CircleItem.Type.UNIT_CIRCLES_ITEM),
            ).hoistList {},
        selectedIndex = 2.hoist {},
        onCircleClicked = {},
        onOtherCircleClicked = {},
    )
}

/**
 * RowScope button content with the code-of-conduct action label from the request-access dialog.
 */
internal val lambda7: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.circles_request_access_dialog_action_code))
}

/**
 * RowScope button content with the dialog's accept label.
 */
internal val lambda8: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.circles_request_access_dialog_action_accept))
}

/**
 * Title text for the request-access dialog.
 */
internal val lambda9: @Composable () -> Unit = {
    Text(text = stringResource(R.string.circles_request_access_dialog_title))
}

/**
 * Body text for the request-access dialog.
 */
internal val lambda10: @Composable () -> Unit = {
    Text(text = stringResource(R.string.circles_request_access_dialog_text))
}
