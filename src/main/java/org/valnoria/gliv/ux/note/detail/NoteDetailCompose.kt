/*
 * Builds the Compose pieces of a note detail screen: a top bar whose actions depend on edit, share
 * and completion state, a list of note items drawn by type, a goal-completion dialog, a completion
 * banner and a date line that can turn into an error. Items and bar actions arrive as Hoisted
 * values, so each composable reads value to decide what to draw and calls onAction on a tap rather
 * than handling the behavior itself. Navigation comes from LocalNavigator and colors from
 * LocalAppColors, so callers must provide both locals. The dialog and the banner draw nothing when
 * show is false.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.InsertLink
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.ReportProblem
import androidx.compose.material.icons.outlined.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.rememberImagePainter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import java.time.LocalDate
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.ext.formatFull
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.gliv.ux.note.edit.ReminderItem
import org.valnoria.mobile.ui.compose.Hoisted
import org.valnoria.mobile.ui.compose.hoistList

/**
 * Top bar for a note: the back arrow calls navigator.finish, and every action (completion toggle,
 * share, edit, delete) sits inside the enableEdit check, so with enableEdit.value false the bar
 * has no actions at all. A null isComplete hides the completion toggle and leaves the edit icon
 * enabled with the default tint.
 */
@Composable
fun NoteAppBar(
    pageTitle: String?,
    enableEdit: Hoisted<Boolean>,
    enableShare: Hoisted<Boolean>,
    isComplete: Hoisted<Boolean>?,
    onNoteDelete: () -> Unit,
) {
    val navigator = LocalNavigator.current
    val appBarColor = LocalAppColors.current.glivNavigationBarBackground
    TopAppBar(
        title = {
            if (pageTitle != null) {
                Text(text = pageTitle)
            }
        },
        navigationIcon = {
            IconButton(onClick = navigator::finish) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.go_back_icon_acc),
                )
            }
        },
        actions = {
            if (enableEdit.value) {
                // The completion toggle exists only when a completion state is passed in; its
                // icon, description and tint are read from members of that hoisted value.
                isComplete?.let { isCompleteHoisted ->
                    IconButton(onClick = isCompleteHoisted::onAction) {
                        Icon(
                            imageVector = isCompleteHoisted.goalCompletionIcon,
                            contentDescription = isCompleteHoisted.goalCompletionContentDescription,
                            tint = isCompleteHoisted.goalCompletionColor,
                        )
                    }
                }
                // Share is nested under the edit check, so it needs both enableEdit.value and
                // enableShare.value to be true.
                if (enableShare.value) {
                    IconButton(onClick = enableShare::onAction) {
                        Icon(
                            imageVector = Icons.Outlined.Share,
                            contentDescription = stringResource(id = R.string.action_share),
                        )
                    }
                }
                // Edit is disabled only when isComplete is present and its value is true. When
                // isComplete is null, isComplete?.value is null, which is not equal to true, so
                // the button stays enabled.
                IconButton(enabled = isComplete?.value != true, onClick = enableEdit::onAction) {
                    Icon(
                        imageVector = Icons.Outlined.Edit,
                        contentDescription = stringResource(R.string.edit_icon_acc),
                        tint = isComplete?.goalIconColor ?: LocalContentColor.current,
                    )
                }
                // The lambda is remembered per onNoteDelete instance, so the IconButton gets the
                // same onClick across recompositions until the callback itself changes.
                val onDelete = remember(onNoteDelete) { { onNoteDelete() } }
                IconButton(onClick = onDelete) {
                    Icon(
                        imageVector = Icons.Outlined.Delete,
                        contentDescription = stringResource(R.string.delete_icon_acc),
                        tint = Color.Red,
                    )
                }
            }
        },
        backgroundColor = appBarColor,
    )
}

/**
 * Draws each note item in list order by type. hoistList wraps the items into Hoisted values whose
 * action launches navigation to EditReflectionRoute, built from the lambda's argument. Item types
 * other than IMAGE, REFERENCE and REMINDER render nothing.
 */
@Composable
fun NoteItemsDetail(noteItems: List<NoteItem>, allowClicks: Boolean) {
    val navigator = LocalNavigator.current
    // The scope is tied to this composition, so a launched navigation is cancelled if the
    // composable leaves before it runs.
    val scope = rememberCoroutineScope()
    noteItems.hoistList {
        scope.launch { navigator.invoke(EditReflectionRoute(it)) }
    }.forEach { hoisted ->
        when (hoisted.value.type) {
            // Image rows take no allowClicks, so they stay clickable even when allowClicks is
            // false.
            NoteItem.Type.IMAGE -> NoteImageItem(item = hoisted)
            // Discover references stay clickable even when clicks are otherwise disabled
            NoteItem.Type.REFERENCE -> NoteReferenceItem(
                item = hoisted,
                allowClicks = allowClicks || hoisted.value.refType?.isFromDiscover == true
            )

            // Reminders are drawn in display mode and follow allowClicks as given. Unlike
            // references, they have no Discover exception. For example, allowClicks false gives
            // false here, while a Discover reference gets true. A reference whose refType is null
            // gets false.
            NoteItem.Type.REMINDER -> ReminderItem(
                item = hoisted,
                isDisplay = true,
                allowClicks = allowClicks
            )

            else -> {}
        }
    }
}

/**
 * A row with a camera icon followed by the photo; a tap anywhere on the row runs the item's
 * action. The photo source is whatever PhotoUtil.localOrRemote returns for the item.
 */
@Composable
fun NoteImageItem(
    item: Hoisted<NoteItem>,
    modifier: Modifier = Modifier,
) {
    val image = item.value
    val context = LocalContext.current.applicationContext

    // The helper is created once per composition and holds the application context rather than the
    // screen's context.
    val photoUtil = remember { PhotoUtil(context) }

    Row(
        modifier = modifier
            .clickable { item.onAction() }
            .padding(start = NoteDefaults.margin, top = NoteDefaults.spacing, end = NoteDefaults.margin)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            imageVector = Icons.Outlined.PhotoCamera,
            contentDescription = stringResource(R.string.post_photo_acc),
            tint = MaterialTheme.colors.primary,
            modifier = Modifier
                .padding(start = NoteDefaults.indent, top = 0.dp, end = NoteDefaults.spacing, bottom = 0.dp)
        )

        // FillWidth scales the photo to the row width while keeping its aspect ratio. The 60dp
        // minimum height keeps the row from collapsing before the photo has a size.
        Image(
            painter = rememberImagePainter(
                data = photoUtil.localOrRemote(image),
            ),
            contentDescription = stringResource(R.string.post_photo_acc),
            modifier = Modifier
                .fillMaxWidth()
                .sizeIn(minHeight = 60.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * A reference row with a link icon, an optional thumbnail, a type caption and a title, plus a
 * close button when onDelete is given. The weights split the width left after the unweighted close
 * button. Without a thumbnail, the icon gets 1/8 of that width and the text 7/8. With one, the
 * shares are 1/9.5, 1.5/9.5 and 7/9.5.
 */
@Composable
fun NoteReferenceItem(
    item: Hoisted<NoteItem>,
    allowClicks: Boolean = true,
    onDelete: ((NoteItem) -> Unit)? = null,
) {
    val reference = item.value
    val context = LocalContext.current.applicationContext

    val photoUtil = remember { PhotoUtil(context = context)}

    Row(
        modifier = Modifier
            .clickable(enabled = allowClicks) { item.onAction() }
            .padding(
                start = NoteDefaults.margin,
                top = 16.dp,
                end = 0.dp,
                bottom = 16.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Outlined.InsertLink,
            contentDescription = stringResource(R.string.entry_item_reference),
            tint = MaterialTheme.colors.primary,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        )
        // A thumbnail is drawn only when renditions is neither null nor blank; otherwise its
        // weight share goes to the icon and the text.
        if (!reference.renditions.isNullOrBlank()) {
            Image(
                painter = rememberImagePainter(
                    data = photoUtil.localOrRemote(reference),
                ),
                contentDescription = stringResource(R.string.entry_item_image),
                modifier = Modifier
                    .weight(1.5f)
                    .sizeIn(minHeight = 40.dp),
                contentScale = ContentScale.FillWidth
            )
        }
        // The caption appears only when refType and its nameId are both non-null. The title uses
        // title when it is non-null, and otherwise displayTitle when it is not empty. If neither
        // applies, no title line is drawn. A non-null but empty title is still chosen over
        // displayTitle.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(7f)
                .padding(horizontal = 8.dp)
        ) {
            reference.refType?.nameId?.let {
                Text(
                    text = stringResource(id = it),
                    style = MaterialTheme.typography.caption,
                    color = LocalAppColors.current.glivTextColorSecondary
                )
            }
            (reference.title ?: reference.displayTitle.takeIf { it.isNotEmpty() })?.let { title ->
                Text(
                    text = title,
                    style = MaterialTheme.typography.body2,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        // The close button hands the whole NoteItem to onDelete, not just an id.
        if (onDelete != null) {
            IconButton(onClick = { onDelete(reference) }) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(id = R.string.delete_reference_acc),
                )
            }
        }
    }
}

/**
 * When show is false the function returns before Dialog, so the dialog leaves composition and
 * closes. Otherwise it shows the success content, two buttons and an OK link. Each button
 * dismisses first and then runs its own callback. The balloon animation is composed after the
 * column inside the same dialog.
 */
@Composable
fun NoteCompletionDialog(
    goalTitle: String,
    show: Boolean,
    onShare: () -> Unit,
    onReflect: () -> Unit,
    onDismiss: () -> Unit,
) {
    if (!show) {
        return
    }

    Dialog(onDismissRequest = onDismiss) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.background(MaterialTheme.colors.background)) {
            NoteCompleteDialogContent(goalTitle)
            // onDismiss runs before onReflect. The lambda is rebuilt only when either callback
            // instance changes.
            val reflect = remember(onDismiss, onReflect) { { onDismiss(); onReflect() } }
            OutlinedButton(
                onClick = reflect,
                modifier = Modifier
                    .padding(vertical = 32.dp, horizontal = NoteDefaults.margin)
                    .fillMaxWidth(),
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = MaterialTheme.colors.primary),
            ) {
                Text(
                    text = stringResource(R.string.go_to_goal_add_reflection),
                    textAlign = TextAlign.Center,
                )
            }
            // Of this color set, only the navigation bar background is used, as the second
            // button's fill.
            val bg = LocalAppColors.current
            // The second button dismisses and then calls onShare, remembered per pair of callbacks
            // like the first.
            val reflectLater = remember(onDismiss, onShare) { { onDismiss(); onShare() } }
            OutlinedButton(
                onClick = reflectLater,
                modifier = Modifier
                    .padding(start = NoteDefaults.margin, end = NoteDefaults.margin, bottom = 16.dp)
                    .background(bg.glivNavigationBarBackground)
                    .fillMaxWidth(),
                border = BorderStroke(1.dp, MaterialTheme.colors.primary),
            ) {
                Text(
                    text = stringResource(R.string.reflection_later),
                    textAlign = TextAlign.Center,
                )
            }
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.End
            ) {
                // The OK text only dismisses and runs no other callback.
                Text(
                    text = stringResource(R.string.action_ok),
                    modifier = Modifier.clickable(onClick = onDismiss),
                    color = MaterialTheme.colors.primary,
                )
            }
        }

        // The composition is null until the raw resource has loaded, so the animation draws
        // nothing until then.
        val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.balloons))
        LottieAnimation(composition = composition)
    }
}

/**
 * The dialog body: a 152dp success image inside 32dp padding, a bold heading, and a justified
 * paragraph with the goal title formatted into the string resource.
 */
@Composable
private fun NoteCompleteDialogContent(title: String) {
    Image(
        painter = rememberImagePainter(
            data = R.drawable.goal_success,
        ),
        contentDescription = stringResource(R.string.goal_completion_dialog_title),
        modifier = Modifier
            .padding(all = 32.dp)
            .size(152.dp),
    )
    Text(
        text = stringResource(R.string.goal_completion_dialog_title),
        color = MaterialTheme.colors.primary,
        style = MaterialTheme.typography.subtitle1,
        fontWeight = FontWeight.Black,
    )
    Text(
        text = stringResource(R.string.goal_completion_dialog_text, title),
        modifier = Modifier.padding(horizontal = 32.dp, vertical = NoteDefaults.margin),
        textAlign = TextAlign.Justify,
        style = MaterialTheme.typography.body1,
        color = LocalAppColors.current.glivTextColor,
    )
}

/**
 * A full-width strip in the primary color with centered text; nothing is composed when show is
 * false.
 */
@Composable
fun NoteCompleteDateBanner(
    text: String,
    show: Boolean,
) {
    if (!show) {
        return
    }

    Text(
        text = text,
        modifier = Modifier
            .background(MaterialTheme.colors.primary)
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        color = MaterialTheme.colors.onPrimary,
        textAlign = TextAlign.Center,
    )
}

/**
 * In the error state the formatted date is replaced entirely by an icon and a required-date
 * message. The caller's modifier goes to whichever of the two is shown.
 */
@Composable
fun NoteDate(
    date: LocalDate,
    dateErrorState: Boolean,
    modifier: Modifier = Modifier,
) {
    if (dateErrorState) {
        ShowRequiredDateError(
            message = stringResource(id = R.string.goal_detail_page_date_error),
            modifier = modifier,
        )
    } else {
        Text(
            text = date.formatFull(),
            modifier = modifier,
            style = MaterialTheme.typography.subtitle2
        )
    }
}

/**
 * The icon uses the message as its content description, and the text repeats it in the error
 * color.
 */
@Composable
private fun ShowRequiredDateError(
    message: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            imageVector = Icons.Outlined.ReportProblem,
            contentDescription = message,
            tint = MaterialTheme.colors.error,
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = NoteDefaults.margin, bottom = 0.dp)
        )

        Text(
            text = message,
            color = MaterialTheme.colors.error,
            style = MaterialTheme.typography.body2,
        )
    }
}
