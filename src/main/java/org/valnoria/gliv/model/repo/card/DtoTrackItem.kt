/*
 * Holds a serializable track entry and builds display text from it: performer names joined with a
 * localized comma, combined with the raw duration through a pipe format string when both exist.
 */
package org.valnoria.gliv.model.repo.card

import android.content.Context
import kotlinx.serialization.Serializable
import org.valnoria.gliv.R
import org.valnoria.gliv.model.ws.mad.DtoProperties

@Serializable
data class DtoTrackItem(
    val metaProperties: DtoProperties? = null,
    val copyrightYear: Int? = null,
    val description: String? = null,
    val distributionUrl: String? = null,
    val duration: Long? = null,
    val keywords: List<String>? = null,
    val performer: List<DtoPerformer>? = null,
    val title: String? = null,
) {
    /**
     * Takes preferredName over name for each performer, skips performers with neither, and returns
     * null when the performer list itself is null.
     */
    fun getPerformers(context: Context) = this.performer
        ?.mapNotNull { it.preferredName ?: it.name }
        ?.joinToString(context.getString(R.string.separator_comma))

    fun getDurationAndPerformers(context: Context): String? {
        val durationAndPerformers = this.getPerformers(context)
        // Both parts are needed for the combined text, so performers with a null or zero duration
        // make the else branch return the performers alone.
        return if (this.duration != null && this.duration > 0 && !durationAndPerformers.isNullOrBlank()) {
            context.getString(R.string.separator_pipe, this.duration.toString(), durationAndPerformers)
        } else {
            // Without performers, fall back to the description, then the duration
            durationAndPerformers.orEmpty().ifBlank { this.description?.ifBlank { null } ?: this.duration?.let { if (it > 0) it.toString() else null } ?: "" }
        }
    }
}
