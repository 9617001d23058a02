@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package org.valnoria.mobile.about.ux.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.viewmodel.compose.viewModel
import co.touchlab.kermit.Logger
import coil.ImageLoader
import coil.compose.AsyncImage
import okhttp3.OkHttpClient
import org.valnoria.liv.R
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.ui.compose.AboutScaffold
import org.valnoria.mobile.about.ui.ext.getActivity
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageAsset
import org.valnoria.mobile.image.ImageAssetInterceptor
import org.valnoria.mobile.image.ImageAssetSize

/**
 * Chooses between a bare layout (showNavigation false: no top bar, info button or dialog) and a
 * scaffolded one. Both branches receive the same devClickCount state.
 */
@Composable
fun AboutContent(
    termsOfUse: Terms,
    privacyPolicy: Privacy,
    copyrightNotice: String,
    appInstanceId: String?,
    onAcknowledgementsClick: () -> Unit,
    showNavigation: Boolean,
    onCopyAppId: () -> Unit,
    onLogoImageClicked: ((devClickCount: Int) -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    isDarkMode: Boolean,
) {
    val context = LocalContext.current
    val showInfoDialog = remember { mutableStateOf(false) }
    // mutableIntStateOf yields a MutableIntState, which is also a MutableState<Int>, so it fits
    // AboutScaffoldContent's parameter. It survives recomposition but restarts at 0 when
    // AboutContent leaves the composition.
    val devClickCount = remember { mutableIntStateOf(0) }

    // Embedded mode renders only the list and logo, so onBack and appInstanceId go unused on this
    // path.
    if (!showNavigation) {
        AboutScaffoldContent(
            context = context,
            onLogoImageClicked = onLogoImageClicked,
            devClickCount = devClickCount,
            termsOfUse = termsOfUse,
            privacyPolicy = privacyPolicy,
            copyrightNotice = copyrightNotice,
            isDarkMode = isDarkMode,
            onAcknowledgementsClick = onAcknowledgementsClick,
        )
    } else {
        AboutScaffold(
            stringResource(R.string.about_title),
            onBack,
            {
                // The button only flips the shared state to true; InformationDialog receives the
                // MutableState itself and reads it to decide whether to show.
                IconButton(onClick = { showInfoDialog.value = true }) {
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = null,
                    )
                }
            },
        ) { paddingValues ->
            AboutScaffoldContent(
                context = context,
                onLogoImageClicked = onLogoImageClicked,
                devClickCount = devClickCount,
                termsOfUse = termsOfUse,
                privacyPolicy = privacyPolicy,
                copyrightNotice = copyrightNotice,
                isDarkMode = isDarkMode,
                modifier = Modifier.padding(paddingValues),
                onAcknowledgementsClick = onAcknowledgementsClick,
            )
        }

        // Composed only in the navigation branch, next to the scaffold. A null appInstanceId is
        // shown as an empty string.
        InformationDialog(
            showDialog = showInfoDialog,
            appID = appInstanceId.orEmpty(),
            onCopy = { onCopyAppId() },
        )
    }
}

@Composable
fun AboutScaffoldContent(
    context: Context,
    termsOfUse: Terms,
    privacyPolicy: Privacy,
    onAcknowledgementsClick: () -> Unit,
    onLogoImageClicked: ((devClickCount: Int) -> Unit)?,
    devClickCount: MutableState<Int>,
    copyrightNotice: String,
    isDarkMode: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ListItem(
            headlineContent = aboutScreenTermsOfUseText,
            supportingContent = { Text(termsOfUse.updated) },
            modifier = Modifier.clickable {
                // Hands the terms URL to whichever installed app handles ACTION_VIEW for it,
                // typically a browser; the updated text is shown as the item's supporting line.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsOfUse.url)))
            }
        )
        ListItem(
            headlineContent = aboutScreenPrivacyPolicyText,
            supportingContent = { Text(privacyPolicy.updated) },
            modifier = Modifier.clickable {
                // Same pattern as the terms item, using the privacy policy's URL and updated text.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicy.url)))
            }
        )
        ListItem(
            headlineContent = aboutScreenAcknowledgementsText,
            modifier = Modifier.clickable { onAcknowledgementsClick() }
        )

        // The weight must be applied inside this Column scope; ChurchLogo centres the image within
        // the box this gives it.
        ChurchLogo(
            isDarkMode = isDarkMode,
            devClickCount = devClickCount,
            onLogoImageClicked = onLogoImageClicked,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterHorizontally),
        )

        Text(
            text = copyrightNotice,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(8.dp),
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The ViewModel is created through a SavedStateViewModelFactory. If getActivity finds no activity,
 * the factory gets a null application and null extras.
 */
@Composable
fun AboutScreen(assetPath: String, isDarkMode: Boolean = isSystemInDarkTheme(), onBack: () -> Unit, showNavigation: Boolean) {
    val context = LocalContext.current
    val activity = context.getActivity()
    val aboutViewModel: AboutViewModel = viewModel(
        factory = SavedStateViewModelFactory(
            activity?.application,
            LocalSavedStateRegistryOwner.current,
            activity?.intent?.extras
        )
    )
    // Called directly in composition rather than in an effect, so it runs again on every
    // recomposition of AboutScreen, as does the asset read below.
    aboutViewModel.syncLegal()

    // Reads the whole asset as text into the ViewModel's mutable backing flow; use closes the
    // reader. Any exception is logged and leaves an empty string instead of failing the screen.
    aboutViewModel._htmlAcknowledgementsFlow.value = try {
        aboutViewModel.aboutUtil.application.assets.open(assetPath).bufferedReader().use {
            it.readText()
        }
    } catch (e: Exception) {
        Logger.e(e) { "Unable to open $assetPath." }
        ""
    }

    // collectAsState subscribes to each flow, so a new emission recomposes this function with the
    // fresh value.
    val termsState = aboutViewModel.termsUrlFlow.collectAsState()
    val privacyState = aboutViewModel.privacyUrlFlow.collectAsState()
    val copyrightNoticeState = aboutViewModel.copyrightNoticeFlow.collectAsState()
    val acknowledgementsVisible = aboutViewModel.acknowledgementsIsVisibleFlow.collectAsState()

    // The acknowledgements flag swaps the whole screen: false shows the About list, true replaces
    // it with the acknowledgements view.
    if (!acknowledgementsVisible.value) {
        // onLogoImageClicked is null here, so logo taps neither increment the counter nor report
        // anything.
        AboutContent(
            copyrightNotice = copyrightNoticeState.value,
            termsOfUse = termsState.value,
            privacyPolicy = privacyState.value,
            appInstanceId = aboutViewModel.appInstanceId,
            onAcknowledgementsClick = { aboutViewModel.showAcknowledgements() },
            showNavigation = showNavigation,
            onCopyAppId = { aboutViewModel.copyAppId() },
            onLogoImageClicked = null,
            onBack = onBack,
            isDarkMode = isDarkMode,
        )
    } else {
        // isEmbedded is the inverse of showNavigation. Back from this view only clears the
        // acknowledgements flag, returning to the About list rather than invoking the screen's
        // onBack.
        Acknowledgements(
            acknowledgementHtmlFlow = aboutViewModel.htmlAcknowledgementsFlow,
            isEmbedded = !showNavigation,
            onBack = aboutViewModel::hideAcknowledgements
        )
    }
}

/**
 * Copies the id stored in aboutPrefs, not the appInstanceId property that the dialog displays.
 */
private fun AboutViewModel.copyAppId() {
    val appInstanceId = aboutPrefs.appInstanceId
    aboutUtil.copyAppId(appInstanceId)
}

@Composable
fun ChurchLogo(isDarkMode: Boolean, devClickCount: MutableState<Int>, modifier: Modifier, onLogoImageClicked: ((devClickCount: Int) -> Unit)?) {
    val context = LocalContext.current
    Box(modifier = modifier) {
        val interactionSource = remember { MutableInteractionSource() }

        // Remembered so the loader and its OkHttp client are built once per composition of this
        // box rather than on every recomposition. respectCacheHeaders(false) makes Coil ignore
        // HTTP cache headers, and every request made with this loader passes through
        // ImageAssetInterceptor.
        val logoImageLoader = remember {
            ImageLoader.Builder(context)
                .callFactory(OkHttpClient().newBuilder().build())
                .respectCacheHeaders(false)
                .components {
                    add(ImageAssetInterceptor())
                }
                .build()
        }

        // Dark mode selects both the remote asset id (read from a string resource) and the
        // matching bundled drawable, keeping the two in step.
        val churchLogoResId = stringResource(if (isDarkMode) R.string.church_symbol_dark_image_asset_id else R.string.church_symbol_image_asset_id)
        val churchLogoDrawableId = if (isDarkMode) R.drawable.church_symbol_dark else R.drawable.church_symbol

        // The bundled drawable serves as placeholder, fallback and error image, so a logo is
        // visible while loading, for a null model, and after a failed fetch. Height is held
        // between 120 and 300 dp.
        AsyncImage(
            model = ImageAsset(imageAssetId = ImageAssetId(churchLogoResId), size = ImageAssetSize.confinedHeight),
            modifier = Modifier
                .align(Alignment.Center)
                .heightIn(min = 120.dp, max = 300.dp)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        // Each tap raises the count and reports it to the listener
                        if (onLogoImageClicked != null) {
                            // Increments before reporting, so the count starts at 1: the third tap
                            // passes 3. Nothing here resets it, so a listener wanting a threshold
                            // compares against the running total.
                            devClickCount.value++
                            onLogoImageClicked(devClickCount.value)
                        }
                    },
                ),
            imageLoader = logoImageLoader,
            contentDescription = stringResource(R.string.logo),
            placeholder = painterResource(id = churchLogoDrawableId),
            fallback = painterResource(id = churchLogoDrawableId),
            error = painterResource(id = churchLogoDrawableId),
        )
    }
}
