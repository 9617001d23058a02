/*
 * Holds one note's text, schedule strings, tags and an optional nested reminder note, decoded with
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package org.valnoria.gliv.model.webservice.mad

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent JSON keys still decode; frequency maps to the JSON key
 * "frequence", and dates stay unparsed strings.
 */
@Parcelize
@Serializable
data class DtoNoteItem(
    val metaProperties: DtoProperties? = null,
    val text: String? = null,
    @SerialName(value = "frequence")
    val frequency: String? = null,
    val pattern: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val reminderTime: String? = null,
    val title: String? = null,
    val whyText: String? = null,
    val howText: String? = null,
    val reminder: DtoNoteItem? = null,
    val tags: List<String>? = null,
) : Parcelable
