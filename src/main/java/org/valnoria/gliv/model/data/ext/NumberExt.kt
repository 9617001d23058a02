/*
 * Vararg helpers for average, max, min, sum and absolute difference over each primitive number
 * type, plus ratio-string parsing and Int/Long/Boolean conversions. With no values, average gives
 * NaN while max and min give zero.
 */
package org.valnoria.gliv.model.data.ext

import java.util.Locale
import kotlin.math.abs

//*********************************//
//           AVERAGE              //
//********************************//

fun average(vararg values: Int)       = values.average()

/**
 * Every overload returns a Double, e.g. average(1L, 2L) is 1.5.
 */
fun average(vararg values: Long)      = values.average()

fun average(vararg values: Float)     = values.average()

fun average(vararg values: Double)    = values.average()



//*********************************//
//              MAX               //
//********************************//

fun max(vararg values: Int)       = values.maxOrNull() ?: 0

/**
 * maxOrNull is null only when no values are passed, hence the 0L fallback.
 */
fun max(vararg values: Long)      = values.maxOrNull() ?: 0L

fun max(vararg values: Float)     = values.maxOrNull() ?: 0F

fun max(vararg values: Double)    = values.maxOrNull() ?: 0.0



//*********************************//
//              MIN               //
//********************************//

fun min(vararg values: Int)       = values.minOrNull() ?: 0

fun min(vararg values: Long)      = values.minOrNull() ?: 0L

fun min(vararg values: Float)     = values.minOrNull() ?: 0F

fun min(vararg values: Double)    = values.minOrNull() ?: 0.0



//*********************************//
//              SUM               //
//********************************//

fun sum(vararg values: Int)       = values.sum()

fun sum(vararg values: Long)      = values.sum()

fun sum(vararg values: Float)     = values.sum()

fun sum(vararg values: Double)    = values.sum()



//*********************************//
//              DIF               //
//********************************//

fun dif(val1: Int, val2: Int)     = abs(val1 - val2)

fun dif(val1: Long, val2: Long)   = abs(val1 - val2)

fun dif(val1: Float, val2: Float) = abs(val1 - val2)

fun dif(val1: Double, val2: Double) = abs(val1 - val2)



//*********************************//
//              RATIO             //
//********************************//

fun String?.toRatio(): Float =
        this?.let { text ->
            text.lowercase(Locale.US).run {
                // Only the first 'x' splits the text, and lowercasing first lets "16X9" match too.
                val num = indexOf('x')
                // The x needs text on both sides, so "x9" or "16x" fall to plain float parsing,
                // which fails and yields 1.0.
                if (num > 0 && num < length-1) {
                    // An unparsable side counts as 1, so "ax4" gives 0.25, while "16x9" gives 16 /
                    // 9 ≈ 1.78.
                    val numVal = substring(0, num).toFloatOrNull() ?: 1.0F
                    val denVal = substring(num + 1).toFloatOrNull() ?: 1.0F
                    numVal / denVal
                }
                else text.toFloatOrNull()
            }
        } ?: 1.0F


/**
 * Any nonzero value, negatives included, is true; toInt maps back to 1 or 0.
 */
fun Int.toBoolean() = this != 0
fun Long.toBoolean() = this != 0L
fun Boolean.toInt() = if (this) 1 else 0
