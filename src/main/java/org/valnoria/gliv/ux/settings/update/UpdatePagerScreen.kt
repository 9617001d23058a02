/*
 * Shows the update messages from UpdatePagerViewModel as a horizontal pager over a vertical
 * gradient, with a dot indicator and a Next/Done button under it. The view model's page-count flow
 * sets the pager's size, and its messages flow supplies one message per page to UpdatePage. The
 * button either animates to the following page or, on the last page, pops the navigator's back
 * stack. Effects keyed on the current page mark each shown message as seen and post an analytics
 * event for it.
 */
package org.valnoria.gliv.ux.settings.update

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.db.user.update.Message
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.scaffold.adjustPadding
import org.valnoria.gliv.ui.compose.theme.AppPalette
import org.valnoria.gliv.ui.util.assetOrRenditions
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Draws the close bar only outside pop-up mode. In pop-up mode it returns before emitting
 * anything, so the scaffold's top bar slot stays empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(isPopUpMode: Boolean) {
    if (isPopUpMode) {
        return
    }

    val navController = LocalNavigator.current
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = AppPalette.whatsNewGradientStart,
        navigationIconContentColor = Color.White,
    )
    OurAppBar(
        title = { },
        navigationIcon = {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = stringResource(R.string.action_cancel),
                modifier = Modifier.clickable {
                    // The navigator is nullable, so without one in the composition the close icon
                    // does nothing.
                    navController?.popBackStack()
                }.padding(8.dp),
            )
        },
        colors = colors,
    )
}

/**
 * Draws one 12dp circle per page: the selected index in white and the rest in the theme's primary
 * colour. Bottom padding is 16dp unless the window size is Small, where it is 8dp.
 */
@Composable
fun DotIndicator(
    totalDots: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
) {
    val windowSize = calculateWindowSize()
    Row(
        modifier = modifier.padding(horizontal = 8.dp)
            .padding(bottom = if (windowSize != WindowSize.Small) 16.dp else 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Zero or negative totalDots draws no dots. A selectedIndex outside 0 until totalDots
        // leaves every dot in the primary colour.
        for (i in 0 until totalDots) {
            val color = if (selectedIndex == i) Color.White else MaterialTheme.colorScheme.primary
            Icon(
                imageVector = Icons.Filled.Circle,
                contentDescription = null,
                modifier = modifier.size(12.dp),
                tint = color,
            )
        }
    }
}

/**
 * Stacks the dots over a single button, and reports to the caller whether the click happened on
 * the last page.
 */
@Composable
fun PagerNavigationSection(
    pageCount: Int,
    currentPage: Int,
    onNextClick: (isLastPage: Boolean) -> Unit,
) {
    val displayMetrics = LocalContext.current.resources.displayMetrics
    // Taking the larger display dimension gives the same minimum button width in portrait and
    // landscape.
    val screenWidth = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
    // For example, 1080 by 2400 pixels gives 2400 * 0.15 = 360, which the button then uses as a
    // 360dp minimum width.
    val percentOfScreenWidth = (screenWidth * 0.15f).roundToInt()

    Column(
        modifier = Modifier
            .padding(horizontal = 32.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DotIndicator(
            totalDots = pageCount,
            selectedIndex = currentPage,
        )

        Button(
            onClick = { onNextClick(currentPage == pageCount - 1) },
            modifier = Modifier.widthIn(min = percentOfScreenWidth.dp),
        ) {
            Text(
                text = if (currentPage == pageCount - 1) stringResource(R.string.action_done) else stringResource(R.string.action_next),
                color = Color.White
            )
        }
    }
}

/**
 * Renders one message: its image in a rounded elevated card, a bold title, then the larger body
 * text, all centred.
 */
@Composable
fun UpdatePage(
    pagerItem: Message,
) {
    val displayMetrics = LocalContext.current.resources.displayMetrics
    val widthHeight = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
    // This is the same 15%-of-the-longer-side figure as the button width, here capping the image's
    // width and height.
    val percentOfScreenWidth = (widthHeight * 0.15f).roundToInt()

    // Scrolling keeps long body text reachable when it is taller than the space the pager gives
    // the page.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ElevatedCard(
            shape = RoundedCornerShape(19.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 6.dp,
            )
        ) {
            Image(
                painter = rememberAsyncImagePainter(
                    model = assetOrRenditions(pagerItem.assetID, pagerItem.renditions)
                ),
                contentDescription = stringResource(R.string.whats_new_image_acc),
                modifier = Modifier
                    .sizeIn(
                        maxWidth = percentOfScreenWidth.dp,
                        maxHeight = percentOfScreenWidth.dp,
                    ),
            )
        }

        Text(
            pagerItem.title.preferEmpty(),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            color = AppPalette.whatsNewTitleColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            pagerItem.text.preferEmpty(),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.White,
            fontSize = 24.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Wires the view model's flows into the pager and navigation section, then runs the seen-tracking
 * and page-sync effects.
 */
@Composable
fun UpdatePagerScreen(
    model: UpdatePagerViewModel = hiltViewModel(),
) {
    val pageCountState by model.pageCountStateFlow.collectAsStateWithLifecycle()
    // The pager takes the page count as a lambda, so wrapping the collected value lets it read the
    // latest count after each recomposition.
    val pageCount = { pageCountState }
    // initialPage only applies when the pager state is first remembered; later changes to
    // model.initialPage do not move the pager.
    val pagerState = rememberPagerState(initialPage = model.initialPage, pageCount = pageCount)
    val messagesState by model.messagesStateFlow.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val navController = LocalNavigator.current
    // This is the pager's current page as read during this composition; the button callback and
    // both effects use this value.
    val currentPage = pagerState.currentPage
    val windowSize = calculateWindowSize()

    val gradientColors = listOf(AppPalette.whatsNewGradientStart, AppPalette.whatsNewGradientEnd)

    MainAppScaffold(
        topBar = { AppBar(model.isPopUpMode) },
        content = { paddingValues ->
            adjustPadding(true, paddingValues, windowSize).apply {
                Box(
                    modifier = Modifier
                        .background(
                            brush = Brush.verticalGradient(gradientColors)
                        )
                        .padding(this),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Column(
                        Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.weight(1f),
                        ) { index ->
                            UpdatePage(messagesState[index])
                        }

                        PagerNavigationSection(
                            pageCount = pageCountState,
                            currentPage = currentPage,
                            onNextClick = { isLastPage ->
                                if (isLastPage) {
                                    navController?.popBackStack()
                                } else {
                                    // The scroll runs in the composition's coroutine scope, so
                                    // leaving the screen cancels a running animation.
                                    scope.launch {
                                        pagerState.animateScrollToPage(currentPage + 1)
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    )

    val curPage = currentPage

    // Keyed on both the page and whether messages have arrived, so the first page is marked seen
    // once the list loads, not just when the page changes. While the list is empty nothing is
    // recorded, and nothing is recorded when curPage is past the end of messagesState.
    LaunchedEffect(curPage, messagesState.isNotEmpty()) {
        if (messagesState.isNotEmpty()) {
            val message = messagesState.getOrNull(curPage) ?: return@LaunchedEffect
            // The effect restarts whenever curPage changes, so returning to an earlier page marks
            // it seen and posts the event again.
            model.updateApi.setUpdateMessageSeen(message.id)

            model.analytics.postEvent("Product Notification Viewed", mapOf(
                "Title" to message.title.preferEmpty(),
            ))
        }
    }

    // Keep the pager on the current page
    LaunchedEffect(currentPage) {
        if (pagerState.pageCount >= currentPage) {
            pagerState.animateScrollToPage(currentPage)
        }
    }
}
