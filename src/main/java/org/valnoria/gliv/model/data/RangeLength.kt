/*
 * Names the two range spans, a week or a month.
 */
package org.valnoria.gliv.model.data

enum class RangeLength {
    WEEK, MONTH
}
