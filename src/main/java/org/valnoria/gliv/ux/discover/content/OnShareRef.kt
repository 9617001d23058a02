/*
 * Shares the current discover content either outside the app or with circles. Sharing with circles
 * needs a signed-in user; otherwise it shows the sign-in dialog and returns. External sharing
 * skips that check. Each path posts its own analytics event before sharing through intents or
 * navigating to the circle share route.
 */
package org.valnoria.gliv.ux.discover.content

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.share.CircleShareRoute

class OnShareRef(
    private val viewModel: DiscoverContentViewModel
) : (Context, Boolean) -> Unit {
    override operator fun invoke(context: Context, isExternal: Boolean) {
        // The sign-in state is read before launching, so the dialog shows at once without
        // resolving the reference.
        if (!viewModel.userManager.isSignedInFlow.value && !isExternal) {
            viewModel.onShowDialogSignIn()
            return
        } else {
            viewModel.viewModelScope.launch {
                // A null reference ends the coroutine before any analytics event is posted or any
                // share is made.
                val content = viewModel.reference() ?: return@launch

                // When the content has no type, the null name is passed through preferEmpty.
                val analyticsProperties = mapOf(
                    "Title" to content.title,
                    "type" to content.type?.name.preferEmpty(),
                )

                if (isExternal) {
                    viewModel.analytics.postEvent(
                        "Discover Content Shared Outside",
                        analyticsProperties,
                    )
                    viewModel.intents.shareDiscoverContent(context, content, null, null)
                } else {
                    viewModel.analytics.postEvent(
                        "Discover Content Shared with Circles",
                        analyticsProperties,
                    )
                    viewModel.navigate(CircleShareRoute(null, content, viewModel.navHelper), false)
                }
            }
        }
    }
}
