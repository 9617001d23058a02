/*
 * Turns a fetched article into one flat, ordered list of ContentItem rows for display. load
 * fetches the article on the IO dispatcher and fills a single ArticleBuilder's mutable list in a
 * fixed order: at most one hero, then a title, a subtitle, the body content, and one row per
 * track. parseRichText and parseBody call each other for sections, so nested sections are
 * flattened depth-first in document order. Both hand media entries to parseMedia. The builder's
 * list is the only state they share, and its order is the display order.
 */
package org.valnoria.gliv.ux.discover.content

import android.content.Context
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Locale
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.asReference
import org.valnoria.gliv.model.repository.FacebookRepo
import org.valnoria.gliv.model.repository.card.CardRepo
import org.valnoria.gliv.model.webservice.mad.DtoArticle
import org.valnoria.gliv.model.webservice.mad.DtoBodyItem
import org.valnoria.gliv.model.webservice.mad.DtoMedia
import org.valnoria.gliv.model.webservice.mad.DtoRichText
import org.valnoria.gliv.model.webservice.mad.DtoTrackItem
import org.valnoria.gliv.ui.util.MediaUtil
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.liv.R
import org.valnoria.mobile.log.CrashLogException

class ContentLoader(
    val cardApi: CardRepo,
    val ioDispatcher: CoroutineDispatcher,
    val facebookApi: FacebookRepo,
) {

    /**
     * Result of load: the raw article together with the items built from it.
     */
    data class Article(
        val article: DtoArticle,
        val items: List<ContentItem>,
    )

    /**
     * Accumulator passed to every parse method; each step appends to contentItems, and context is
     * used only to resolve string resources for subtitles and separators.
     */
    class ArticleBuilder(
        val article: DtoArticle,
        val context: Context
    ) {
        val contentItems: MutableList<ContentItem> = mutableListOf()
    }

    companion object {
        /**
         * Adds at most one item per media entry; null media and any model other than video, image
         * or audio add nothing and log nothing.
         */
        fun parseMedia(articleBuilder: ArticleBuilder, media: DtoMedia?) {
            if (media == null) return
            // Lowercasing with a fixed locale lets "Video" or "VIDEO" reach the video branch on
            // any device locale.
            val model = media.metaProperties?.model.preferEmpty().lowercase(Locale.US)
            val url = media.distributionUrl
            val title = media.title
            when (model) {
                "video" -> {
                    // A video needs both a progressive URL and an HLS URL; if either is missing
                    // the media is dropped. The HLS URL travels in extra.
                    if (!url.isNullOrBlank() && !media.hlsDistributionUrl.isNullOrBlank()) {
                        articleBuilder.contentItems +=
                            ContentItem(
                                type = ContentType.VIDEO,
                                text = title,
                                renditions = media.imageRenditions,
                                url = url,
                                extra = media.hlsDistributionUrl,
                            )
                    }
                }

                "image" -> {
                    // Images are added without any URL check; the item relies on title,
                    // description and renditions only.
                    articleBuilder.contentItems +=
                        ContentItem(type = ContentType.IMAGE, text = title, subtext = media.description, renditions = media.imageRenditions)
                }

                "audio" -> {
                    val durationMs = media.durationms ?: 0
                    var description = media.description
                    // Subtext precedence: duration and description joined through the
                    // separator_pipe resource when both exist, else the description alone, else
                    // the time string alone, which is produced even when the duration is 0.
                    description = if (durationMs > 0 && !description.isNullOrBlank()) {
                        articleBuilder.context.getString(R.string.separator_pipe, MediaUtil.toTimeString(durationMs), description)
                    } else if (!description.isNullOrBlank()) {
                        description
                    } else {
                        MediaUtil.toTimeString(durationMs)
                    }
                    // Audio without a URL is dropped. Renditions fall back to the article's own
                    // renditions so the row still has artwork.
                    if (!url.isNullOrBlank()) {
                        articleBuilder.contentItems +=
                            ContentItem(
                                type = ContentType.AUDIO,
                                text = title,
                                subtext = description,
                                renditions = media.imageRenditions ?: articleBuilder.article.renditions,
                                url = url,
                                trackId = media.metaProperties?.id?.let { it.toString() }.preferEmpty()
                            )
                    }
                }
            }
        }

        /**
         * Joins each performer's preferredName, or name if that is null, using the comma separator
         * resource; performers with neither are skipped. Returns null when the performer list is
         * null and an empty string when no names remain.
         */
        internal fun performers(item: DtoTrackItem, context: Context): String? {
            return item.performer?.mapNotNull { it.preferredName ?: it.name }
                ?.joinToString(context.getString(R.string.separator_comma))
        }
    }

    /**
     * Returns null when the fetched card is null or not a DtoArticle. The whole body, including
     * the nested parse calls, runs on ioDispatcher.
     */
    suspend fun load(articleId: String, context: Context): Article? = withContext(ioDispatcher) {
        Logger.v { "load($articleId)" }
        val article = cardApi.articleGet(articleId) as? DtoArticle ?: return@withContext null
        val articleBuilder = ArticleBuilder(article, context)
        val heroId = article.assetID
        val heroRenditions = article.renditions
        val primaryMedia = article.primaryMedia
        // The hero is picked by priority: a video primary media first, then an album with cover
        // art, then any article renditions. So at most one hero item is added, and none when all
        // three fail.
        val primaryMediaModile = primaryMedia?.metaProperties?.model.preferEmpty().lowercase(Locale.US)
        if (primaryMedia != null && primaryMediaModile == "video") {
            val title = primaryMedia.caption ?: primaryMedia.title ?: primaryMedia.description
            val distributionUrl = primaryMedia.distributionUrl
            val hlsDistributionUrl = primaryMedia.hlsDistributionUrl
            // Unlike parseMedia, the hero video only requires the HLS URL, so its url may be null.
            // Its title falls back from caption to title to description.
            if (hlsDistributionUrl != null) {
                articleBuilder.contentItems += ContentItem(
                    type = ContentType.VIDEO_HERO,
                    text = title,
                    assetID = heroId,
                    renditions = heroRenditions,
                    url = distributionUrl,
                    extra = hlsDistributionUrl
                )
            }
        } else if (article.metaProperties?.model.preferEmpty() == "album" && article.coverArt != null) {
            // This album check compares the model without lowercasing, while the subtitle text
            // below uses a lowercased comparison.
            articleBuilder.contentItems += ContentItem(
                type = ContentType.ALBUM_HERO,
                assetID = heroId,
                renditions = heroRenditions,
            )
        } else if (heroRenditions != null) {
            articleBuilder.contentItems += ContentItem(
                type = ContentType.IMAGE_HERO,
                assetID = heroId,
                renditions = heroRenditions,
            )
        }
        // Title and subtitle are always added, even when the text is null or empty, so every
        // loaded article has these two rows after any hero.
        val contentType = if (article.metaProperties?.model.preferEmpty() == "album") ContentType.ALBUM_TITLE else ContentType.TITLE
        articleBuilder.contentItems +=
            ContentItem(type = contentType, text = article.title)
        val subtitleContentType = if (article.metaProperties?.model.preferEmpty() == "album") ContentType.ALBUM_SUBTITLE else ContentType.SUBTITLE
        articleBuilder.contentItems += if (article.metaProperties?.model.preferEmpty().lowercase(Locale.US) == "album") {
            val performers = article.performer?.mapNotNull { it.preferredName ?: it.name } ?: emptyList()
            // Two or more credited performers collapse to the "various artists" string; exactly
            // one gives that name; none gives null.
            val performer = if (performers.size > 1) {
                context.getString(R.string.audio_various_artists)
            } else {
                performers.firstOrNull()
            }
            val copyrightYear = article.copyrightYear
            // Example: performer "A" and year "1999" are joined through separator_pipe; with no
            // performer only the year remains. When both are blank, preferEmpty is applied to the
            // year as it stands.
            val subtitle = if (!copyrightYear.isNullOrBlank() && !performer.isNullOrBlank()) {
                context.getString(R.string.separator_pipe, performer, copyrightYear)
            } else if (!performer.isNullOrBlank()) {
                performer
            } else {
                copyrightYear
            }
            ContentItem(type = subtitleContentType, text = subtitle.preferEmpty())
        } else {
            ContentItem(type = subtitleContentType, text = article.description.preferEmpty())
        }
        // Unified rich text takes precedence; when it is present, the plain body list is ignored
        // entirely.
        val richText = article.unifiedBody?.richText
        if (richText != null) {
            parseRichText(articleBuilder, richText)
        } else {
            parseBody(articleBuilder, article.body)
        }
        // A track is skipped unless it has a nested trackItem, a title and a distribution URL.
        article.tracks?.forEach { trackItem ->
            val item = trackItem.trackItem ?: return@forEach
            val title = item.title ?: return@forEach
            val url = item.distributionUrl ?: return@forEach
            val duration = item.durationms ?: 0L
            var subtitle = performers(item, articleBuilder.context)
            // Subtext precedence: duration joined with performers, else performers, else the item
            // description, else the time string. Example: duration 0, no performers and
            // description "Live" gives "Live".
            subtitle = if (duration > 0 && !subtitle.isNullOrBlank()) {
                articleBuilder.context.getString(R.string.separator_pipe, MediaUtil.toTimeString(duration), subtitle)
            } else if (!subtitle.isNullOrBlank()) {
                subtitle
            } else if (!item.description.isNullOrBlank()) {
                item.description
            } else {
                MediaUtil.toTimeString(duration)
            }

            // The performer names are computed again, and stored in extra with null turned into
            // preferEmpty's fallback.
            val url2 = performers(item, articleBuilder.context).preferEmpty()
            articleBuilder.contentItems += ContentItem(
                type = ContentType.TRACK,
                text = title,
                subtext = subtitle,
                renditions = item.thumbnail?.imageRenditions ?: article.renditions,
                assetID = item.thumbnail?.assetID ?: article.assetID,
                url = url,
                extra = url2,
                trackId = trackItem.metaProperties?.id?.let { it.toString() }.preferEmpty()
            )
        }
        // The returned items are the builder's own mutable list, not a copy.
        Article(
            article = articleBuilder.article,
            items = articleBuilder.contentItems,
        )
    }

    /**
     * Walks body entries in order and dispatches on the model name, which is matched
     * case-sensitively here. A section recurses into its own body. An unknown model is reported
     * through a CrashLogException log, and the loop continues with the next entry.
     */
    suspend fun parseBody(articleBuilder: ArticleBuilder, bodyItems: List<DtoBodyItem>?) {
        bodyItems ?: return
        bodyItems.forEach { body ->
            when (body.metaProperties?.model.preferEmpty()) {

                "richText" -> parseRichText(articleBuilder, body.richText)
                "figure" -> parseMedia(articleBuilder, body.figure?.item)
                "media" -> parseMedia(articleBuilder, body.media)

                "section" -> {
                    body.title?.let { title ->
                        articleBuilder.contentItems +=
                            ContentItem(type = ContentType.SECTION, text = title)
                    }
                    // Recursion depth follows the section nesting, and the section heading always
                    // comes before its children.
                    parseBody(articleBuilder, body.body)
                }

                // The feature button is only shown for these action models
                "callToAction" -> articleBuilder.contentItems += ContentItem(
                    type = ContentType.ACTION,
                    text = body.heading ?: body.title,
                    subtext = body.instructions,
                    extra = body.featureButton?.takeIf { body.action?.model == "goalAction" || body.action?.model == "impressionAction" || body.action?.model == "activityAction" },
                    action = body.action,
                )

                else -> Logger.e(CrashLogException("ContentLoader")) { "Unknown content model: ${body.metaProperties?.model.preferEmpty()}" }
            }
        }
    }

    /**
     * One rich-text entry can add several items, in this fixed order: value text, html text,
     * media, call to action, section with its children, social post.
     */
    suspend fun parseRichText(articleBuilder: ArticleBuilder, richTextItems: List<DtoRichText>?) {
        richTextItems ?: return
        richTextItems.forEach { richText ->
            richText.value?.let {
                articleBuilder.contentItems +=
                    ContentItem(type = ContentType.TEXT, text = it)
            }
            richText.html?.let {
                articleBuilder.contentItems +=
                    ContentItem(type = ContentType.TEXT, text = it)
            }

            (richText.figure?.item ?: richText.media)?.let { figuredMedia ->
                parseMedia(articleBuilder, figuredMedia)
            }
            // The same goal, impression or activity gating of the feature button is applied here
            // as for call-to-action entries in parseBody.
            richText.callToAction?.let { cta ->
                articleBuilder.contentItems += ContentItem(
                    type = ContentType.ACTION,
                    text = cta.heading ?: cta.title,
                    subtext = cta.instructions,
                    extra = cta.featureButton?.takeIf { cta.action?.model == "goalAction" || cta.action?.model == "impressionAction" || cta.action?.model == "activityAction" },
                    action = cta.action,
                )
            }

            // Section content is a body list, so it goes back through parseBody rather than this
            // method.
            richText.section?.let { section ->
                section.title?.let { title ->
                    articleBuilder.contentItems +=
                        ContentItem(type = ContentType.SECTION, text = title)
                }
                parseBody(articleBuilder, section.body)
            }

            // Only an instagramPost with an account id triggers a network load of HTML, which
            // suspends this loop. Other social posts are still added, with null text and their
            // model name in extra.
            richText.socialPost?.let { socialPost ->
                val instagramHtml = if (socialPost.metaProperties?.model.preferEmpty() == "instagramPost") {
                    socialPost.accountId?.let { facebookApi.loadInstagramHtml(it) }
                } else {
                    null
                }
                Logger.d { "parseRichText.socialPost: $socialPost" }
                articleBuilder.contentItems +=
                    ContentItem(type = ContentType.EMBED, text = instagramHtml, extra = socialPost.metaProperties?.model.preferEmpty(), socialEmbed = socialPost)
            }
        }
    }

    /**
     * Returns null when cardGet returns null; otherwise the card's reference form.
     */
    suspend fun reference(cardId: String) = cardApi.cardGet(cardId)?.asReference
}
