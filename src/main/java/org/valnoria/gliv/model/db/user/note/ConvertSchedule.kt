/*
 * Parses stored schedule strings into enums, returning null for a null or unrecognised value.
 */
@file:JvmName("ConvertSchedule")

package org.valnoria.gliv.model.db.user.note

import org.valnoria.gliv.model.data.EndType
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.model.data.Pattern

/**
 * DAY, WEEK and MONTH map to constants with other names, and NEVER means no frequency, so it gives
 * null. For example, "WEEK" gives WEEKLY.
 */
fun toFrequency(value: String?): Frequency? = when (value) {
    "DAY" -> Frequency.DAILY
    "WEEK" -> Frequency.WEEKLY
    "MONTH" -> Frequency.MONTHLY
    "NEVER" -> null
    else -> try { Frequency.valueOf(value!!) } catch (e: Exception) { null }
}

/**
 * INTERVAL is read as REPEAT, and any other name must match a constant exactly.
 */
fun toPattern(value: String?): Pattern? = when (value) {
    "INTERVAL" -> Pattern.REPEAT
    else -> try { Pattern.valueOf(value!!) } catch (e: Exception) { null }
}

/**
 * A null input throws at !!, and the catch turns that into null.
 */
fun toEndType(value: String?): EndType? = try { EndType.valueOf(value!!) } catch (e: Exception) { null }
