/*
 * Parses ratio text like "16x9" into width / height, about 1.78, else 1f.
 */
package org.valnoria.gliv.util.ext

import java.util.Locale

fun String?.toRatio() = this
    ?.lowercase(Locale.US)
    ?.let { ratioText ->
        val xIndex = ratioText.indexOf('x')
        // An 'x' at either end fails this test, so the whole text is parsed as one float.
        if (xIndex > 0 && xIndex < ratioText.length - 1) {
            val width = ratioText.substring(0, xIndex).toFloatOrNull() ?: 1f
            val height = ratioText.substring(xIndex + 1).toFloatOrNull() ?: 1f
            width / height
        } else {
            toFloatOrNull()
        }
    }
    ?.takeIf { it.isFinite() } ?: 1f
