/*
 * Gathers the string names of content model types in one object; being const vals, they are
 * inlined at compile time and can serve as when branches or annotation arguments.
 */
package org.valnoria.gliv.model.repository.card

object BrightspotConsts {
    const val MODEL_SECTION = "section"
    const val MODEL_MUSIC_GROUP = "musicGroup"
    const val MODEL_ALBUM = "album"
    const val MODEL_RICH_TEXT = "richText"
    const val MODEL_FIGURE = "figure"
    const val MODEL_VIDEO = "video"
    const val MODEL_FACEBOOK_POST = "facebookPost"
    const val MODEL_INSTAGRAM_POST = "instagramPost"
    const val MODEL_TWITTER_POST = "twitterPost"
    const val MODEL_YOUTUBE_POST = "youtubePost"
    const val MODEL_PERSON = "person"
    const val MODEL_MEDIA = "media"
    const val MODEL_CALL_TO_ACTION = "callToAction"
    const val MODEL_AUDIO = "audio"
    const val MODEL_IMAGE = "image"
}
