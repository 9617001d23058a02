/*
 * Pairs each kind of swim content block with the layout resource that displays it. Because
 * layoutId is marked @LayoutRes, lint accepts only layout resource ids for it. Adding a block kind
 * therefore needs a matching layout entry here.
 */
package org.valnoria.gliv.ux.discover.swim

import androidx.annotation.LayoutRes
import org.valnoria.gliv.R

enum class SwimType(@LayoutRes val layoutId: Int) {
    TITLE(R.layout.item_swim_title),
    SUBTITLE(R.layout.item_swim_subtitle),
    SECTION(R.layout.item_swim_section),
    TEXT(R.layout.item_swim_text),
    IMAGE(R.layout.item_swim_image),
    IMAGE_HERO(R.layout.item_swim_hero),
    AUDIO(R.layout.item_swim_audio),
    TRACK(R.layout.item_swim_track),
    ALBUM_HERO(R.layout.item_swim_album_hero),
    ALBUM_TITLE(R.layout.item_swim_album_title),
    ALBUM_SUBTITLE(R.layout.item_swim_album_subtitle),
    VIDEO(R.layout.item_swim_video),
    VIDEO_HERO(R.layout.item_swim_video_hero),
    ACTION(R.layout.item_swim_action),
    EMBED(R.layout.item_swim_embed)
}
