package org.valnoria.gliv.model.db.user.note

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid

/**
 * Note Completion
 *
 * @param itemId Item Id of the corresponding note item
 * @param date Completion Date
 * @param units Completion units
 */
@Serializable
data class Completion(
    val itemId: Uuid,
    @Serializable(with = LocalDateIso8601Serializer::class)
    val date: LocalDate,
    val units: Int = 1
)
