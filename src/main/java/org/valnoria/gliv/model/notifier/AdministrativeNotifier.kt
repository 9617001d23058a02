/*
 * Notifier that adds nothing to BaseNotifier and is built from the context, channel and manager
 * passed to it.
 */
package org.valnoria.gliv.model.notifier

import android.content.Context
import org.valnoria.gliv.ui.notification.NotifyChannel
import org.valnoria.gliv.ui.notification.NotifyManager

class AdministrativeNotifier(
    context: Context,
    channel: NotifyChannel,
    notifyManager: NotifyManager
) : BaseNotifier(context, channel, notifyManager)
