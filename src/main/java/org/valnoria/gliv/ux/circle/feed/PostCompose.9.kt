package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ui.compose.comicBubbleShape
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.ui.ext.annotateLinks

// Shows the text of a circle post in a card, aligned to the side of its author,
// with tappable links and an action to expand long text.
@Composable
private fun PostText(
    plus: PostPlus,
    modifier: Modifier = Modifier,
    model: PostModel = PreviewFeedModel,
) {
    val alignment = if (plus.isMine) Alignment.TopEnd else Alignment.TopStart
    Box(modifier = modifier, contentAlignment = alignment) {
        plus.post.text?.let {
            if (it.isNotBlank()) {
                // Posts by the current user, and posts kept with the next one, get a plain rounded
                // card. The rest get the speech-bubble shape with a 10dp tail.
                val isRoundRect = plus.keepWithNext || plus.isMine
                // Start padding leaves room for the bubble tail or the indent. Own posts sit flush
                // against the end edge.
                val startCardDp = if (isRoundRect) 10 else 0
                val endCardDp = if (plus.isMine) 0 else 10

                Card(
                    modifier = Modifier.padding(
                        start = startCardDp.dp,
                        top = 1.dp,
                        end = endCardDp.dp,
                    ),
                    shape = if (isRoundRect) RoundedCornerShape(10.dp) else comicBubbleShape(10.dp),
                    backgroundColor = if (plus.isMine) MaterialTheme.colors.primary else LocalAppColors.current.glivSecondaryGroupedBackground,
                ) {
                    Column(modifier = Modifier.padding(15.dp, 10.dp)) {
                        val textColor = when {
                            // For admins, a reported post is shown in the error color. This check
                            // comes before the own-post color.
                            model.isAdmin && plus.reported -> MaterialTheme.colors.error
                            plus.isMine -> MaterialTheme.colors.onPrimary
                            else -> MaterialTheme.colors.onBackground
                        }
                        val actionColor = if (plus.isMine) MaterialTheme.colors.onBackground else MaterialTheme.colors.primary
                        // Bubble-shaped cards pad the text by another 10dp, which clears the tail
                        // drawn inside the shape.
                        val textPaddingStart = (if (isRoundRect) 0 else 10).dp
                        // The starting state comes from the model, so an expand survives leaving
                        // and re-entering composition. Otherwise it starts WITHIN_BOUNDS until the
                        // first layout shows overflow.
                        val expandState: MutableState<PostExpandState> = remember {
                            mutableStateOf(
                                if (model.isExpanded(plus))
                                    PostExpandState.EXPANDED
                                else
                                    PostExpandState.WITHIN_BOUNDS
                            )
                        }
                        val textLayout: MutableState<TextLayoutResult?> = remember { mutableStateOf(null) }
                        val uriHandler = LocalUriHandler.current
                        val linkColor = MaterialTheme.colors.primaryVariant
                        val annotated = remember(it) { it.annotateLinks(linkColor) }
                        // annotateLinks may return an AnnotatedString or a plain String. At most
                        // one of these two casts succeeds, and that one decides which Text below
                        // is drawn.
                        val annotatedString = annotated as? AnnotatedString
                        val plainString = annotated as? String
                        val textModifier = Modifier.padding(start = textPaddingStart)
                        val annotatedModifier = textModifier
                            .pointerInput(it) {
                                detectTapGestures { pos ->
                                    if (annotatedString != null) {
                                        // This is null until the first onTextLayout call, so taps
                                        // made before layout are ignored. When the tapped offset
                                        // has several annotations, only the first URI is opened. A
                                        // failure to open it is swallowed by runCatching.
                                        textLayout.value?.getOffsetForPosition(pos)?.also { offset ->
                                            (annotatedString.getStringAnnotations(offset, offset)).also { annotations ->
                                                annotations.firstOrNull()?.also { annotation ->
                                                    runCatching { uriHandler.openUri(annotation.item) }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        // Collapsed posts show at most 10 lines. Expanding lifts the cap entirely,
                        // so the Text re-lays out and reports the full line count.
                        val maxLines = if (expandState.value == PostExpandState.EXPANDED) Int.MAX_VALUE else 10
                        // The callback is remembered with both states as keys, so the same lambda
                        // instance is handed to Text on each recomposition.
                        val onTextLayout: (TextLayoutResult) -> Unit = remember(textLayout, expandState) {
                            { result ->
                                textLayout.value = result
                                // Once the state is EXPANDED it never goes back to OVERFLOWED
                                // here, so the expand action stays hidden after a tap. Reaching 10
                                // lines also counts as overflow, so text of exactly 10 lines still
                                // shows the action.
                                if (
                                    expandState.value != PostExpandState.EXPANDED
                                    && (result.lineCount >= 10 || result.hasVisualOverflow)
                                ) {
                                    expandState.value = PostExpandState.OVERFLOWED
                                }
                            }
                        }
                        // This branch is the only one with link tap handling, because plain
                        // strings carry no annotations.
                        if (annotatedString != null) {
                            Text(
                                text = annotatedString,
                                modifier = annotatedModifier,
                                color = textColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = maxLines,
                                onTextLayout = onTextLayout,
                            )
                        }
                        if (plainString != null) {
                            Text(
                                text = plainString,
                                modifier = textModifier,
                                color = textColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = maxLines,
                                onTextLayout = onTextLayout,
                            )
                        }
                        if (expandState.value == PostExpandState.OVERFLOWED) {
                            Text(
                                text = stringResource(R.string.circle_feed_text_expand_action),
                                modifier = Modifier
                                    .padding(start = textPaddingStart)
                                    .clickable {
                                        // The expansion is saved to the model so the same post
                                        // stays open when it is composed again.
                                        expandState.value = PostExpandState.EXPANDED
                                        model.setExpanded(plus)
                                    },
                                color = actionColor,
                            )
                        }
                    }
                }
            }
        }
    }
}
