/*
 * Builds the share screen in Compose. It has a top bar with back and send actions, a message
 * field, a preview of the item being shared, and a scrollable list of circles to pick. SharePage
 * reads the message, reference and canPost state from ShareViewModel. It passes each piece down as
 * a Hoisted value paired with its callback, so the child composables hold no state of their own.
 * Circle rows come from SelectCirclesViewModel's circleItemsFlow, and taps on them go back to its
 * onItemClick. Each row's checkbox only mirrors the selected flag of the item it was given.
 */
package org.valnoria.gliv.ux.share

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.CheckBox
import androidx.compose.material.icons.outlined.CheckBoxOutlineBlank
import androidx.compose.material.icons.outlined.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.theme.AppTheme
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.home.CircleCircle
import org.valnoria.gliv.ux.circle.home.CirclesDefaults
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.ui.compose.Hoisted
import org.valnoria.mobile.ui.compose.HoistedList
import org.valnoria.mobile.ui.compose.hoist
import org.valnoria.mobile.ui.compose.hoistList

@Composable
fun SharePage(
    shareViewModel: ShareViewModel,
    selectCirclesViewModel: SelectCirclesViewModel,
) {
    // Delegating to messageState with var means assigning message writes back into the view
    // model's state, which recomposes the field with the new text.
    var message by shareViewModel.messageState
    val reference by shareViewModel.referenceFlow.collectAsState()
    // A plain Flow needs an initial value here, so the send button starts disabled until
    // canPostFlow emits its first value.
    val canPost by shareViewModel.canPostFlow.collectAsState(initial = false)

    // The Scaffold's content padding is discarded, so the Column is laid out without it.
    Scaffold(
        topBar = { AppBar(canPost.hoist { shareViewModel.share() }) },
    ) { _ ->
        Column {
            MessageField(message.hoist { message = it })
            // When no reference is present the preview row is skipped, and the circles panel sits
            // directly under the message field.
            reference?.let {
                ShareView(it, Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
            }

            // The weight lets the panel take whatever height is left after the field and preview,
            // which bounds the area its scrolling column works within.
            SelectCirclesPanel(selectCirclesViewModel, Modifier.weight(1f))
        }
    }
}

@Composable
private fun AppBar(
    share: Hoisted<Boolean>,
) {
    // With no navigator provided, tapping back does nothing because of the safe call.
    val navigator = LocalNavigator.current

    TopAppBar(
        title = { },
        navigationIcon = {
            IconButton(onClick = { navigator?.popBackStack() }) {
                Icon(Icons.Filled.ArrowBack, stringResource(R.string.action_back_acc), tint = MaterialTheme.colors.primary)
            }
        },
        actions = {
            IconButton(onClick = share::onAction, enabled = share.value) {
                // The tint follows the same share.value flag as the button's enabled state, so a
                // disabled send icon is drawn in the secondary text colour.
                Icon(
                    Icons.Outlined.Send,
                    stringResource(R.string.audio_player_action_share_acc),
                    Modifier.padding(horizontal = 8.dp),
                    tint = if (share.value) MaterialTheme.colors.primary else LocalAppColors.current.glivTextColorSecondary
                )
            }
        },
        backgroundColor = LocalAppColors.current.glivNavigationBarBackground,
    )
}

@Composable
private fun MessageField(
    hoisted: Hoisted<String>,
    modifier: Modifier = Modifier,
) {
    // The field is controlled: it always shows hoisted.value, and each edit is handed to
    // hoisted.onChange. If the callback does not store the new text, the field keeps showing the
    // old value.
    TextField(
        hoisted.value,
        hoisted.onChange,
        modifier.fillMaxWidth(),
        placeholder = { Text(stringResource(R.string.message_field_hint)) },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
        ),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MaterialTheme.colors.background
        )
    )
}

@Composable
private fun ShareView(reference: ItemReference, modifier: Modifier = Modifier) {
    // The caller's modifier is chained after background and fillMaxWidth, so padding passed in,
    // such as 16 by 8 dp from SharePage, falls inside the coloured background.
    Row(
        Modifier
            .background(LocalAppColors.current.glivSecondaryBackground)
            .fillMaxWidth()
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The thumbnail is drawn only when renditions is neither null nor blank. The same outline
        // drawable serves as both the loading placeholder and the error fallback.
        if (!reference.renditions.isNullOrBlank()) {
            Image(
                rememberImagePainter(ImageRenditions(reference.renditions)) {
                    error(R.drawable.ic_outline_image_24)
                    placeholder(R.drawable.ic_outline_image_24)
                }, stringResource(R.string.image_acc),
                modifier = Modifier
                    .padding(start = 0.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                    .size(36.dp)
            )
        }
        Column {
            // The type label appears only when both type and its nameId are non-null. It is
            // upper-cased using the current locale.
            reference.type?.nameId?.let {
                Text(
                    stringResource(it).toUpperCase(Locale.current),
                    color = LocalAppColors.current.glivTextColorSecondary,
                    style = MaterialTheme.typography.caption,
                )
            }
            // A blank title skips the title row entirely, leaving only the type label beside the
            // image.
            if (reference.title.isNotBlank()) {
                Text(
                    reference.title,
                    Modifier.padding(top = 5.dp, bottom = 10.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle1,
                )
            }
        }
    }
}

@Composable
fun SelectCirclesPanel(
    viewModel: SelectCirclesViewModel,
    modifier: Modifier = Modifier,
) {
    // The empty-list initial value means the first frame shows no rows until circleItemsFlow
    // emits.
    val items by viewModel.circleItemsFlow.collectAsState(initial = emptyList())
    val emptyState by viewModel.emptyStateFlow.collectAsState()

    // EmptyStateLayout receives emptyState and decides whether the section or the empty state is
    // shown.
    EmptyStateLayout(emptyState, modifier) {
        // hoistList pairs the rows with a single choice callback, so a tap on any row hands that
        // CircleItem to onItemClick.
        SelectCirclesSection(items.hoistList { viewModel.onItemClick(it) }, modifier)
    }
}

@Composable
private fun SelectCirclesSection(
    hoistedList: HoistedList<CircleItem>,
    modifier: Modifier = Modifier,
) {
    Column(
        Modifier
            .then(modifier)
            .verticalScroll(rememberScrollState())
    ) {
        hoistedList.values.forEach {
            // Each item is wrapped with the list's shared onChoice callback, which CircleSelector
            // invokes through onAction.
            val item = Hoisted(it, hoistedList.onChoice)
            // HEADER and SHARE_WITH_HEADER both render as a padded section header, and ITEM
            // renders a selectable row. Any other type draws nothing.
            when (item.value.type) {
                CircleItem.Type.HEADER, CircleItem.Type.SHARE_WITH_HEADER -> {
                    PaddedSectionHeader(item.value.header)
                }
                CircleItem.Type.ITEM -> {
                    CircleSelector(
                        item,
                        Modifier.padding(8.dp)
                    )
                }
                else -> {}
            }
        }

        // The bottom spacer adds the scrollview margin after the last row, so the final circle
        // does not end flush at the scroll limit.
        Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }
}

@Composable
private fun CircleSelector(item: Hoisted<CircleItem>, modifier: Modifier = Modifier) {
    // The selected flag only picks between the filled and the empty checkbox icon; toggling
    // happens wherever the click callback leads.
    val selected = item.value.selected
    Row(
        Modifier
            .clickable(onClick = item::onAction)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // circleSummary may be null; the icon then gets a null name and the label gets whatever
        // preferEmpty returns for a null name.
        val circle = item.value.circleSummary
        CircleCircle(circle?.iconName, Modifier.size(CirclesDefaults.circleSize))
        Spacer(Modifier.width(8.dp))
        // The weight gives the name all the width left between the circle icon and the checkbox.
        // Long names are cut to one line with an ellipsis.
        Text(circle?.name.preferEmpty(), Modifier.weight(1f), overflow = TextOverflow.Ellipsis, maxLines = 1)
        Icon(
            if (selected) {
                Icons.Outlined.CheckBox
            } else {
                Icons.Outlined.CheckBoxOutlineBlank
            },
            stringResource(R.string.circle_share_checkbox_acc),
            tint = MaterialTheme.colors.primary,
        )
    }
}


@Preview
@Composable
private fun ShareItemPreview() {
    // The empty renditions string makes ShareView skip the image, so this preview shows only the
    // type label and the title.
    val reference = ItemReference(
        "",
        ItemReference.Type.GOAL,
        "Go on a mission",
    )
    AppTheme {
        ShareView(reference, Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }
}


@Preview
@Composable
private fun CircleItemsPreview() {
    // The no-op hoistList callback means taps in this preview change nothing. It shows one header
    // followed by two circle rows.
    val itemList = listOf(
        CircleItem(
            CircleItem.Type.HEADER,
            header = "Share with",
        ),
        CircleItem(
            CircleItem.Type.ITEM,
            circleSummary = CircleSummary(
                name = "Household",
                icon = "H",
            ),
        ),
        CircleItem(
            CircleItem.Type.ITEM,
            circleSummary = CircleSummary(
                name = "Relief Society",
                icon = "RS",
            ),
        ),
    ).hoistList { }

    AppTheme {
        SelectCirclesSection(itemList)
    }
}
