/*
 * Pairs a circle with the member's status, admin flag and device notification setting.
 */
package org.valnoria.gliv.model.data

data class CirclePlus(
    val circle: Circle = Circle(),
    val status: MemberStatus = MemberStatus.NONE,
    val isAdmin: Boolean = false,
    val enableDeviceNotification: Boolean = true
)
