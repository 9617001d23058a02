/*
 * Converts FilterRange and UpcomingRange both ways by matching constant names. The when branches
 * have no else, so any new constant fails compilation until it is mapped.
 */
@file:JvmName("UpcomingRangeKt")

package org.valnoria.gliv.model.data

fun FilterRange.toUpcomingRange(): UpcomingRange {
    return when (this) {
        FilterRange.DAY -> UpcomingRange.DAY
        FilterRange.WEEK -> UpcomingRange.WEEK
        FilterRange.MONTH -> UpcomingRange.MONTH
    }
}

fun UpcomingRange.toFilterRange(): FilterRange {
    return when (this) {
        UpcomingRange.DAY -> FilterRange.DAY
        UpcomingRange.WEEK -> FilterRange.WEEK
        UpcomingRange.MONTH -> FilterRange.MONTH
    }
}
