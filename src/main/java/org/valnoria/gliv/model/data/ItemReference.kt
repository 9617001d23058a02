/*
 * Turns notes, note types, content cards and posts into item references, and turns reference kinds
 * back into share kinds. For content, a CardType is first parsed from its raw type string, with
 * UNKNOWN as the fallback. asReference then maps each handled card to a reference kind, and logs
 * an error and returns null for the rest. Post references use the share id as the item id and skip
 * posts without a share. Several discover kinds collapse onto fewer reference or share kinds, so
 * converting there and back does not always give the starting kind.
 */
package org.valnoria.gliv.model.data

import android.os.Parcelable
import androidx.annotation.StringRes
import co.touchlab.kermit.Logger
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.valnoria.gliv.R
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.mobile.log.CrashLogException

/**
 * What a share, a deep link or a content screen points at: the item's id, its kind, and what it
 * shows (title, image asset or renditions, link, local image file, description).
 */
@Parcelize
@Serializable
data class ItemReference(
    val itemId: String,
    val type: Type?,
    val title: String,
    val assetId: String? = null,
    val renditions: String? = null,
    val url: String? = null,
    val filePath: String? = null,
    val description: String? = null,
) : Parcelable {
    /**
     * Each kind carries the string resource of its display label, and several kinds share one:
     * TALK, STORY and MESSAGE all use the article label, and PHOTO uses the image label.
     */
    enum class Type(@StringRes val nameId: Int) {
        EVENT(R.string.content_user_activity),
        IMPRESSION(R.string.content_user_thought),
        GOAL(R.string.content_user_goal),
        REFLECTION(R.string.content_user_reflection),
        STEP(R.string.content_user_step),
        ARTICLE(R.string.content_discover_article),
        IMAGE(R.string.content_discover_image),
        AUDIO(R.string.content_discover_audio),
        TRACK(R.string.content_discover_track),
        VIDEO(R.string.content_discover_video),
        ACTIVITY_IDEA(R.string.content_discover_activity),
        GOAL_IDEA(R.string.content_discover_goal),
        ANNOUNCEMENT(R.string.content_discover_announcement),
        TALK(R.string.content_discover_article),
        STORY(R.string.content_discover_article),
        PHOTO(R.string.content_discover_image),
        MESSAGE(R.string.content_discover_article),
        BROADCAST(R.string.content_discover_video),
        PODCAST(R.string.content_discover_audio);

        /**
         * Because THOUGHT is the very same constant, equality checks and when branches cannot tell
         * it apart from IMPRESSION.
         */
        companion object {
            // Another name for IMPRESSION, as in ShareType and NoteType.
            val THOUGHT = IMPRESSION
        }
    }
}

/** A note item's reference (its reference id and kind), or null when it has none. */
val NoteItem.asReference: ItemReference?
    get() = reference?.let { id ->
        refType?.let { ItemReference(id, ItemReference.Type.valueOf(it.name), title.preferEmpty(), null, renditions) }
    }

/** The reference kind of a note of this type. */
val NoteType.asReferenceType: ItemReference.Type
    get() = ItemReference.Type.valueOf(name)

/**
 * Matches the raw type string against CardType names exactly, so a null, misspelled or differently
 * cased value such as "video" yields UNKNOWN rather than VIDEO.
 */
@Suppress("HardCodedStringLiteral")
val Content.cardType: CardType
    get() =
        if (type != null) {
            // valueOf throws IllegalArgumentException for a name outside CardType; catching it
            // keeps an unrecognised kind from throwing out of this getter.
            try {
                CardType.valueOf(type!!)
            } catch (e: IllegalArgumentException) {
                CardType.UNKNOWN
            }
        } else {
            CardType.UNKNOWN
        }

/**
 * Video, image, audio and the two idea cards keep their own kind, while message, story, talk and
 * online event cards all become ARTICLE references; filePath and description stay null throughout.
 */
val Content.asReference: ItemReference?
    get() = when (cardType) {
        CardType.VIDEO -> {
            ItemReference(id, ItemReference.Type.VIDEO, title, assetID, renditions, url)
        }
        CardType.IMAGE -> {
            ItemReference(id, ItemReference.Type.IMAGE, title, assetID, renditions, url)
        }
        CardType.ARTICLE -> {
            ItemReference(id, ItemReference.Type.ARTICLE, title, assetID, renditions, url)
        }
        CardType.MESSAGE -> {
            ItemReference(id, ItemReference.Type.ARTICLE, title, assetID, renditions, url)
        }
        CardType.STORY -> {
            ItemReference(id, ItemReference.Type.ARTICLE, title, assetID, renditions, url)
        }
        CardType.TALK -> {
            ItemReference(id, ItemReference.Type.ARTICLE, title, assetID, renditions, url)
        }
        CardType.AUDIO -> {
            ItemReference(id, ItemReference.Type.AUDIO, title, assetID, renditions, url)
        }
        CardType.ACTIVITY_IDEA -> {
            ItemReference(id, ItemReference.Type.ACTIVITY_IDEA, title, assetID, renditions, url)
        }
        CardType.GOAL_IDEA -> {
            ItemReference(id, ItemReference.Type.GOAL_IDEA, title, assetID, renditions, url)
        }
        CardType.ONLINE_EVENT -> {
            ItemReference(id, ItemReference.Type.ARTICLE, title, assetID, renditions, url)
        }
        else -> {
            // Reached for UNKNOWN and for every CardType without a branch above, so each such card
            // is logged as an error and yields no reference.
            Logger.e(CrashLogException("ItemReference")) { "Unknown CardType $cardType" }
            null
        }
    }

/**
 * Null when shareId is null. Otherwise the share id becomes the item id and the title and
 * renditions pass through preferEmpty. The url is set only for article, image, video, audio,
 * track, idea and announcement shares.
 */
val Post.asReference: ItemReference?
    get() = shareId?.let {
        val _title = title.preferEmpty()
        when (shareType) {
            // Plain images are no share (see Post.hasShare), so they have no reference form.
            null, ShareType.IMAGE -> null
            ShareType.ARTICLE ->
                ItemReference(it, ItemReference.Type.ARTICLE, _title, null, renditions.preferEmpty(), url)
            ShareType.EVENT ->
                ItemReference(it, ItemReference.Type.EVENT, _title, null, renditions.preferEmpty())
            // ItemReference.Type.THOUGHT is the IMPRESSION constant, so an impression share keeps
            // its kind.
            ShareType.IMPRESSION ->
                ItemReference(it, ItemReference.Type.THOUGHT, _title, null, renditions.preferEmpty())
            ShareType.GOAL ->
                ItemReference(it, ItemReference.Type.GOAL, _title, null, renditions.preferEmpty())
            ShareType.REFLECTION ->
                ItemReference(it, ItemReference.Type.REFLECTION, _title, null, renditions.preferEmpty())
            ShareType.STEP ->
                ItemReference(it, ItemReference.Type.STEP, _title, null, renditions.preferEmpty())
            // High-quality image shares become IMAGE references, and getAsShareType turns IMAGE
            // back into HQIMAGE.
            ShareType.HQIMAGE ->
                ItemReference(it, ItemReference.Type.IMAGE, _title, null, renditions.preferEmpty(), url)
            ShareType.VIDEO ->
                ItemReference(it, ItemReference.Type.VIDEO, _title, null, renditions.preferEmpty(), url)
            ShareType.AUDIO ->
                ItemReference(it, ItemReference.Type.AUDIO, _title, null, renditions.preferEmpty(), url)
            ShareType.TRACK ->
                ItemReference(it, ItemReference.Type.TRACK, _title, null, renditions.preferEmpty(), url)
            ShareType.ACTIVITY_IDEA ->
                ItemReference(it, ItemReference.Type.ACTIVITY_IDEA, _title, null, renditions.preferEmpty(), url)
            ShareType.GOAL_IDEA ->
                ItemReference(it, ItemReference.Type.GOAL_IDEA, _title, null, renditions.preferEmpty(), url)
            // This is the only branch that fills description; it comes after an explicit null for
            // filePath because the arguments are positional.
            ShareType.ANNOUNCEMENT ->
                ItemReference(it, ItemReference.Type.ANNOUNCEMENT, _title, null, renditions.preferEmpty(), url, null, description)
        }
    }

/**
 * Because this when is an expression over a nullable enum, it must cover null and every Type
 * constant, so adding a constant without a branch stops compilation.
 */
fun ItemReference.Type?.getAsShareType() =
    when (this) {
        null -> null
        ItemReference.Type.EVENT -> ShareType.EVENT
        ItemReference.Type.IMPRESSION -> ShareType.THOUGHT
        ItemReference.Type.GOAL -> ShareType.GOAL
        ItemReference.Type.REFLECTION -> ShareType.REFLECTION
        ItemReference.Type.STEP -> ShareType.STEP
        ItemReference.Type.ARTICLE -> ShareType.ARTICLE
        ItemReference.Type.IMAGE -> ShareType.HQIMAGE
        ItemReference.Type.AUDIO -> ShareType.AUDIO
        ItemReference.Type.TRACK -> ShareType.TRACK
        ItemReference.Type.VIDEO -> ShareType.VIDEO
        ItemReference.Type.ACTIVITY_IDEA -> ShareType.ACTIVITY_IDEA
        ItemReference.Type.GOAL_IDEA -> ShareType.GOAL_IDEA
        ItemReference.Type.ANNOUNCEMENT -> ShareType.ANNOUNCEMENT
        // Other discover kinds are shared as the article or image they open as.
        ItemReference.Type.TALK, ItemReference.Type.STORY, ItemReference.Type.MESSAGE,
        ItemReference.Type.BROADCAST, ItemReference.Type.PODCAST -> ShareType.ARTICLE
        ItemReference.Type.PHOTO -> ShareType.HQIMAGE
    }

/**
 * JvmName keeps this getter from compiling to getAsShareType, which would clash on the JVM with
 * the function of that name above.
 */
val ItemReference.Type?.asShareType @JvmName("asShareTypeOf") get() = getAsShareType()
