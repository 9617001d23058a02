/*
 * Shows the RSVPs for one event, with the user's own RSVP control pinned at the bottom.
 * EventRsvpsScreen collects the view model's page state and passes it to RsvpPageContent. Status
 * changes go back to the view model with the route's event id, and a launched effect pushes that
 * id into eventIdFlow. RsvpItems renders one flat list in which header rows and member rows are
 * told apart by their type.
 */
package org.valnoria.gliv.ux.event.rsvp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.data.MemberRsvp
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ux.event.detail.RsvpCard
import org.valnoria.gliv.ux.event.detail.RsvpSection
import org.valnoria.gliv.ux.nav.MainAppScaffold

@Composable
fun EventRsvpsScreen(
    args: EventRsvpsRoute,
    modifier: Modifier = Modifier,
    model: EventRsvpsViewModel = hiltViewModel()
) {
    val pageState by model.pageStateFlow.collectAsStateWithLifecycle()

    // A null status from the RSVP section is dropped in the callback below, so the view model only
    // receives concrete statuses.
    MainAppScaffold(
        modifier = modifier,
        topBar = { EventRsvpsAppBar() },
    ) { paddingValues ->
        RsvpPageContent(
            state = pageState,
            modifier = Modifier.padding(paddingValues),
            onSetRsvpStatus = { status ->
                status?.let { model.onSetRsvpStatus(args.eventId, it) }
            }
        )
    }

    // Keyed on args, so the event id is written once per route and not again on each
    // recomposition.
    LaunchedEffect(args) {
        model.eventIdFlow.value = args.eventId
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventRsvpsAppBar() {
    // The navigator can be null, in which case the back icon does nothing.
    val navigator = LocalNavigator.current
    OurAppBar(title = { },
        navigationIcon = {
            MenuIconBack(onClick = { navigator?.popBackStack() })
        }
    )
}

@Composable
fun RsvpPageContent(
    state: EventRsvpsViewModel.PageState,
    modifier: Modifier,
    onSetRsvpStatus: (RsvpStatus?) -> Unit
) {
    // The list and the RSVP section share this Box, so the section aligned to BottomStart overlays
    // the list's last rows.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        RsvpItems(items = state.rsvps, modifier = Modifier.fillMaxSize())
        RsvpSection(status = state.myRsvp, modifier = Modifier.align(Alignment.BottomStart), onChange = onSetRsvpStatus)
    }
}

@Composable
fun RsvpItem(item: RsvpItem) {
    // A member row with no member draws nothing, and a missing rsvp is shown as RsvpStatus.NONE.
    item.member?.let { member ->
        RsvpCard(item = MemberRsvp(member.userId, member.preferredName, item.rsvp ?: RsvpStatus.NONE, member.renditions))
    }
}

@Composable
fun RsvpHeader(status: RsvpStatus?, sectionCount: Int?) {
    // The header appears only when the status has a section string id and a count is present; the
    // count fills the string's format argument.
    status?.sectionId?.let { id ->
        sectionCount?.let { count ->
            PaddedSectionHeader(stringResource(id, count))
        }
    }
}

@Composable
fun RsvpItems(items: List<RsvpItem>, modifier: Modifier) {
    LazyColumn(modifier = modifier) {
        items(items) { item ->
            with(item) {
                // Each RsvpItem.Type maps to exactly one row composable.
                when (type) {
                    RsvpItem.Type.HEADER -> RsvpHeader(status = rsvp, sectionCount = sectionCount)
                    RsvpItem.Type.MEMBER -> RsvpItem(this)
                }
            }
        }

        // Leaves room below the list for the RSVP section drawn over its bottom
        item {
            Spacer(Modifier.height(72.dp))
        }
    }
}
