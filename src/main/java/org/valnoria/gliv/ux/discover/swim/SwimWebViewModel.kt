/*
 * Turns the swim item list held by the parent view model into one HTML page for a WebView, and
 * sends taps in that page back to the item handlers. Each emission of swimItemsFlow goes through
 * buildPage, which joins PAGE1, the escaped title, PAGE2, one fragment per item and PAGE3.
 * Clickable fragments call viewModel.onItemClick(index) with the item's list position, so those
 * indices must stay equal to positions in swimItemsFlow.value. setArgs starts loading through the
 * parent's loadContent.
 */
package org.valnoria.gliv.ux.discover.swim

import android.content.Context
import android.webkit.JavascriptInterface
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.FacebookApi
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.notification.NotifyManager
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.mobile.image.ImageRenditions

class SwimWebViewModel @Inject constructor(
    analytics: Analytics,
    @ApplicationContext context: Context,
    facebookApi: FacebookApi,
    notifyManager: NotifyManager,
    userManager: UserManager
) : SwimViewModel(analytics, context, facebookApi, notifyManager, userManager) {

    /**
     * The page is rebuilt on every emission of the list, and a null list maps to an empty string.
     */
    val htmlPageFlow: Flow<String> = swimItemsFlow
        .map { buildPage(it) }

    /**
     * Builds a card with a 4px coloured bar, a heading and subtext, and a button row only when the
     * item has an action.
     */
    private fun buildAction(index: Int, swimItem: SwimItem): String {
        return """
        <table style="background-color: #eff0f0" width="100%">
            <tr>
                <td style="background-color: #01b6d1" width="4px"></td>
                <td>&nbsp;</td>
                <td><h3>${escapeHtml(swimItem.text)}</h3></td>
                <td>&nbsp;</td>
            </tr>
            <tr>
                <td colspan="2"></td>
                <td>${escapeHtml(swimItem.subtext)}</td>
            </tr>${buildActButton(index, swimItem)}
        </table>
        """
    }

    /**
     * Returns an empty string when there is no action, so the table ends after the subtext row.
     * The button is labelled with the item's extra text and passes the item's index to
     * onItemClick.
     */
    private fun buildActButton(index: Int, swimItem: SwimItem): String {
        return if (swimItem.action == null) {
            ""
        } else {
            "\n" +
                    "            <tr>\n" +
                    "                <td colspan=\"2\"></td>\n" +
                    "                <td><button onclick=\"viewModel.onItemClick(${index})\">${escapeHtml(swimItem.extra)}</button></td>\n" +
                    "            </tr>\n" +
                    "    "
        }
    }

    /**
     * Requests a 300x300 rendition URL and stretches the image to full width. A null or empty URL
     * gives an empty string, so the item renders with no img element.
     */
    private fun buildImage(imageRenditions: String, title: String = "", altText: String = ""): String {
        return imageRenditions.let { ImageRenditions(it).getUrl(300, 300) }.let {
            if (it.isNullOrEmpty()) {
                ""
            } else {
                "<img alt=\"${escapeHtml(altText)}\" title=\"${escapeHtml(title)}\" src=\"${escapeHtml(it)}\" width=\"100%\">"
            }
        }
    }

    /**
     * Escapes the five characters that matter in HTML text and quoted attribute values, and null
     * becomes an empty string. For example, Tom & "Jerry" becomes Tom &amp; &quot;Jerry&quot;.
     * Every item string goes through here before entering the page.
     */
    private fun escapeHtml(value: String?): String = buildString {
        value.orEmpty().forEach { c ->
            when (c) {
                '&' -> append("&amp;")
                '<' -> append("&lt;")
                '>' -> append("&gt;")
                '"' -> append("&quot;")
                '\'' -> append("&#39;")
                else -> append(c)
            }
        }
    }

    /**
     * Uses px both for the requested rendition and for the width and height attributes, so the
     * image keeps a fixed square size; tracks call it with 44.
     */
    private fun buildImage(imageRenditions: String, px: Int, title: String = "", altText: String = ""): String {
        return imageRenditions.let { ImageRenditions(it).getUrl(px, px) }.let {
            if (it.isNullOrEmpty()) {
                ""
            } else {
                "<img alt=\"${escapeHtml(altText)}\" title=\"${escapeHtml(title)}\" src=\"${escapeHtml(it)}\" width=\"$px\" height=\"$px\">"
            }
        }
    }

    internal fun buildPage(swimItems: List<SwimItem>?): String {
        if (swimItems == null) return ""
        val sbPage = StringBuilder()
        sbPage.append(PAGE1)

        // Only the first TITLE item fills the document's <title>, which stays empty if there is
        // none. That item is still also rendered as an h1 in the loop below.
        swimItems
            .firstOrNull { it.type == SwimType.TITLE }
            ?.text
            ?.also { sbPage.append(escapeHtml(it)) }
        sbPage.append(PAGE2)

        swimItems
            .forEachIndexed { index, swimItem ->
                val image = buildImage(swimItem.renditions, swimItem.text.preferEmpty(), swimItem.subtext.preferEmpty())

                // ALBUM_TITLE, ALBUM_SUBTITLE, ALBUM_HERO and AUDIO throw NotImplementedError,
                // which propagates out of buildPage and through htmlPageFlow's map.
                when (swimItem.type) {
                    SwimType.TITLE -> sbPage.append("<h1>${escapeHtml(swimItem.text)}</h1>")
                    SwimType.SUBTITLE -> sbPage.append("<h2>${escapeHtml(swimItem.text)}</h2>")
                    SwimType.SECTION -> sbPage.append("<h3>${escapeHtml(swimItem.text)}</h3>")
                    SwimType.TEXT -> sbPage.append("<p>${escapeHtml(swimItem.text)}</p>")
                    SwimType.IMAGE_HERO -> sbPage.append("<div onclick=\"viewModel.onItemClick($index)\">$image</div>")
                    SwimType.IMAGE -> sbPage.append("<p onclick=\"viewModel.onItemClick($index)\">$image</p>")
                    // The .video container is relatively positioned, so the absolutely positioned
                    // PLAY_BUTTON centres over the thumbnail.
                    SwimType.VIDEO_HERO ->
                        sbPage.append(
                            "<div onclick=\"viewModel.onItemClick($index)\"" +
                                    " class=\"hero video\">$image${PLAY_BUTTON}</div>"
                        )

                    SwimType.VIDEO ->
                        sbPage.append(
                            "<p onclick=\"viewModel.onItemClick($index)\"" +
                                    " class=\"video\">$image${PLAY_BUTTON}</p>"
                        )

                    SwimType.TRACK -> sbPage.append(buildTrack(index, swimItem))
                    SwimType.ACTION -> sbPage.append(buildAction(index, swimItem))

                    SwimType.ALBUM_TITLE,
                    SwimType.ALBUM_SUBTITLE,
                    SwimType.ALBUM_HERO,
                    SwimType.AUDIO
                    -> throw NotImplementedError()
                }
                // Puts each item's fragment on its own line in the HTML source.
                sbPage.append("\n")
            }

        sbPage.append(PAGE3)
        return sbPage.toString()
    }

    /**
     * Lays out a 44px thumbnail spanning two rows next to the bold title and the subtext, which is
     * uppercased with the default locale. All three cells call onItemClick with the same index.
     */
    private fun buildTrack(index: Int, swimItem: SwimItem) =
        StringBuilder()
            .append("\n        <table>\n")
            .append("            <tr>\n")
            .append("                <td rowspan=\"2\" onclick=\"viewModel.onItemClick($index)\">")
            .append(buildImage(swimItem.renditions, 44, swimItem.text.preferEmpty(), swimItem.subtext.preferEmpty()))
            .append("</td>\n")
            .append("                <td class=\"audio\" onclick=\"viewModel.onItemClick($index)\"><strong>")
            .append(escapeHtml(swimItem.text))
            .append("</strong></td>\n")
            .append("            </tr>\n")
            .append("            <tr>\n")
            .append("                <td class=\"audio\" onclick=\"viewModel.onItemClick($index)\">")
            .append(escapeHtml(swimItem.subtext?.uppercase(Locale.getDefault())))
            .append("</td>\n")
            .append("            </tr>\n")
            .append("        </table>\n")
            .append("        ")
            .toString()

    // Called from the page's JavaScript through the "viewModel" interface
    @Suppress("unused")
    @JavascriptInterface
    fun onItemClick(index: Int): Job = viewModelScope.launch {
        // Looks the item up in the list as it is at tap time, so a null list or an index out of
        // range does nothing. A found item goes to the SwimItem overload, and launching in
        // viewModelScope moves that work off the JavaScript bridge thread.
        swimItemsFlow.value
            ?.getOrNull(index)
            ?.also { onItemClick(it) }
    }

    fun setArgs(args: SwimWebFragmentArgs) {
        // Both the item id and the URL come from the fragment arguments' reference.
        loadContent(args.reference.itemId, args.reference.url)
    }

    companion object {
        /**
         * Ends inside an open <title> tag, PAGE2 closes it and opens the body, and PAGE3 closes
         * the document, so buildPage must append them in that order around the title and items.
         */
        private const val PAGE1 = """
<!DOCTYPE html>
<html>
<head>
<meta name="viewport" content="width=device-width">
<style>
  body {
    margin-top: 0px;
    margin-bottom: 120px;
    margin-left: 0px;
    margin-right: 0px;
  }
  p, h1, h2, h3, table {
    margin-left: 8px;
    margin-right: 8px;
  }
  table, td {
    border: none;
  }
  button {
    border: none;
    background-color: #01b6d1;
    color: white;
.   display: block;
    font-size: 16px;
    margin-bottom: 10px;
    margin-top: 10px;
    padding: 14px 28px;
    text-align: center;
    text-transform: uppercase;
    width: 100%;
  }
  .hero {
    width: 100%;
  }
  .play_button {
    position: absolute;
    top: 50%;
    left: 50%;
    transform: translate(-50%, -50%);
  }
  .audio {
    overflow: hidden;
    white-space: nowrap;
  }
  .video {
    background-color: black;
    width: 96%;
    min-height: 180px;
    position: relative;
  }
</style>
<title>"""

        private const val PAGE2 = """
</title>
</head>
<body>

"""

        private const val PAGE3 = """
</body>
</html>
"""

        private const val PLAY_BUTTON = """<img src="file:///android_asset/play_button.png" class="play_button">"""
    }
}
