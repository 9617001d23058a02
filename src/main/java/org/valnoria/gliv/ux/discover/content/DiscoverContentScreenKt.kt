/*
 * Renders a discover content page as a scrolling mix of text, audio, video, images, call-to-action
 * cards and social embeds, with a top bar for favorite, note and share actions. The route-taking
 * DiscoverContentScreen gets a DiscoverContentState from the view model and installs the
 * navigation handler, the nav bar effect and a destination listener. It then calls the
 * state-taking DiscoverContentScreen, which builds the scaffold, the AppBar and DiscoverContent.
 * ContentItem first turns each item's HTML text and subtext into annotated strings stored back on
 * the item, then picks a renderer by item type. Renderers share the DiscoverContentState, the
 * player state from LocalPlayerState and, for video, the state's GLPlayerManager.
 */
package org.valnoria.gliv.ux.discover.content

import android.text.Html
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Headset
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import de.charlex.compose.toAnnotatedString
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.media.GLPlayerManager
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.webservice.mad.DtoSocialPost
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.BusyIndicator
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.TinyWebView
import org.valnoria.gliv.ui.compose.icons.BookAdd
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.theme.AppPalette
import org.valnoria.gliv.ui.compose.theme.LightColors
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.media.video.VideoPlayer
import org.valnoria.gliv.ux.media.video.rememberVideoPlayerState
import org.valnoria.gliv.ux.nav.LocalNavState
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.media.PlayerApi
import org.valnoria.mobile.media.ui.LocalPlayerState

/**
 * Frames for the overlay drawn on a playing track in ContentTrack, shown in list order. The list
 * size is also the animation's target value, so with the fixed 1000 ms cycle each of the five
 * frames shows for about 200 ms; adding a frame shortens every frame's time.
 */
val playingFrames = listOf(
    R.drawable.music_playing_icon1,
    R.drawable.music_playing_icon2,
    R.drawable.music_playing_icon3,
    R.drawable.music_playing_icon4,
    R.drawable.music_playing_icon5
)

/**
 * Builds the top bar with a back arrow. The favorite toggle, note menu and share menu appear only
 * when the page is not read-only. The favorite icon is filled or outlined according to isFavorite.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    isFavorite: Boolean,
    isReadOnly: Boolean,
    reference: ItemReference?,
    onShare: (shareUrl: Boolean) -> Unit,
    onFavoriteClick: () -> Unit
) {
    // The same navigator supplies both the back-arrow action and the system back handler, so both
    // kinds of back go through one path.
    val navigator = LocalNavigator.current
    OurAppBar(
        title = { Text(text = stringResource(R.string.discover_content_title)) },
        navigationIcon = {
            MenuIconBack(onClick = navigator.backNavigationAction())
        },
        actions = {
            if (!isReadOnly) {
                // A single button both shows the favorite state and toggles it through
                // onFavoriteClick; the description string stays the same in both states.
                MenuIconButton(
                    imageVector = if (isFavorite) Icons.Outlined.Favorite else Icons.Outlined.FavoriteBorder,
                    contentDescriptionId = R.string.content_menu_add_to_favorites,
                    onClick = onFavoriteClick
                )
                // The note menu needs an item reference, so it is left out while the reference is
                // null, even on an editable page.
                reference?.let { NoteMenu(reference = it) }
                ShareMenu(onShare = onShare)
            }
        }
    )
    // While this bar is in composition, the system back gesture runs the navigator's handler.
    BackHandler(onBack = navigator.backHandlerAction())
}

/**
 * Draws a call-to-action card: a colored accent bar beside a headline, an optional grey subtext
 * and, when item.extra is set, a full-width button. The button's label is that extra value and its
 * click comes from state.actionOnClick(item).
 */
@Composable
fun ContentAction(
    item: ContentItem,
    state: DiscoverContentState
) {
    // Copied into local vals so the null checks below can smart-cast; ContentItem fills these
    // fields earlier in the same composition.
    val annotatedText = item.annotatedText
    val annotatedSubtext = item.annotatedSubtext
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(color = MaterialTheme.colorScheme.surfaceVariant),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // IntrinsicSize.Min sizes the row to its content's height, so the accent bar's
        // fillMaxHeight matches the headline instead of stretching to the full available height.
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A 4 dp bar in the primary color runs the height of the headline.
            Spacer(
                modifier = Modifier
                    .width(4.dp)
                    .fillMaxHeight()
                    .background(color = MaterialTheme.colorScheme.primary)
            )
            // A missing headline falls back to a generic call-to-action title from resources, so
            // the card always has a heading.
            if (annotatedText == null) {
                Text(
                    text = stringResource(R.string.discover_call_to_action_title),
                    modifier = Modifier.padding(
                        start = 8.dp,
                        top = 5.dp,
                        end = 8.dp,
                        bottom = 5.dp
                    ),
                    style = MaterialTheme.typography.headlineSmall
                )
            } else {
                Text(
                    text = annotatedText,
                    modifier = Modifier.padding(
                        start = 8.dp,
                        top = 5.dp,
                        end = 8.dp,
                        bottom = 5.dp
                    ),
                    style = MaterialTheme.typography.headlineSmall
                )
            }
        }
        // The subtext is skipped when absent; its 12 dp start padding lines it up with the
        // headline text past the accent bar.
        if (annotatedSubtext != null) {
            Text(
                text = annotatedSubtext,
                modifier = Modifier.padding(
                    start = 12.dp,
                    top = 0.dp,
                    end = 8.dp,
                    bottom = 12.dp
                ),
                color = MaterialTheme.colorScheme.outline
            )
        }
        // The same extra field that picks the social network in ContentEmbed serves here as the
        // button label, so its meaning depends on the item type.
        item.extra?.let {
            TextButton(
                onClick = state.actionOnClick(item),
                modifier = Modifier
                    .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 8.dp)
                    .fillMaxWidth()
            ) {
                Text(text = it)
            }
        }
    }
}

/**
 * Shows a square album image. A null imageData loads the headset drawable instead, and a headset
 * vector fills in while loading or after a load error.
 */
@Composable
fun ContentAlbumHero(item: ContentItem) {
    val headset = rememberVectorPainter(Icons.Outlined.Headset)
    AsyncImage(
        model = item.imageData ?: R.drawable.ic_headset_24,
        contentDescription = stringResource(R.string.image_acc),
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        placeholder = headset,
        error = headset
    )
}

/**
 * Centered grey album subtitle, drawn only when the annotated text exists.
 */
@Composable
fun ContentAlbumSubtitle(item: ContentItem) {
    val annotatedText = item.annotatedText
    if (annotatedText != null) {
        Text(
            text = annotatedText,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 2.dp,
                    end = 16.dp,
                    bottom = 8.dp
                )
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.outline,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Centered album title held to one line and ellipsized when too long; nothing is drawn without
 * annotated text.
 */
@Composable
fun ContentAlbumTitle(item: ContentItem) {
    val annotatedText = item.annotatedText
    if (annotatedText != null) {
        Text(
            text = annotatedText,
            modifier = Modifier
                .padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 0.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}

/**
 * One audio row: a 44 dp thumbnail, the title and subtext, and a play or pause icon. isPlaying
 * comes from the shared player state for this item's track id and drives both the bold title and
 * the pause icon.
 */
@Composable
fun ContentAudio(item: ContentItem, onClick: () -> Unit) {
    val isPlaying = LocalPlayerState.current.isPlaying(item.trackId.orEmpty())
    // Modifier order matters here. The first padding is a margin outside the clickable area, the
    // background fills only the clickable part, and the final 6 dp padding insets the content
    // inside that colored area.
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp
            )
            .clickable(onClick = onClick)
            .background(color = MaterialTheme.colorScheme.primaryContainer)
            .padding(6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val headset = rememberVectorPainter(Icons.Outlined.Headset)
        AsyncImage(
            model = item.imageData,
            contentDescription = stringResource(R.string.audio_player_track_acc),
            modifier = Modifier.size(44.dp),
            placeholder = headset,
            error = headset
        )
        // weight(1f) gives the text column all leftover width, which pins the icon to the row's
        // end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Bold text marks the track that is playing now.
            val fontWeight = if (isPlaying) FontWeight.Bold else FontWeight.Normal
            item.annotatedText?.let {
                Text(
                    text = it,
                    fontWeight = fontWeight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            item.annotatedSubtext?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // The icon changes between pause and play, but its content description always uses the
        // play string.
        Icon(
            imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
            contentDescription = stringResource(R.string.audio_player_action_play_acc)
        )
    }
}

/**
 * Picks a social embed by item.extra. Nothing is drawn when socialEmbed is null or extra matches
 * none of the four names. Instagram takes the whole item because it embeds item.text, while the
 * others read fields of the post.
 */
@Composable
fun ContentEmbed(
    item: ContentItem,
    state: DiscoverContentState
) {
    val post = item.socialEmbed ?: return
    val analytics = state.analytics
    when (item.extra) {
        "twitterPost" -> ContentTwitter(post, analytics)
        "instagramPost" -> ContentInstagram(item, analytics)
        "facebookPost" -> ContentFacebook(post, analytics)
        "youtubePost" -> ContentYoutube(post, analytics)
    }
}

/**
 * Splits a Facebook embed by post.type: "post" and "page" share the post renderer, "video" uses
 * the video renderer, and any other type draws nothing.
 */
@Composable
fun ContentFacebook(
    post: DtoSocialPost,
    analytics: Analytics
) {
    when (post.type) {
        "post", "page" -> ContentFacebookPost(post, analytics)
        "video" -> ContentFacebookVideo(post, analytics)
    }
}

/**
 * Embeds a Facebook post through the web view. The SDK script scans for fb-post elements and fills
 * in the one whose data-href is set from post.accountId.
 */
@Composable
fun ContentFacebookPost(
    post: DtoSocialPost,
    analytics: Analytics
) {
    val url = post.accountId
    // The value is inserted into the markup as is.
    val html = """
        <div id="fb-root"></div>
        <script async defer src="https://connect.facebook.net/en_US/sdk.js#xfbml=1&version=v3.2"></script>
        <div class="fb-post" data-href="$url" style=background-color:white></div>
    """.trimIndent()
    TinyWebView(html, 8, 8, true, analytics)
}

@Composable
fun ContentFacebookVideo(
    post: DtoSocialPost,
    analytics: Analytics
) {
    val url = post.accountId
    // fbAsyncInit is defined before the SDK script tag so the SDK finds it and calls it once
    // loaded. It initializes with the app id read from string resources, and the SDK then renders
    // the fb-video element.
    val html = """
        <div id="fb-root"></div>
        <script>
          window.fbAsyncInit = function() {
            FB.init({
              appId            : ${stringResource(R.string.facebook_app_id)},
              autoLogAppEvents : true,
              xfbml            : true,
              version          : 'v14.0'
            });
          };
        </script>
        <script async defer crossorigin="anonymous" src="https://connect.facebook.net/en_US/sdk.js"></script>
        <div class="fb-video" data-href="$url" data-allowfullscreen="true" data-width="500"></div>
    """.trimIndent()
    TinyWebView(html, 0, 0, true, analytics)
}

/**
 * Padded image block that draws nothing when imageData is null; a generic image vector fills in
 * while loading or after a load error.
 */
@Composable
fun ContentImage(item: ContentItem) {
    val fallback = rememberVectorPainter(Icons.Outlined.Image)
    val imageData = item.imageData
    if (imageData != null) {
        AsyncImage(
            model = imageData,
            contentDescription = stringResource(R.string.image_acc),
            modifier = Modifier
                .padding(start = 16.dp, top = 1.dp, end = 16.dp, bottom = 0.dp)
                .fillMaxWidth(),
            placeholder = fallback,
            error = fallback
        )
    }
}

/**
 * Edge-to-edge version of ContentImage with the same null and fallback handling.
 */
@Composable
fun ContentImageHero(item: ContentItem) {
    val fallback = rememberVectorPainter(Icons.Outlined.Image)
    val imageData = item.imageData
    if (imageData != null) {
        AsyncImage(
            model = imageData,
            contentDescription = stringResource(R.string.image_acc),
            modifier = Modifier.fillMaxWidth(),
            placeholder = fallback,
            error = fallback
        )
    }
}

/**
 * Loads the Instagram embed script, then places item.text as raw HTML after it, so the embed
 * markup must come from the item's text.
 */
@Composable
fun ContentInstagram(
    item: ContentItem,
    analytics: Analytics
) {
    val html = """
        <script src="https://www.instagram.com/static/bundles/metro/EmbedSDK.js/33cd2c5d5d59.js"></script>
        ${item.text}
    """.trimIndent()
    TinyWebView(html, 8, 8, true, analytics)
}

/**
 * Renders one content item. It first converts text and subtext from HTML into annotated strings
 * and stores them on the item, then calls a renderer chosen by item.type. Renderers read those
 * fields, so the conversion has to come before the dispatch. remember keyed on each string parses
 * it only when the string changes.
 */
@Composable
fun ContentItem(
    item: ContentItem,
    state: DiscoverContentState
) {
    // The player state and coroutine scope are passed to the click builders for the AUDIO and
    // TRACK types.
    val playerState = LocalPlayerState.current
    val scope = rememberCoroutineScope()

    item.text?.let { text ->
        item.annotatedText = remember(text) { text.annotate() }
    }
    item.subtext?.let { subtext ->
        item.annotatedSubtext = remember(subtext) { subtext.annotate() }
    }

    // A single when covers each content type; both video types draw nothing while the state has no
    // player manager.
    when (item.type) {
        ContentType.TITLE -> ContentTitle(item)
        ContentType.SUBTITLE -> ContentSubtitle(item)
        ContentType.SECTION -> ContentSection(item)
        ContentType.ALBUM_HERO -> ContentAlbumHero(item)
        ContentType.ALBUM_TITLE -> ContentAlbumTitle(item)
        ContentType.ALBUM_SUBTITLE -> ContentAlbumSubtitle(item)
        ContentType.AUDIO -> ContentAudio(
            item,
            onClick = item.audioOnClick(scope, state, playerState)
        )
        ContentType.TRACK -> ContentTrack(item, onClick = item.trackOnClick(scope, state, playerState))
        ContentType.TEXT -> ContentText(item, state)
        ContentType.VIDEO -> state.playerManager?.let { ContentVideo(item, it) }
        ContentType.VIDEO_HERO -> state.playerManager?.let { ContentVideoHero(item, it) }
        ContentType.IMAGE -> ContentImage(item)
        ContentType.IMAGE_HERO -> ContentImageHero(item)
        ContentType.ACTION -> ContentAction(item, state)
        ContentType.EMBED -> ContentEmbed(item, state)
    }
}

/**
 * Bold section heading built from the plain text field, unlike the title and subtitle, which use
 * the annotated form.
 */
@Composable
fun ContentSection(item: ContentItem) {
    item.text?.let { text ->
        Text(
            text = text,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp
            ),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Grey subtitle drawn only when the annotated text exists.
 */
@Composable
fun ContentSubtitle(item: ContentItem) {
    item.annotatedText?.let { text ->
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Body text is given to a web view as HTML instead of being annotated, so markup the annotated
 * path would not handle still renders.
 */
@Composable
fun ContentText(item: ContentItem, state: DiscoverContentState) {
    item.text?.let { html ->
        TinyWebView(html, 0, 16, false, state.analytics)
    }
}

/**
 * Bold italic page title, drawn only when annotated text exists.
 */
@Composable
fun ContentTitle(item: ContentItem) {
    item.annotatedText?.let { text ->
        Text(
            text = text,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp
            ),
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}

/**
 * Track row like ContentAudio but full width and without a background. While the track plays, an
 * animated overlay covers the thumbnail.
 */
@Composable
fun ContentTrack(item: ContentItem, onClick: () -> Unit) {
    val isPlaying = LocalPlayerState.current.isPlaying(item.trackId.orEmpty())
    Row(
        modifier = Modifier
            .padding(
                start = 12.dp,
                top = 12.dp,
                end = 12.dp,
                bottom = 0.dp
            )
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Box stacks the playing overlay on top of the thumbnail.
        Box(modifier = Modifier) {
            val headset = rememberVectorPainter(Icons.Outlined.Headset)
            AsyncImage(
                model = item.imageData,
                contentDescription = stringResource(R.string.audio_player_track_acc),
                modifier = Modifier.size(44.dp),
                placeholder = headset,
                error = headset
            )

            if (isPlaying) {
                // The transition exists only while isPlaying is true; when playback stops, it
                // leaves composition and the animation ends.
                val transition = rememberInfiniteTransition()
                // Runs linearly from 0 to the frame count every 1000 ms and repeats. Truncating
                // the value gives the frame index; for example 0.45 of the cycle gives 2.25, which
                // is frame 2.
                val currentFrame = transition.animateFloat(
                    initialValue = 0f,
                    targetValue = playingFrames.size.toFloat(),
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = 1000,
                            easing = LinearEasing
                        )
                    )
                )
                // The animated value reaches the list size at the end of each cycle
                val index = currentFrame.value.toInt().let {
                    // At the cycle's end the value is 5.0, which would index past the end, so it
                    // is clamped to the last frame, index 4.
                    if (it > playingFrames.lastIndex) playingFrames.lastIndex else it
                }
                // The half-transparent black background dims the thumbnail under the animated
                // frame.
                Image(
                    painter = rememberAsyncImagePainter(playingFrames[index]),
                    contentDescription = stringResource(R.string.audio_player_track_acc),
                    modifier = Modifier
                        .background(color = Color.Black.copy(alpha = 0.5f))
                        .size(44.dp)
                )
            }
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // As in ContentAudio, bold text marks the playing track.
            val fontWeight = if (isPlaying) FontWeight.Bold else FontWeight.Normal
            item.annotatedText?.let {
                Text(
                    text = it,
                    fontWeight = fontWeight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            item.annotatedSubtext?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        Icon(
            imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
            contentDescription = stringResource(R.string.audio_player_action_play_acc)
        )
    }
}

@Composable
fun ContentTwitter(
    post: DtoSocialPost,
    analytics: Analytics
) {
    // Light theme only when the background equals the light palette's background; any other color
    // scheme gives the dark tweet theme.
    val theme = if (MaterialTheme.colorScheme.background == LightColors.background) "light" else "dark"
    // The standard widget loader adds widgets.js once, guarded by the twitter-wjs id. It queues
    // callbacks through twttr.ready, so createTweet runs only after the library loads and renders
    // post.tweetId into the container div.
    val html = """
        <div id="container"></div>
        <script>
            window.twttr = (function(d, s, id) {
                var js, fjs = d.getElementsByTagName(s)[0],
                t = window.twttr || {};
                if (d.getElementById(id)) return t;
                js = d.createElement(s);
                js.id = id;
                js.src = "https://platform.twitter.com/widgets.js";
                fjs.parentNode.insertBefore(js, fjs);
                t._e = [];
                t.ready = function(f) {
                    t._e.push(f);
                };
                return t;
            }(document, "script", "twitter-wjs"));

            twttr.ready(function (twttr) {
                twttr.widgets.createTweet('${post.tweetId}', document.getElementById('container'), { theme: '${theme}' });
            });
        </script>
    """.trimIndent()
    TinyWebView(html, 8, 8, true, analytics)
}

/**
 * Same as the hero video, with 16 dp padding around it.
 */
@Composable
fun ContentVideo(item: ContentItem, playerManager: GLPlayerManager) {
    ContentVideoHero(item, playerManager, Modifier.padding(16.dp))
}

/**
 * Draws a 16:9 video tile: a cropped thumbnail, an inline VideoPlayer while playVideo is true, a
 * centered play icon and a mute button. The whole tile is clickable through item.videoHeroOnClick.
 */
@Composable
fun ContentVideoHero(
    item: ContentItem,
    playerManager: GLPlayerManager,
    modifier: Modifier = Modifier
) {
    val navigator = LocalNavigator.current
    // The renditions are built from the item on each composition and shared by the player and the
    // click handler.
    val renditions = ImageRenditions(item.renditions)
    // Starts true, so the inline player is tried at once. It is not keyed to the item, so it goes
    // back to true only when this composable re-enters composition.
    var playVideo by remember { mutableStateOf(true) }
    val videoPlayerState = rememberVideoPlayerState(playerManager, onControlsShown = {})
    // Keyed on the player state, so a new state gets its own listener. onDispose removes the
    // listener so a state that is gone no longer sets the flag.
    DisposableEffect(videoPlayerState) {
        // The listener only ever clears the flag. Once playback reports not playing, the inline
        // player is removed and the thumbnail shows, and nothing here brings it back.
        val listener = PlayerApi.UpdateListener { playing -> if (!playing) playVideo = false }
        videoPlayerState.listenerAdd(listener)
        onDispose { videoPlayerState.listenerRemove(listener) }
    }
    
    // aspectRatio derives height from the full width; a 360 dp wide tile is 202.5 dp tall.
    Box(
        modifier = modifier
            .clickable(
                onClick = item.videoHeroOnClick(navigator, videoPlayerState, renditions)
            )
            .fillMaxWidth()
            .aspectRatio(16f / 9f),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = rememberAsyncImagePainter(item.imageData),
            contentDescription = stringResource(R.string.content_discover_video),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        
        // The inline player needs both a stream URL and a download URL; if either is null, only
        // the thumbnail and icons show.
        if (playVideo) {
            item.streamUrl?.let { streamUrl ->
                item.downloadUrl?.let { downloadUrl ->
                    VideoPlayer(
                        streamUrl = streamUrl,
                        downloadUrl = downloadUrl,
                        state = videoPlayerState,
                        modifier = Modifier.fillMaxSize(),
                        renditions = renditions
                    )
                }
            }
        }
        
        // Drawn after the player, so the play icon sits on top of the video.
        Icon(
            imageVector = Icons.Filled.PlayCircle,
            contentDescription = stringResource(R.string.content_discover_video),
            modifier = Modifier
                .align(Alignment.Center)
                .size(56.dp)
        )

        // Mute toggling goes straight to the player state, apart from the tile's click handler.
        IconButton(
            onClick = { videoPlayerState.onMuteToggle() },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(8.dp)
        ) {
            ContentVideoHeroMuteIcon(videoPlayerState)
        }
    }

    // Keyed on Unit, so the effect built from the player state is set up once when the tile enters
    // composition and disposed when it leaves. A later player state does not restart it.
    DisposableEffect(Unit, effect = ContentVideoHeroEffect(videoPlayerState))
}

@Composable
fun ContentYoutube(
    post: DtoSocialPost,
    analytics: Analytics
) {
    // A fixed-height iframe at full width, built from post.videoId.
    val html = """
        <iframe width="100%" height="280" src="https://www.youtube.com/embed/${post.videoId}"
        frameborder="0" allow="accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope" allowfullscreen></iframe>
    """.trimIndent()
    TinyWebView(html, 0, 0, true, analytics)
}

/**
 * Shows a busy indicator while the item list is null or empty and the empty state is NOT_EMPTY,
 * which is the loading case. Otherwise EmptyStateLayout gets the empty state and wraps the item
 * list. For example, no items with a state other than NOT_EMPTY goes to the layout, not the
 * spinner.
 */
@Composable
fun DiscoverContent(state: DiscoverContentState, modifier: Modifier) {
    val contentItems = state.contentItemsFlow.collectAsState().value
    val emptyState = state.emptyStateFlow.collectAsStateWithLifecycle()
    if (contentItems.isNullOrEmpty() && emptyState.value == EmptyState.NOT_EMPTY) {
        BusyIndicator()
    } else {
        EmptyStateLayout(emptyState = emptyState.value, modifier = modifier) {
            DiscoverContentSelection(modifier, contentItems, state)
        }
    }
}

/**
 * Route entry point. It builds the screen state from the arguments and the context and draws the
 * state-based screen. It also installs the view model's navigation handler, runs the nav bar
 * effect and attaches a destination listener to the nav controller.
 */
@Composable
fun DiscoverContentScreen(
    args: DiscoverContentRoute,
    viewModel: DiscoverContentViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    // The navigator may be absent, in which case a null controller goes into the remember key and
    // the listener effect.
    val navController = navigator?.navController
    // Remembered per controller, so the same listener object is attached and later detached.
    val destinationListener = remember(navController) { viewModel.destinationListener() }
    val navState = LocalNavState.current
    // Rebuilt only when the arguments, context or view model change, so recomposition keeps the
    // same state and its flows.
    val state = remember(args, context, viewModel) { viewModel.uiState(args, context) }
    DiscoverContentScreen(state)
    NavigationHandler(viewModel)
    // Runs again whenever the nav state or the read-only flag changes.
    LaunchedEffect(navState, args.isReadOnly) { discoverContentNavBarEffect(navState, args) }
    // Keyed on the controller, so the listener moves to a new controller and is removed when the
    // screen leaves.
    DisposableEffect(navController, effect = DestinationListenerEffect(navController, destinationListener))
}

/**
 * The book icon toggles a dropdown with two entries, edit note and add to journal. Each action
 * gets the item reference and the shared expanded holder.
 */
@Composable
fun NoteMenu(reference: ItemReference) {
    val navigator = LocalNavigator.current
    val isExpanded = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        MenuIconButton(
            imageVector = BookAdd,
            contentDescriptionId = R.string.content_menu_add_to_my_journal,
            onClick = isExpanded.toggleMenuAction()
        )

        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = isExpanded.dismissMenuAction()
        ) {
            TextButton(onClick = navigator.editNoteAction(reference, isExpanded)) { NoteMenuEditText() }
            TextButton(onClick = navigator.addToJournalAction(reference, isExpanded)) { NoteMenuJournalText() }
        }
    }
}

/**
 * The share icon toggles a dropdown with two entries. Each wraps the onShare callback together
 * with the expanded holder, and the callback's shareUrl flag tells the caller which of the two was
 * chosen.
 */
@Composable
fun ShareMenu(onShare: (shareUrl: Boolean) -> Unit) {
    val isExpanded = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        MenuIconButton(
            imageVector = Icons.Outlined.Share,
            contentDescriptionId = R.string.content_menu_share_acc,
            onClick = isExpanded.shareToggleAction()
        )

        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = isExpanded.dismissShareAction()
        ) {
            TextButton(
                onClick = onShare.shareFirstAction(isExpanded)
            ) { ShareMenuFirstText() }
            TextButton(
                onClick = onShare.shareSecondAction(isExpanded)
            ) { ShareMenuSecondText() }
        }
    }
}

/**
 * Parses an HTML string into Spanned and converts it to an AnnotatedString. Link spans get the
 * hyperlink color with an underline, and the empty map adds no other span styles. ContentItem
 * calls it inside remember, so each distinct string is parsed once.
 */
fun String.annotate() = Html.fromHtml(this, 0).toAnnotatedString(
    SpanStyle(color = AppPalette.hyperlink, textDecoration = TextDecoration.Underline),
    emptyMap()
)

/**
 * Collects the favorite flag and the title from the state. It builds the top bar with the share
 * and favorite handlers and places the content inside a scaffold with navigation hidden, passing
 * the scaffold padding on.
 */
@Composable
fun DiscoverContentScreen(state: DiscoverContentState) {
    val context = LocalContext.current
    val isFavorite = state.isFavoriteFlow.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    // The favorite action runs in this composition-bound scope, so its work is cancelled when the
    // screen leaves.
    val scope = rememberCoroutineScope()
    val title = state.titleFlow.collectAsStateWithLifecycle()
    // Rebuilt on each recomposition so the note menu sees the latest title. If the stored title is
    // "A" and the flow emits "B", the copy is titled "B"; while the flow holds null, "A" stays.
    val reference = state.reference?.let { state.reference.copy(title = title.value ?: state.reference.title) }

    MainAppScaffold(
        topBar = {
            AppBar(
                isFavorite = isFavorite.value,
                isReadOnly = state.isReadOnly,
                reference = reference,
                onShare = state.discoverShareHandler(context),
                onFavoriteClick = state.screenFavoriteAction(scope, navigator)
            )
        },
        showNavigation = false
    ) { padding ->
        DiscoverContent(state, Modifier.padding(padding))
    }
}
