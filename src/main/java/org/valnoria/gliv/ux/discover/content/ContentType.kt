package org.valnoria.gliv.ux.discover.content

/**
 * The kind of one row of a Discover article, which decides how the ContentItem composable draws it.
 */
enum class ContentType {
    TITLE,
    SUBTITLE,
    SECTION,
    ALBUM_HERO,
    ALBUM_TITLE,
    ALBUM_SUBTITLE,
    AUDIO,
    TRACK,
    TEXT,
    VIDEO,
    VIDEO_HERO,
    IMAGE,
    IMAGE_HERO,
    ACTION,
    EMBED,
}
