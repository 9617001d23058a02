/*
 * Holds the default reminder offset, fifteen minutes before.
 */
package org.valnoria.gliv.model.data

object ReminderDefaults {
    val DEFAULT = ReminderOffset.FIFTEEN_MINUTES_BEFORE
}
