/*
 * Maps EndType and ReminderEnd onto each other, constant by constant.
 */
@file:JvmName("ReminderEndKt")

package org.valnoria.gliv.model.data

val EndType.reminderEnd: ReminderEnd
    get() = when (this) {
        EndType.NEVER -> ReminderEnd.NEVER
        EndType.ON -> ReminderEnd.ON
        EndType.AFTER -> ReminderEnd.AFTER
    }

val ReminderEnd.endType: EndType
    get() = when (this) {
        ReminderEnd.NEVER -> EndType.NEVER
        ReminderEnd.ON -> EndType.ON
        ReminderEnd.AFTER -> EndType.AFTER
    }
