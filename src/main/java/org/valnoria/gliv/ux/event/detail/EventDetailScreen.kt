/*
 * Renders the detail view of one event in Compose: an app bar with an overflow menu, a scrolling
 * body of labelled fields, location with an optional map, a reminder picker, invited circles,
 * family RSVPs and links, plus an RSVP bar pinned over the bottom. EventDetailScreen builds a
 * single EventDetailState from the view model and gives it to both the app bar and the panel, each
 * of which collects its detailFlow for the current UiState. User actions go back out either
 * through callbacks on that state or through navigator.navigateSafely for edit, RSVP list, image
 * and link screens. The map and the scrolling column share one isScrolling flag, so dragging the
 * map does not also scroll the page.
 */
package org.valnoria.gliv.ux.event.detail

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Group
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.Dispatchers
import org.valnoria.gliv.model.data.MemberRsvp
import org.valnoria.gliv.model.data.ReminderOffset
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.CircleImage
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.formatFull
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.gliv.ux.event.detail.EventDetailViewModel.UiState
import org.valnoria.gliv.ux.event.edit.EventEditRoute
import org.valnoria.gliv.ux.event.rsvp.EventRsvpsRoute
import org.valnoria.gliv.ux.event.upcoming.RsvpSelector
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.nav.SettingsIconButton
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions

/**
 * Derives the title and back behaviour from window size and back stack, then delegates to the
 * private overload, which draws the bar and installs the back handler.
 */
@Composable
internal fun EventDetailAppBar(
    state: EventDetailState,
    isRoot: Boolean = false,
) {
    val navigator = LocalNavigator.current
    val uiState by state.detailFlow.collectAsStateWithLifecycle()
    val isSmall = calculateWindowSize() == WindowSize.Small

    // Small windows, or a root instance, show the event's own page title; any other case shows the
    // fixed activity_reminder string instead.
    val title = if (isSmall || isRoot)
        uiState.pageTitle
    else
        stringResource(R.string.activity_reminder)

    // Route of the previous back stack entry, or null when there is nothing behind this
    // destination or no navigator.
    val route = navigator?.navController?.previousBackStackEntry?.destination?.route
    // On Small windows the back arrow is always present. On larger ones it appears only when
    // something sits behind on the back stack or isRoot is set. For example, a large window with
    // no previous entry and isRoot false gives null, which hides the arrow and disables the
    // BackHandler.
    val onBack: (() -> Unit)? = if (isSmall) {
        state.onBack
    } else {
        if (route != null || isRoot) {
            state.onBack
        } else null
    }

    EventDetailAppBar(
        title = title,
        canEdit = uiState.canEdit,
        id = uiState.event.id,
        onBack = onBack,
        onCalendarExport = state.onCalenderExport,
        onDuplicateEvent = state.onDuplicateEvent,
        onShowDeleteDialog = { state.onShowDeleteDialog(state.onEventDelete) },
        onShareActivity = state.onShareActivity,
        onHide = state.onBack,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EventDetailAppBar(
    title: String,
    canEdit: Boolean,
    id: Uuid,
    onBack: (() -> Unit)?,
    onCalendarExport: () -> Unit,
    onDuplicateEvent: () -> Unit,
    onShowDeleteDialog: () -> Unit,
    onShareActivity: (Context) -> Unit,
    onHide: () -> Unit,
) {
    // Stays null when there is no back action, so OurAppBar receives no navigation icon at all
    // rather than a dead button.
    val navIcon: (@Composable () -> Unit)? = onBack?.let {
        {
            IconButton(onClick = it) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    }

    // System back is intercepted only while an onBack exists. Otherwise the press falls through to
    // the default handling further up.
    BackHandler(enabled = onBack != null) {
        onBack?.invoke()
    }

    OurAppBar(
        title = { Text(title) },
        navigationIcon = navIcon,
        actions = {
            EventDetailAppBarActions(
                canEdit,
                id,
                onCalendarExport,
                onDuplicateEvent,
                onShowDeleteDialog,
                onHide,
                onShareActivity
            )
        }
    )
}

/**
 * Shows a settings button on non-Small windows, then an overflow menu. Every item closes the menu
 * before running its action, so the menu is never left open behind a dialog or a new screen. Edit
 * and Delete are offered only when canEdit is true.
 */
@Composable
internal fun EventDetailAppBarActions(
    canEdit: Boolean,
    id: Uuid,
    onCalendarExport: () -> Unit,
    onDuplicateEvent: () -> Unit,
    onShowDeleteDialog: () -> Unit,
    onHide: () -> Unit,
    onShareActivity: (Context) -> Unit,
) {
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    // Remembered open flag for the overflow menu; it is set by the icon and cleared by dismissal
    // and by each item.
    val isExpanded = remember { mutableStateOf(false) }
    if (calculateWindowSize() != WindowSize.Small) SettingsIconButton()
    Box {
        MenuIconButton(imageVector = Icons.Outlined.MoreVert, contentDescriptionId = R.string.action_more) {
            isExpanded.value = true
        }
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = { isExpanded.value = false },
        ) {
            DropdownMenuItem(
                text = { Text(stringResource(R.string.action_calendar_export)) },
                onClick = {
                    isExpanded.value = false
                    onCalendarExport()
                },
            )
            DropdownMenuItem(
                text = { Text(stringResource(R.string.action_duplicate)) },
                onClick = {
                    isExpanded.value = false
                    onDuplicateEvent()
                },
            )
            // Sharing needs a Context, taken from LocalContext when this composable is composed.
            DropdownMenuItem(
                text = { Text(stringResource(R.string.action_share)) },
                onClick = {
                    isExpanded.value = false
                    onShareActivity(context)
                },
            )
            if (canEdit) {
                // Edit navigates directly with the event id instead of going through a callback;
                // nothing happens when no navigator is provided.
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.action_edit)) },
                    onClick = {
                        isExpanded.value = false
                        navigator?.navigateSafely(EventEditRoute(id))
                    },
                )
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.action_delete)) },
                    onClick = {
                        isExpanded.value = false
                        onShowDeleteDialog()
                    },
                )
            }
            DropdownMenuItem(
                text = { Text(stringResource(R.string.action_hide)) },
                onClick = {
                    isExpanded.value = false
                    onHide()
                },
            )
        }
    }
}


/**
 * Lays out a scrollable Column inside a Box and draws RsvpSection afterwards, aligned to the
 * bottom, so the bar floats over the column's lower edge. The photo, fields and sections each hide
 * themselves when their data is empty or null. When scrollToRsvps turns true, the column scrolls
 * to its end.
 */
@Composable
internal fun EventDetailContent(
    state: UiState,
    modifier: Modifier,
    onPhotoClick: () -> Unit,
    onChangeReminder: (ReminderOffset) -> Unit,
    onChangeRsvp: (RsvpStatus) -> Unit,
) {
    val scrollToRsvps by state.scrollToRsvpsFlow.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()
    // Starts true; the map turns it off while it is being touched and back on afterwards, which
    // switches the column's scrolling on and off.
    val isScrolling = remember { mutableStateOf(true) }

    val event = state.event

    Box(modifier.fillMaxSize(), Alignment.TopStart) {
        Column(
            Modifier.verticalScroll(scrollState, isScrolling.value),
            Arrangement.Top,
            Alignment.Start
        ) {
            EventPhoto(event, onPhotoClick)
            LabeledField(R.string.activity_field_name, event.title)
            LabeledField(
                R.string.activity_field_organizer,
                event.preferredName
            )
            LocationFields(state) { isScrolling.value = it }
            LabeledField(R.string.activity_field_purpose, event.purpose)
            LabeledField(
                R.string.activity_field_start,
                event.startDateTime.toLocalDateTime().formatFull()
            )
            LabeledField(
                R.string.activity_field_end,
                event.endDateTime?.let { it.toLocalDateTime().formatFull() }
            )
            NotificationSection(state.reminderOffset, onChangeReminder)
            InvitedSection(event.id, state.circles, state.rsvps)
            // Family cards use the UiState callback, which takes a status and a member id, not the
            // onChangeRsvp parameter, which serves only the pinned bar for the current user.
            FamilySection(state.familyRsvps, state.onChangeRsvp)
            LinksSection(state.links)

            // The extra 50dp on top of the bottom margin leaves room to scroll the last section
            // clear of the RSVP bar that overlays the bottom of the Box.
            Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin) + 50.dp))
        }

        // Placed after the Column in the same Box, so it is drawn on top and stays fixed while the
        // content scrolls beneath it.
        RsvpSection(state.myRsvp, Modifier.align(Alignment.BottomStart), onChangeRsvp)
    }

    // Keyed on the flag, so the scroll runs when it becomes true. maxValue is the end of the
    // column, where the invited, family and links sections sit. It runs again only if the flag
    // goes false and then true again.
    LaunchedEffect(scrollToRsvps) {
        if (scrollToRsvps) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
}

/**
 * Collects the current UiState and binds the content callbacks to the state's setters. A photo tap
 * opens the image viewer only when the event has non-null renditions and a navigator is present;
 * otherwise it does nothing.
 */
@Composable
fun EventDetailPanel(
    state: EventDetailState,
    modifier: Modifier
) {
    val navigator = LocalNavigator.current
    val uiState by state.detailFlow.collectAsStateWithLifecycle()

    EventDetailContent(
        state = uiState,
        modifier = modifier,
        onPhotoClick = {
            uiState.event.renditions?.let { renditions ->
                navigator?.let { it.navigateSafely(MediaImageViewRoute(it.navHelper, renditions)) }
            }
        },
        onChangeReminder = { state.onSetReminderOffset(it) },
        onChangeRsvp = { state.onSetRsvpStatus(it) },
    )
}

/**
 * Entry point for the route. The EventDetailState is remembered per args, context and model, so a
 * change to any of them builds a new state. The trailing lambda pops the back stack of the
 * navigator captured when that state was created.
 */
@Composable
fun EventDetailScreen(
    args: EventDetailRoute,
    model: EventDetailViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val navigator = LocalNavigator.current

    val state = remember(args, context, model) {
        model.uiState(args, context) {
            navigator?.navController?.popBackStack()
        }
    }

    MainAppScaffold(
        topBar = { EventDetailAppBar(state) },
        content = { EventDetailPanel(state, Modifier) }
    )
    NavigationHandler(model)
}


/**
 * Shows a map centred on latLng with a single marker. The pointer filter returns false, so touches
 * still reach the map, but each touch first disables the column's scrolling. Scrolling is enabled
 * again on a map click, on a marker click, or when the camera stops moving.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun EventGoogleMap(
    latLng: LatLng,
    location: String?,
    enableScrolling: (Boolean) -> Unit,
) {
    // The initial camera target is set only when the state is first remembered; a later latLng
    // does not move the camera.
    val cameraPositionState =
        rememberCameraPositionState {
            position = CameraPosition.Builder().target(latLng).build()
        }

    GoogleMap(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .heightIn(max = 200.dp)
            // Touching the map hands gestures to it instead of the scrolling column
            .pointerInteropFilter {
                // Returning false leaves the event unconsumed, so the map still handles the
                // gesture after scrolling is switched off.
                enableScrolling(false)
                false
            },
        cameraPositionState = cameraPositionState,
        onMapClick = { enableScrolling(true) },
    ) {
        // Remembered without a key, so the marker keeps the first latLng it was composed with.
        val markerState = remember { MarkerState(latLng) }
        // The marker's onClick returns false, so the map's default marker behaviour still runs
        // after scrolling is enabled again.
        Marker(
            state = markerState,
            title = location.preferEmpty(),
            onClick = {
                enableScrolling(true)
                false
            },
        )
    }

    val isMoving = cameraPositionState.isMoving
    // Keyed on isMoving, so the effect reruns each time movement starts or stops. It enables
    // scrolling only once the camera has settled, and also on first composition, when the camera
    // is not moving.
    LaunchedEffect(isMoving) {
        if (!cameraPositionState.isMoving) {
            enableScrolling(true)
        }
    }
}

/**
 * Picks an image source in order: a local file if it exists, otherwise the event's renditions
 * wrapper. When neither yields anything, nothing is drawn, not even the gray 8:3 frame. The
 * placeholder and the error image are the same outlined image icon.
 */
@Composable
internal fun EventPhoto(event: Event, onClick: () -> Unit) {
    val context = LocalContext.current
    // Remembered without a key, so the PhotoUtil keeps the Context it was first given.
    val photoUtil = remember { PhotoUtil(context, Dispatchers.IO) }
    val file = photoUtil.imageFile(event)

    var imageModel: Any? = file.takeIf { it.exists() }
    if (imageModel == null) imageModel = ImageRenditions(event.renditions)
    // The renditions wrapper is dropped when its imageRenditions text is null or blank. So an
    // event with no local file and no renditions ends with imageModel null and shows no photo.
    if (imageModel is ImageRenditions && imageModel.imageRenditions.isNullOrBlank()) imageModel =
        null

    imageModel?.let {
        val painter = rememberVectorPainter(Icons.Outlined.Image)
        AsyncImage(
            model = it,
            contentDescription = stringResource(R.string.activity_photo_acc),
            modifier = Modifier
                .clickable(onClick = onClick)
                .background(Color.Gray, RectangleShape)
                .fillMaxWidth()
                .aspectRatio(8f / 3f),
            placeholder = painter,
            error = painter,
        )
    }
}

/**
 * Draws nothing for an empty list. Each card gets a selector whose changes are reported together
 * with that member's userId.
 */
@Composable
internal fun FamilySection(
    list: List<MemberRsvp>,
    onChangeRsvp: (RsvpStatus, Uuid) -> Unit
) {
    if (list.isEmpty()) return

    PaddedSectionHeader(stringResource(R.string.activity_section_invited_children))
    for (rsvp in list) {
        RsvpCard(rsvp) {
            onChangeRsvp(it, rsvp.userId)
        }
    }
}

/**
 * Hidden only when circles is null, so an empty string still shows the header and row. Tapping the
 * row opens the RSVP list for this event id. The supporting line appears only when rsvps is
 * non-null.
 */
@Composable
internal fun InvitedSection(
    id: Uuid,
    circles: String?,
    rsvps: String?,
) {
    if (circles == null) return

    val navigator = LocalNavigator.current

    PaddedSectionHeader(stringResource(R.string.activity_section_invited))
    ListItem(
        headlineContent = { Text(circles) },
        modifier = Modifier
            .clickable { navigator?.navigateSafely(EventRsvpsRoute(id)) }
            .fillMaxWidth(),
        supportingContent = rsvps?.run {
            {
                Text(
                    this,
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        },
        leadingContent = { Icon(Icons.Outlined.Group, contentDescription = null) },
    )
}

@Composable
internal fun LabeledField(
    @StringRes label: Int,
    value: String?
) {
    // Null, empty or whitespace-only values return early, drawing neither label nor value; for
    // example, a purpose of "  " hides the whole field.
    val text = value.takeUnless { it.isNullOrBlank() } ?: return
    val padding = 16.dp

    Text(
        text = stringResource(label),
        modifier = Modifier.padding(start = padding, top = 10.dp, end = padding),
        color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.bodySmall,
    )
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = padding),
    )
}

/**
 * Draws nothing for an empty list; otherwise each link is one full-width clickable line that shows
 * titleOrUrl and uses OpenLinkAction as its click handler.
 */
@Composable
internal fun LinksSection(list: List<EventLink>) {
    if (list.isEmpty()) return

    val navigator = LocalNavigator.current

    PaddedSectionHeader(stringResource(R.string.activity_section_links))
    for (link in list) {
        Text(
            text = link.titleOrUrl,
            modifier = Modifier
                .clickable(onClick = OpenLinkAction(navigator, link))
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            color = MaterialTheme.colorScheme.primary,
        )
    }
}

/**
 * Shows the location block only when the location name or the address is non-blank. The text is
 * tinted with the primary colour and a pin icon is added only when latLng is known. The map below
 * also needs Google Play services.
 */
@Composable
internal fun LocationFields(
    state: UiState,
    enableScrolling: (Boolean) -> Unit
) {
    val hasGooglePlayServices by state.hasGooglePlayServicesFlow.collectAsStateWithLifecycle()
    val event = state.event

    val location = event.location
    val address = event.address
    val navigator = LocalNavigator.current

    val latLng = state.latLng

    // Primary colour marks the row as leading to a map only when coordinates exist; otherwise the
    // text uses the normal onBackground colour.
    val onBackground =
        if (latLng == null) MaterialTheme.colorScheme.onBackground else MaterialTheme.colorScheme.primary

    if (!location.isNullOrBlank() || !address.isNullOrBlank()) {
        Row(
            modifier = Modifier
                .clickable(onClick = OpenMapAction(latLng, navigator))
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = stringResource(R.string.activity_field_location),
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp),
                    style = MaterialTheme.typography.bodySmall,
                )
                if (!location.isNullOrBlank()) {
                    Text(
                        text = location,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = onBackground,
                    )
                }
                // An address equal to the location is not repeated; for example, location "Hall"
                // with address "Hall" shows a single line.
                if (!address.isNullOrBlank() && address != location) {
                    Text(
                        text = address,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = onBackground,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            if (latLng != null) {
                Icon(
                    Icons.Outlined.Place,
                    stringResource(R.string.location_pin_acc),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    tint = onBackground,
                )
            }
        }
        // Both conditions are needed: latLng gives the map its target, and the services flag is
        // read from the state's flow.
        if (hasGooglePlayServices && latLng != null) {
            EventGoogleMap(latLng, location, enableScrolling)
        }
    }
}

/**
 * Shows the current reminder offset as a button. Tapping either the row or the button opens one
 * dropdown listing every ReminderOffset entry. The label comes from the offset parameter, so it
 * changes only after the caller supplies the new value.
 */
@Composable
internal fun NotificationSection(offset: ReminderOffset, onChange: (ReminderOffset) -> Unit) {
    val showPopup = remember { mutableStateOf(false) }

    PaddedSectionHeader(stringResource(R.string.activity_section_notification))
    ListItem(
        headlineContent = { Text(stringResource(R.string.activity_reminder)) },
        modifier = Modifier
            .clickable { showPopup.value = true }
            .fillMaxWidth(),
        leadingContent = { Icon(Icons.Outlined.Notifications, contentDescription = null) },
        trailingContent = {
            Box {
                TextButton(
                    onClick = { showPopup.value = true },
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    )
                ) {
                    Text(stringResource(offset.textId))
                }
                DropdownMenu(
                    expanded = showPopup.value,
                    onDismissRequest = { showPopup.value = false },
                ) {
                    ReminderOffset.entries.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(stringResource(option.textId)) },
                            onClick = {
                                showPopup.value = false
                                onChange(option)
                            }
                        )
                    }
                }
            }
        },
    )
}

/**
 * Without onChange the card is read-only: it shows a small status image, or nothing when the
 * status is NONE. With onChange it shows an editable RsvpSelector. A null name or null renditions
 * go through preferEmpty before display.
 */
@Composable
internal fun RsvpCard(item: MemberRsvp, onChange: ((RsvpStatus) -> Unit)? = null) {
    ListItem(
        headlineContent = { Text(item.preferredName.preferEmpty()) },
        leadingContent = { CircleImage(item.renditions.preferEmpty(), item.preferredName.preferEmpty()) },
        trailingContent = {
            if (onChange == null) {
                // Small icon
                if (item.rsvpStatus != RsvpStatus.NONE) {
                    Image(
                        painter = rememberAsyncImagePainter(item.rsvpStatus.imageId),
                        contentDescription = stringResource(item.rsvpStatus.titleId),
                        modifier = Modifier.size(24.dp)
                    )
                }
            } else {
                RsvpSelector(item.rsvpStatus, onChange = onChange)
            }
        }
    )
}

/**
 * A null status hides the bar entirely. Otherwise the weighted Spacer pushes the label and the
 * selector to the end of the row.
 */
@Composable
internal fun RsvpSection(
    status: RsvpStatus?,
    modifier: Modifier = Modifier,
    onChange: (RsvpStatus) -> Unit
) {
    if (status == null) return

    Surface(
        modifier = modifier,
        color = MaterialTheme.colorScheme.surfaceVariant,
        shadowElevation = 2.dp,
    ) {
        Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.weight(1f))
            Text(stringResource(R.string.activity_rsvp_going))
            RsvpSelector(
                status,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                onChange = onChange
            )
        }
    }
}
