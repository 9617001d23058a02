/*
 * Ties a posted notification's id to its group and destination.
 */
package org.valnoria.gliv.mgr.notify

data class NotificationInfo(val notifyGroup: NotifyGroup, val destinationId: String?, val notificationId: Int)
