/*
 * Turns plain text into a Compose AnnotatedString with links and phone numbers underlined, colored
 * and tagged for click handling. Each pass searches both RE patterns from the end of the last
 * match, takes the earlier hit, copies the gap, then the styled match. Text without any match is
 * returned unchanged as the original String.
 */
package org.valnoria.gliv.ui.ext

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import org.valnoria.gliv.ui.preview.RE
import kotlin.text.MatchResult

fun String.annotateLinks(linkColor: Color): CharSequence {

    var matched = false
    val stringBuilder = AnnotatedString.Builder()
    val linkStyle = SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)
    var lastMatchEndIndex = 0
    while (true) {
        val linkMatch = RE.LINK_PATTERN.find(this, lastMatchEndIndex)
        val phoneMatch = RE.PHONE_PATTERN.find(this, lastMatchEndIndex)
        // The comparison is strict, so when both patterns start at the same index the phone match
        // wins.
        val nextMatch: MatchResult? = if (linkMatch != null && linkMatch.range.first < (phoneMatch?.range?.first
                ?: Int.MAX_VALUE)
        ) linkMatch else phoneMatch
        nextMatch?.let { match ->
            matched = true
            val matchEndIndex = match.range.last + 1
            stringBuilder.append(substring(lastMatchEndIndex, match.range.first))
            stringBuilder.pushStyle(linkStyle)
            stringBuilder.append(match.value)
            // The builder holds an exact copy of the text so far, so source indices are valid
            // builder positions.
            stringBuilder.addStringAnnotation(
                tag = if (match == linkMatch) "URL" else "PHONE",
                annotation = if (match == linkMatch) normalizeUrl(match.value) else "tel:${match.value}",
                start = match.range.first,
                end = matchEndIndex
            )
            stringBuilder.pop()
            lastMatchEndIndex = matchEndIndex
        } ?: break
    }
    stringBuilder.append(substring(lastMatchEndIndex))
    return if (matched) stringBuilder.toAnnotatedString() else this
}

fun normalizeUrl(url: String): String {
    return if (url.startsWith("http://") || url.startsWith("https://")) url
    else "http://$url"
}
