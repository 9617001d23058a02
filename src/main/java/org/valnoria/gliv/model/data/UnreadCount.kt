package org.valnoria.gliv.model.data

/**
 * How many posts of a circle's feed the user has not seen.
 */
data class UnreadCount(val circleId: Uuid, val count: Int)
