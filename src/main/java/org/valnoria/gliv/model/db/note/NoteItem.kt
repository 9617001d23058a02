/*
 * Holds one entry of a note: its type, free-text answers, four area flags, reminder scheduling
 * fields and an optional reference. It also carries mutable runtime state declared outside the
 * constructor, such as child items, tags, completions and dismissals. Circle-to-post links are
 * stored flattened in circlePostIds and read or written through the three circle-post methods,
 * with SEP inside a pair and DIV between pairs. matchesPattern searches the text fields, then
 * recurses into child items. Type and RefType turn stored names back into enum values, logging
 * unknown input.
 */
package org.valnoria.gliv.model.db.note

import androidx.annotation.StringRes
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.HashMap
import java.util.Locale
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.EndType
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.model.data.OccurrenceOwner
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.uuid
import timber.log.Timber

data class NoteItem(
    val id: Uuid = Uuid(),
    val noteId: Uuid = Uuid(),
    val creationDate: LocalDateTime = LocalDateTime.now(),
    val type: Type = Type.UNKNOWN,
    val renditions: String? = null,
    val title: String? = null,
    val answerWhy: String? = null,
    val answerHow: String? = null,
    val answerWho: String? = null,
    val spiritual: Boolean? = null,
    val social: Boolean? = null,
    val intellectual: Boolean? = null,
    val physical: Boolean? = null,
    val reminderTime: LocalTime? = null,
    val startDate: LocalDate? = null,
    val pattern: Pattern? = null,
    val frequency: Frequency? = null,
    val endType: EndType? = null,
    val endDate: LocalDate? = null,
    val instances: Int? = null,
    val reference: String? = null,
    val refType: RefType? = null,
    var circlePostIds: String? = null,
) : OccurrenceOwner {

    /**
     * Properties declared in the class body, from here down, are outside the data class's equals,
     * hashCode, toString and copy, so a copy starts with these defaults.
     */
    var isNew = false

    /**
     * Child entries that matchesPattern also searches, each recursively.
     */
    var items = mutableListOf<NoteItem>()

    var displayTitle = ""

    var tags: Map<String, LocalDateTime?>? = null

    var completions: List<Completion>? = null

    var dismissals: List<Dismissal>? = null

    // circlePostIds holds "circle:post" pairs separated by DIV
    fun getCirclePosts(): Map<Uuid, Uuid>? {
        // A null or blank string yields null rather than an empty map.
        if (circlePostIds.isNullOrBlank()) return null
        return HashMap<Uuid, Uuid>().apply {
            circlePostIds?.split(DIV)?.forEach {
                val pair = it.split(SEP)
                // For example "a:b,c:d" gives a→b and c→d; if a circle appears twice, the later
                // post overwrites the earlier one.
                put(pair[0].uuid, pair[1].uuid)
            }
        }
    }

    fun setCirclePosts(circlePostIds: Map<Uuid, Uuid>?) {
        // Inverse of getCirclePosts: {a→b, c→d} becomes "a:b,c:d". A null map sets the field to
        // null and an empty map to an empty string, which both getters treat as no posts.
        this.circlePostIds = circlePostIds?.entries?.joinToString(DIV) { "${it.key}$SEP${it.value}" }
    }

    /**
     * Same parsing as getCirclePosts, but the ids stay as raw strings with no Uuid conversion.
     */
    fun getCirclePostsStrings(): Map<String, String>? {
        if (circlePostIds.isNullOrBlank()) return null
        return HashMap<String, String>().apply {
            circlePostIds?.split(DIV)?.forEach {
                val pair = it.split(SEP)
                put(pair[0], pair[1])
            }
        }
    }

    /**
     * Case-insensitive substring search over the title and the three answers, using the default
     * locale; a blank pattern matches everything.
     */
    fun matchesPattern(pattern: String): Boolean {
        if (pattern.isBlank()) return true

        val lowerPattern = pattern.lowercase(Locale.getDefault())
        if (listOf(
                title?.lowercase(Locale.getDefault())?.contains(lowerPattern) == true,
                answerHow?.lowercase(Locale.getDefault())?.contains(lowerPattern) == true,
                answerWho?.lowercase(Locale.getDefault())?.contains(lowerPattern) == true,
                answerWhy?.lowercase(Locale.getDefault())?.contains(lowerPattern) == true,
            ).any { it }
        ) return true

        // Children receive the already lowercased pattern, so each child check gives the same
        // result as the original pattern.
        if (items.any { it.matchesPattern(lowerPattern) }) return true

        return false
    }

    enum class Type(@StringRes val nameId: Int) {
        CIRCLES(R.string.entry_item_circles),
        IMAGE(R.string.entry_item_image),
        REFERENCE(R.string.entry_item_reference),
        REMINDER(R.string.entry_item_reminder),
        STEP(R.string.entry_item_step),
        TAGS(R.string.entry_item_tags),
        UNKNOWN(0),
        ;

        companion object {
            /**
             * Null input maps to UNKNOWN, and an unrecognised name is logged and also becomes
             * UNKNOWN.
             */
            fun fromString(value: String?): Type {
                val type = try {
                    value?.let { valueOf(it) } ?: UNKNOWN
                } catch (e: Exception) {
                    Timber.e("Unknown Type $value")
                    UNKNOWN
                }
                // STEP is folded into REMINDER, so fromString("STEP") returns REMINDER.
                return if (type == STEP) REMINDER else type
            }
        }
    }

    enum class RefType(@StringRes val nameId: Int) {
        ACTIVITY_IDEA(R.string.content_discover_activity),
        ARTICLE(R.string.content_discover_article),
        AUDIO(R.string.content_discover_audio),
        GOAL_IDEA(R.string.content_discover_goal),
        IMAGE(R.string.content_discover_image),
        VIDEO(R.string.content_discover_video),
        IMPRESSION(R.string.content_user_impression),
        GOAL(R.string.content_user_goal),
        EVENT(R.string.content_user_activity)
        ;

        companion object {
            /**
             * Unlike Type.fromString there is no fallback constant: null input and unknown names
             * both return null, and only unknown names are logged.
             */
            fun fromString(value: String?): RefType? {
                return try {
                    value?.let { valueOf(it) }
                } catch (e: Exception) {
                    Timber.e("Unknown RefType $value")
                    null
                }
            }
        }
    }

    /**
     * SEP joins circle and post within one pair; DIV separates the pairs inside circlePostIds.
     */
    companion object {
        const val SEP = ":"
        const val DIV = ","
    }
}
