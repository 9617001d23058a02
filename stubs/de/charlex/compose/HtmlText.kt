// Stand-in for de.charlex.compose:html-text 1.x (not served): HtmlText renders HTML through android.text.Html
// into an AnnotatedString (bold, italic, underline, strike, colour, size, sub/superscript, links) shown by Text.
package de.charlex.compose

import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em

/** Shows [text], an HTML fragment, as styled text; links open through the platform's URI handler. */
@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    urlSpanStyle: SpanStyle = SpanStyle(
        color = MaterialTheme.colorScheme.primary,
        textDecoration = TextDecoration.Underline,
    ),
    colorMapping: Map<Color, Color> = emptyMap(),
) {
    val annotated = remember(text, urlSpanStyle, colorMapping) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT).toAnnotatedString(urlSpanStyle, colorMapping)
    }
    Text(
        text = annotated,
        modifier = modifier,
        style = style,
        color = color,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/** The same as HtmlText(text = html). */
@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    HtmlText(
        modifier = modifier,
        text = html,
        style = style,
        color = color,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Converts the spans of this Spanned to Compose styles. Links get [urlSpanStyle] and a link annotation, so Text
 * opens them when tapped; a span colour found in [colorMapping] is replaced by the mapped colour.
 */
fun Spanned.toAnnotatedString(
    urlSpanStyle: SpanStyle = SpanStyle(color = Color.Blue, textDecoration = TextDecoration.Underline),
    colorMapping: Map<Color, Color> = emptyMap(),
): AnnotatedString = buildAnnotatedString {
    val source = this@toAnnotatedString
    append(source.toString())
    for (span in source.getSpans(0, source.length, Any::class.java)) {
        val start = source.getSpanStart(span)
        val end = source.getSpanEnd(span)
        when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                Typeface.BOLD_ITALIC ->
                    addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
            }
            is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            is StrikethroughSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
            is ForegroundColorSpan -> {
                val spanColor = Color(span.foregroundColor)
                addStyle(SpanStyle(color = colorMapping[spanColor] ?: spanColor), start, end)
            }
            is RelativeSizeSpan -> addStyle(SpanStyle(fontSize = span.sizeChange.em), start, end)
            is SubscriptSpan -> addStyle(SpanStyle(baselineShift = BaselineShift.Subscript), start, end)
            is SuperscriptSpan -> addStyle(SpanStyle(baselineShift = BaselineShift.Superscript), start, end)
            is URLSpan -> addLink(LinkAnnotation.Url(span.url, TextLinkStyles(style = urlSpanStyle)), start, end)
        }
    }
}
