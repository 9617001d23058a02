/*
 * Helpers for nullable and display strings: blank-to-default substitution, truncation, picking the
 * widest image rendition from a line list, and turning web links and phone numbers into styled,
 * tagged annotated text. Each function stands alone, with no shared state, and only the rendition
 * parser catches failures, logging them and returning null.
 */
package org.valnoria.gliv.util.ext

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

import co.touchlab.kermit.Logger

import android.content.Context
import org.valnoria.gliv.ui.preview.RE
import org.valnoria.liv.R
import org.valnoria.mobile.log.CrashLogException

fun String?.titleOrNo(context: Context): String {
    return if (this.isNullOrBlank()) {
        context.getString(R.string.thought_missing_title)
    } else {
        this
    }
}

fun String?.preferNull(): String? {
    return if (this.isNullOrBlank()) {
        null
    } else {
        this
    }
}

fun String?.preferEmpty(): String {
    return if (this.isNullOrBlank()) {
        ""
    } else {
        this
    }
}

/**
 * Keeps the first maxLength characters; a string exactly maxLength long comes back with the same
 * content, and a negative maxLength makes substring throw.
 */
fun String.limit(maxLength: Int) = if (length < maxLength) this else substring(0, maxLength)

fun String.getLargestRenditionDimensions(): String? {
    return try {
        var maxWidth = 0
        var maxDimensions: String? = "0x0"
        // Each line is read as "WxH,..."; for lines "640x480,a" and "1280x720,b" the width 1280
        // wins and "1280x720" is returned, and on equal widths the first line is kept.
        lineSequence().toList().forEach {
            val width = it.split(",")[0].split("x")[0].toInt()
            if (width > maxWidth) {
                maxWidth = width
                maxDimensions = it.split(",")[0]
            }
        }
        maxDimensions
    } catch (e: Exception) {
        // The exception is built only to be handed to the logger and is not thrown; an empty input
        // fails here too, because its single empty line does not parse as an integer.
        CrashLogException("StringExt").apply {
            Logger.e("Failed to parse image renditions [${this@getLargestRenditionDimensions}]", this)
        }
        null
    }
}

fun String.annotateLinks(color: Color): CharSequence {
    val text = this
    val textColor = SpanStyle(color = color, textDecoration = TextDecoration.Underline)
    var hasLinks = false

    val annotated = buildAnnotatedString {
        var index = 0
        while (true) {
            val linkMatch = RE.LINK_PATTERN.find(text, index)
            val phoneMatch = RE.PHONE_PATTERN.find(text, index)
            // Take whichever match starts first; a phone number wins when both start at the same place
            val match = linkMatch?.takeIf { it.range.first < (phoneMatch?.range?.first ?: Int.MAX_VALUE) }
                ?: phoneMatch
                ?: break
            // The range is inclusive, so one past its last index is the exclusive end used for the
            // annotation and as the next search start.
            val end = match.range.last + 1

            append(text.substring(index, match.range.first))
            pushStyle(textColor)
            append(match.value)

            // Chooses URL only when the chosen match is the link match itself; otherwise it is the
            // phone match.
            val isUrl = match == linkMatch
            val tag = if (isUrl) "URL" else "PHONE"
            val annotation = if (isUrl) {
                val url = match.value
                if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
            } else {
                "tel:${match.value}"
            }
            addStringAnnotation(tag, annotation, match.range.first, end)
            pop()

            index = end
            hasLinks = true
        }
        append(text.substring(index))
    }

    // Without any match the plain receiver is returned, so callers get a String with no
    // annotations rather than an AnnotatedString.
    return if (hasLinks) annotated else text
}

/**
 * The first letters of the first two words, e.g. "Family home evening" gives "Fh"; a circle icon shows them in upper case.
 */
fun String.getInitials(): String = trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1) }
