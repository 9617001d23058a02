/*
 * Formats nullable LocalDateTime values as localized, uppercased strings. It uses the application
 * context, so the single injected instance can outlive any screen that uses it.
 */
package org.valnoria.gliv.ux.note.list

import android.content.Context
import android.text.format.DateUtils

import dagger.hilt.android.qualifiers.ApplicationContext

import java.time.LocalDateTime

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.gliv.model.data.ext.toInstant

@Singleton
class NotesUtil @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * A null time yields null. Otherwise the value goes through toInstant to epoch milliseconds,
     * DateUtils renders the date with its year, and the result is uppercased in the default
     * locale.
     */
    fun formatDate(time: LocalDateTime?): String? =
        time?.toInstant()
            ?.toEpochMilli()
            ?.let {
                DateUtils.formatDateTime(
                    context,
                    it,
                    DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE
                ).uppercase(Locale.getDefault())
            }

    /**
     * Same path as formatDate, with FORMAT_SHOW_TIME added so the time of day is included.
     */
    fun formatDateTime(time: LocalDateTime?): String? =
        time?.toInstant()
            ?.toEpochMilli()
            ?.let {
                DateUtils.formatDateTime(
                    context,
                    it,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME
                ).uppercase(Locale.getDefault())
            }

}
