/*
 * Extends the shared SwimViewModel for the native swim screen, adding an observable empty-state
 * field and a way to follow content links. setReference starts a load through the inherited
 * loadContent, and logAndNavigate records a tap event before handing the uri to ExternalIntents.
 * The injected context is the application context, so it is never tied to an activity.
 */
package org.valnoria.gliv.ux.discover.swim

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.databinding.ObservableField
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.FacebookApi
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.notification.NotifyManager
import org.valnoria.gliv.ui.widget.EmptyState

class SwimNativeViewModel @Inject constructor(
    analytics: Analytics,
    @ApplicationContext private val context: Context,
    private val externalIntents: ExternalIntents,
    facebookApi: FacebookApi,
    notifyManager: NotifyManager,
    userManager: UserManager,
) : SwimViewModel(analytics, context, facebookApi, notifyManager, userManager) {

    /**
     * Starts as NOT_EMPTY and is observable for data binding; nothing in this class changes it.
     */
    val emptyStateField = ObservableField(EmptyState.NOT_EMPTY)

    fun setReference(reference: ItemReference?) {
        // A null reference is ignored and triggers no load.
        reference ?: return
        loadContent(reference.itemId, reference.url)
    }

    fun logAndNavigate(activity: Activity?, uri: Uri) {
        // With no activity, neither the analytics event is posted nor the uri opened; otherwise
        // the event is posted before the open is attempted.
        activity ?: return
        analytics.postEvent("Discover Content Link Tapped", mapOf("url" to uri.toString()))
        externalIntents.openUri(activity, uri)
    }
}
