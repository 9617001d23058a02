/*
 * NoteItem models one entry of a note: an event, reminder, reference or share item, each type
 * using its own group of nullable fields. Its circle-to-post links are stored as one delimited
 * string, circlePostIds, and circlePosts, circlePostsStrings and sharedCircleIds parse that string
 * on every read. matchesPattern searches this item's title, then recurses into its child items.
 * writeToParcel and CREATOR.createFromParcel must keep exactly the same field order and null
 * flags, because the parcel carries no field names.
 */
package org.valnoria.gliv.model.db.user.note

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import java.util.Locale
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.EndType
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.model.data.OccurrenceOwner
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid

/**
 * The default creationDate is taken from the system clock in the device's default time zone each
 * time an instance is built without one.
 */
@Serializable
data class NoteItem(
    val id: Uuid = Uuid(),
    val noteId: Uuid = Uuid(),
    val creationDate: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
    val type: Type = Type.UNKNOWN,

    // general event items
    val renditions: String? = null,
    val title: String? = null,

    val spiritual: Boolean? = null,
    val social: Boolean? = null,
    val intellectual: Boolean? = null,
    val physical: Boolean? = null,

    // reminder items
    val reminderTime: LocalTime? = null,
    val startDate: LocalDate? = null,
    val pattern: Pattern? = null,
    val frequency: Frequency? = null,
    val endType: EndType? = null,
    val endDate: LocalDate? = null,
    val instances: Int? = null,

    // reference items
    val reference: String? = null,
    val refType: RefType? = null,

    // share items
    var circlePostIds: String? = null, // comma separated circle:post ids

    @Ignore
    val isNew: Boolean = false
) : Parcelable, OccurrenceOwner {

    /**
     * Room ignores this and the following in-memory properties, and writeToParcel never writes
     * them, so they come back null, empty or at their defaults after a parcel round trip.
     */
    @Ignore
    var completions: List<Completion>? = null

    @Ignore
    var dismissals: List<Dismissal>? = null

    @Ignore
    var tags: Map<String, LocalDateTime>? = null

    @Ignore
    var displayTitle: String = ""

    /**
     * Holds the child items that matchesPattern searches after this item's own title.
     */
    @Ignore
    var items = mutableListOf<NoteItem>()

    /**
     * Parses the string on every read, so changes to the returned map are not stored. For example,
     * "a:b,c:d" gives {a→b, c→d}. A repeated key keeps its last post id. Each comma-separated
     * entry must contain a colon, or reading map[1] throws.
     */
    var circlePosts: Map<Uuid, Uuid>?
        @Ignore
        get() {
            if (circlePostIds.isNullOrBlank()) return null
            val result = HashMap<Uuid, Uuid>()
            circlePostIds?.split(DIV)?.associateTo(result) {
                val map = it.split(SEP)
                map[0].getUuid() to map[1].getUuid()
            }
            return result
        }
        set(value) {
            // Null clears the field. An empty map writes "", which the getter then reads back as
            // null. The entry order follows the map's iteration order.
            circlePostIds = value?.entries?.joinToString(DIV) { "${it.key}${SEP}${it.value}" }
        }

    /**
     * Uses the same parsing as circlePosts but keeps the raw strings and skips the Uuid
     * conversion.
     */
    @get:Ignore
    val circlePostsStrings: Map<String, String>?
        get() {
            if (circlePostIds.isNullOrBlank()) return null
            val result = HashMap<String, String>()
            circlePostIds?.split(DIV)?.associateTo(result) {
                val map = it.split(SEP)
                map[0] to map[1]
            }
            return result
        }

    /**
     * Returns the keys of circlePosts, that is the circle side of each pair, or an empty list when
     * nothing is stored.
     */
    @get:Ignore
    val sharedCircleIds: List<Uuid>
        get() = circlePosts?.map { it.key } ?: emptyList()

    /**
     * A blank pattern matches everything. Otherwise the check is case-insensitive, and a null
     * title never matches. The children are tried depth-first and the search stops at the first
     * match. The text passed to the children is already lowercased, and lowercasing it again
     * changes nothing.
     */
    fun matchesPattern(pattern: String): Boolean {
        if (pattern.isBlank()) return true

        val filterText = pattern.lowercase(Locale.getDefault())
        var match = false

        items.iterator().apply {
            if (title?.lowercase(Locale.getDefault())?.contains(filterText) == true) match = true

            while (!match && hasNext()) {
                match = next().matchesPattern(filterText)
            }
        }

        return match
    }

    /**
     * The delimiters are shared by the circlePosts setter and both parsers. Changing either one
     * makes strings already stored unreadable by the parsers.
     */
    companion object {
        const val DIV = ","
        const val SEP = ":"

        @JvmField
        val CREATOR: Parcelable.Creator<NoteItem> = object : Parcelable.Creator<NoteItem> {
            // The constructor arguments read values in the same order writeToParcel writes them. A
            // leading 0 flag means null, and for the booleans a second int holds the value itself.
            // The first four strings are assumed non-null, and the enum names must still match
            // existing constants or valueOf throws.
            override fun createFromParcel(source: Parcel) = NoteItem(
                Uuid(source.readString()!!),
                Uuid(source.readString()!!),
                LocalDateTime.parse(source.readString()!!),
                Type.valueOf(source.readString()!!),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString()?.let { LocalTime.parse(it) },
                source.readString()?.let { LocalDate.parse(it) },
                if (source.readInt() == 0) null else Pattern.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else Frequency.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else EndType.valueOf(source.readString()!!),
                source.readString()?.let { LocalDate.parse(it) },
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else RefType.valueOf(source.readString()!!),
                source.readString(),
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<NoteItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Nullable booleans, enums and instances are written as a presence flag (0 = null, 1 =
     * present) followed by the value, so null survives the round trip. Nullable strings and
     * string dates carry their own null marker and need no flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // These four fields are never null, so they are written without a presence flag. Their
        // string forms are parsed back with Uuid, LocalDateTime.parse and Type.valueOf.
        dest.writeString(id.uuid)
        dest.writeString(noteId.uuid)
        dest.writeString(creationDate.toString())
        dest.writeString(type.name)

        dest.writeString(renditions)
        dest.writeString(title)

        // For example, spiritual = false writes 1 then 0, while null writes only 0.
        if (spiritual == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (spiritual!!) 1 else 0)
        }

        if (social == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (social!!) 1 else 0)
        }

        if (intellectual == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (intellectual!!) 1 else 0)
        }

        if (physical == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (physical!!) 1 else 0)
        }

        dest.writeString(reminderTime?.toString())
        dest.writeString(startDate?.toString())

        if (pattern == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(pattern.name)
        }

        if (frequency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(frequency.name)
        }

        if (endType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(endType.name)
        }

        dest.writeString(endDate?.toString())

        if (instances == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // instances = 0 writes 1 then 0, so a zero count stays distinct from null.
            dest.writeInt(instances!!)
        }

        dest.writeString(reference)

        if (refType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(refType.name)
        }

        dest.writeString(circlePostIds)
        // Written last, as a plain int with no presence flag, because the field is non-nullable.
        dest.writeInt(if (isNew) 1 else 0)
    }

    /**
     * nameId is a string resource id used as a display label. UNKNOWN has 0 because it has no
     * label, and it is the default type.
     */
    enum class Type(val nameId: Int) {
        CIRCLES(R.string.entry_item_circles),
        IMAGE(R.string.entry_item_image),
        REFERENCE(R.string.entry_item_reference),
        REMINDER(R.string.entry_item_reminder),
        STEP(R.string.entry_item_step),

        UNKNOWN(0),
    }

    enum class RefType(val nameId: Int) {
        ACTIVITY_IDEA(R.string.content_discover_activity),
        ARTICLE(R.string.content_discover_article),
        AUDIO(R.string.content_discover_audio),
        GOAL_IDEA(R.string.content_discover_goal),
        IMAGE(R.string.content_discover_image),
        VIDEO(R.string.content_discover_video),

        EVENT(R.string.content_user_activity),
        IMPRESSION(R.string.content_user_thought),
        GOAL(R.string.content_user_goal),
        REFLECTION(R.string.content_user_reflection);

        /**
         * True only for the six constants in discoverContent. EVENT, IMPRESSION, GOAL and
         * REFLECTION give false.
         */
        val isFromDiscover: Boolean
            get() = discoverContent.contains(this)

        companion object {
            // THOUGHT is the same instance as IMPRESSION, not a separate constant, so
            // valueOf("THOUGHT") would throw.
            val THOUGHT = IMPRESSION

            val discoverContent = listOf(
                ACTIVITY_IDEA,
                ARTICLE,
                AUDIO,
                GOAL_IDEA,
                IMAGE,
                VIDEO
            )
        }
    }
}
