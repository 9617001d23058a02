package org.valnoria.mobile.ext

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime

/** The first moment of this day. */
fun LocalDate.atStartOfDay(): LocalDateTime = atTime(LocalTime(0, 0))

/** The last moment of this day. */
fun LocalDate.atEndOfDay(): LocalDateTime = atTime(LocalTime(23, 59, 59, 999_999_999))
