package org.valnoria.gliv.model.notifier

import org.valnoria.gliv.Hilt_App
import org.valnoria.gliv.ui.notification.NotifyChannel
import org.valnoria.gliv.ui.notification.NotifyManager

/**
 * Adds nothing of its own; it only ties the base sending logic to the channel it is given.
 */
class AdministrativeNotifier(
    context: Hilt_App,
    channel: NotifyChannel,
    notifyManager: NotifyManager
) : BaseNotifier(context, channel, notifyManager)
