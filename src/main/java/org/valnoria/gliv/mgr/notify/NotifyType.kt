/*
 * Lists notification types, where id exposes each constant's ordinal: NA is 0 and AUDIO is 1.
 */
package org.valnoria.gliv.mgr.notify

enum class NotifyType {
    NA, AUDIO;

    @Suppress("unused")
    val id get() = this.ordinal
}
