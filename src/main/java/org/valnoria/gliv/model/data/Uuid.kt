package org.valnoria.gliv.model.data

import android.os.Parcelable
import java.util.UUID
import kotlin.jvm.JvmInline
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each no-argument construction generates a fresh random UUID string rather than a shared value.
 */
@Parcelize
@JvmInline
@Serializable
value class Uuid(val uuid: String = UUID.randomUUID().toString()) : Parcelable, Comparable<Uuid> {
    override fun toString(): String {
        return uuid
    }

    /**
     * Ordering is plain lexicographic string comparison, so letter case affects order.
     */
    override fun compareTo(other: Uuid): Int {
        return uuid.compareTo(other.uuid)
    }

    /** A 64-bit hash of the id, e.g. the numeric id of a playlist. */
    fun longHash(): Long = uuid.fold(1125899906842597L) { hash, c -> 31 * hash + c.code }
}
