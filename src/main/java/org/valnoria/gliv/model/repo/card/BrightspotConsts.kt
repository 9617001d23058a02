/*
 * Holds the content model type identifiers as compile-time string constants, so other code
 * compares model types against one shared spelling of each.
 */
package org.valnoria.gliv.model.repo.card

object BrightspotConsts {
    const val MODEL_RICH_TEXT = "richText"
    const val MODEL_MUSIC_GROUP = "musicGroup"
    const val MODEL_PERSON = "person"
    const val MODEL_ALBUM = "album"
    const val MODEL_SECTION = "section"
    const val MODEL_VIDEO = "video"
    const val MODEL_IMAGE = "image"
    const val MODEL_AUDIO = "audio"
    const val MODEL_MEDIA = "media"
    const val MODEL_FIGURE = "figure"
    const val MODEL_CALL_TO_ACTION = "callToAction"
}
